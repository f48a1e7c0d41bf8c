package config

import android.content.Context
import com.jalrotro.richway.App

/**
 * App-wide choices of the user kept on the device: the gender preference (0 none, 1 male,
 * 2 female) and whether the gender screen still has to be shown.
 */
object AppConfig {

    private const val KEY_SEX_PREFERENCE = "sex_preference"
    private const val KEY_SEX_PROMPTED = "sex_prompted"

    private val prefs by lazy { App.context.getSharedPreferences("app_config", Context.MODE_PRIVATE) }

    fun getSexPreference(): Int = prefs.getInt(KEY_SEX_PREFERENCE, 0)

    fun setSexPreference(sexPreference: Int) {
        prefs.edit().putInt(KEY_SEX_PREFERENCE, sexPreference).apply()
    }

    fun setSexPrompted(prompted: Boolean) {
        prefs.edit().putBoolean(KEY_SEX_PROMPTED, prompted).apply()
    }
}

/*
 * Reads the bundled asset named config as JSON, parses it with Gson as ConfigData and returns its
 * data field.
 */
package ads

import com.jalrotro.richway.App
import com.jalrotro.richway.net.model.ConfigData
import com.jalrotro.richway.net.model.ConfigModel
import com.google.gson.Gson

object ConfigLoader {
    fun loadConfig(): ConfigModel {
        val inputStream = App.context.assets.open("config")
        val json = inputStream.bufferedReader().use { it.readText() }
        val gson = Gson()
        return gson.fromJson(json, ConfigData::class.java).data
    }
}

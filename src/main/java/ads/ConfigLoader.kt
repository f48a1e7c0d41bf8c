package ads

import com.jalrotro.richway.App
import com.jalrotro.richway.net.model.ConfigData
import com.jalrotro.richway.net.model.ConfigModel
import f4.e_2
import kd.s_2
import na.a_2

object ConfigLoader {
    /**
     * Reads the "config" asset on every call. assets.open throws IOException if the asset is
     * missing.
     */
    fun loadConfig(): ConfigModel {
        val inputStream = App.context.assets.open("config")
        val json = s_2.q(a_2.c(inputStream))
        val gson = e_2()
        return gson.h(json, ConfigData::class.java).data
    }
}

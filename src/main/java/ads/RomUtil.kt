package ads

import app.ads.HighHmOsUtils

/**
 * Which ROM the phone runs.
 */
object RomUtil {

    /** Huawei's EMUI (also under HarmonyOS), known by its version property. */
    fun isEmui(): Boolean = HighHmOsUtils.systemProperty("ro.build.version.emui").isNotEmpty()
}

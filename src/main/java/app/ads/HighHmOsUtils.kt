package app.ads

/**
 * HarmonyOS detection: the system reports its brand through com.huawei.system.BuildEx, and its
 * version through the hw_sc.build.platform.version property.
 */
object HighHmOsUtils {

    fun isHmOs(): Boolean = try {
        val buildEx = Class.forName("com.huawei.system.BuildEx")
        "harmony".equals(buildEx.getMethod("getOsBrand").invoke(buildEx)?.toString(), ignoreCase = true)
    } catch (e: Throwable) {
        false
    }

    /** HarmonyOS 3 or later, where the background pop-up switch sits in the permission controller. */
    fun isHighHmOs(): Boolean {
        val major = systemProperty("hw_sc.build.platform.version").substringBefore('.').toIntOrNull() ?: 0
        return major >= 3
    }

    internal fun systemProperty(key: String): String = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java)
            .invoke(null, key) as? String ?: ""
    } catch (e: Throwable) {
        ""
    }
}

/*
 * Shared URI helpers: a fixed set of generic top-level domains, a dotted-quad pattern, and query
 * lookup with a fallback.
 */
package app.ads

import android.net.Uri
import java.util.regex.Pattern

object UriHelper {
    val TOP_LEVEL_DOMAINS: HashSet<String> = HashSet(
        listOf(
            "com",
            "org",
            "net",
            "edu",
            "gov",
            "mil",
            "aero",
            "biz",
            "coop",
            "info",
            "museum",
            "name",
            "pro"
        )
    )

    val IP_ADDRESS_PATTERN =
        Pattern.compile("(\\d{1,3}\\.){3}(\\d{1,3})")

    fun getQueryParameterOrDefault(uri: Uri, key: String?, defaultValue: String): String {
        return try {
            uri.getQueryParameter(key) ?: defaultValue
        } catch (ignored: Exception) {
            defaultValue
        }
    }
}

/*
 * Provides the request server settings for the HTTP library: a host formed from the base URL plus
 * a versioned path, and JSON request bodies.
 */
package app.base

import com.hjq.http.config.IRequestServer
import com.hjq.http.model.BodyType

class ApiConfig : IRequestServer {
    /**
     * The system property richway.api.url, when set, is used in place of API_URL.
     */
    override fun getHost(): String {
        return System.getProperty("richway.api.url") ?: API_URL
    }

    override fun getBodyType(): BodyType {
        return BodyType.JSON
    }

    companion object ApiConfigCompanion {

        const val DEBUG = true

        private const val BASE_URL = "https://api.example/"
        private const val API_URL = BASE_URL + "en/v1.5.2/"
        /**
         * Returns the bare base URL, without the versioned path that getHost adds.
         */
        fun getBaseUrl(): String {
            return BASE_URL
        }

    }

}

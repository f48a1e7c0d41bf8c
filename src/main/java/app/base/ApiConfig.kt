package app.base

import f5.n_2
import j5.a_2

class ApiConfig : n_2 {
    override fun b(): String {
        return API_URL
    }

    override fun d(): a_2 {
        return a_2.JSON
    }

    companion object ApiConfigCompanion {

        const val DEBUG = true

        private const val BASE_URL = "https://api.example/"
        /**
         * Both parts end with "/", so relative request paths append after the version segment.
         */
        private const val API_URL = BASE_URL + "en/v1.5.2/"
        fun getBaseUrl(): String {
            return BASE_URL
        }

    }

}

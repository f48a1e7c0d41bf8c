package com.jalrotro.richway.net.config

import android.app.Application
import com.google.gson.Gson
import com.hjq.http.config.IRequestHandler
import com.hjq.http.request.HttpRequest
import okhttp3.Response
import java.io.IOException
import java.lang.reflect.Type

/**
 * Turns a reply into the listener's type with Gson. A listener of String gets the body text as it
 * is; an HttpResponse whose code is not 200 fails with the reply's message.
 */
class RequestHandler(application: Application) : IRequestHandler {

    private val gson = Gson()

    override fun requestSucceed(httpRequest: HttpRequest<*>, response: Response, type: Type): Any {
        if (!response.isSuccessful) {
            throw IOException("HTTP ${response.code} ${response.message}")
        }
        val text = response.body?.string() ?: ""
        if (type == String::class.java) {
            return text
        }
        val result: Any = gson.fromJson(text, type)
            ?: throw IOException("Empty reply from ${httpRequest.requestApi?.api}")
        if (result is HttpResponse<*> && result.code != SUCCESS_CODE) {
            throw Exception(result.message)
        }
        return result
    }

    companion object {
        private const val SUCCESS_CODE = 200
    }
}

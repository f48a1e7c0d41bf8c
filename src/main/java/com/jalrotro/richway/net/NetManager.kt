/*
 * Sets up the app's shared HTTP client and converts request and response bodies to and from the
 * wire encoding. initialize must run once before any request: it initialises CryptUtil, builds an
 * OkHttp client and registers it with EasyConfig along with the server, the handler, one retry, a
 * fixed "domain" parameter and an interceptor. The interceptor first checks the request tag, then
 * isUploadApi, to choose how a body is handled. buildRequest is the per-call helper that adds
 * fixed client fields to the JSON body that the interceptor later encodes.
 */
package com.jalrotro.richway.net

import android.app.Application
import android.util.Log
import app.base.ApiConfig
import app.preload.PreloadManager
import app.preload.SettingStore
import com.hjq.http.EasyConfig
import com.telnelor.aesjni.CryptUtil
import com.jalrotro.richway.App
import com.jalrotro.richway.net.api.UploadIWallpaperApi
import com.jalrotro.richway.net.api.UploadImageApi
import com.jalrotro.richway.net.config.RequestHandler
import com.hjq.http.config.IRequestApi
import com.hjq.http.config.IRequestInterceptor
import com.hjq.http.model.HttpHeaders
import com.hjq.http.model.HttpParams
import com.hjq.http.request.HttpRequest
import com.hjq.http.request.PostRequest
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

object NetManager {

    /**
     * Requests tagged with this string skip the interceptor's body encoding in both directions and
     * get the library's default handling.
     */
    const val TAG: String = "download"

    /**
     * CryptUtil is initialised here and called by the interceptor on every untagged body, so no
     * request should be sent before this runs.
     */
    fun initialize(application: Application){
        CryptUtil.init(application.applicationContext)
        val okHttpClientBuilder = OkHttpClient.Builder()
        // 12000 ms is 12 seconds, and the same limit applies to read, write and connect.
        okHttpClientBuilder.readTimeout(12000, TimeUnit.MILLISECONDS)
        okHttpClientBuilder.writeTimeout(12000, TimeUnit.MILLISECONDS)
        okHttpClientBuilder.connectTimeout(12000, TimeUnit.MILLISECONDS)
        EasyConfig.with(okHttpClientBuilder.build())
            .setServer(ApiConfig())
            .setHandler(RequestHandler(application))
            .setRetryCount(1)
            .addParam("domain", "api.service.example")
            // Bodies are gzipped and encrypted on the way out and decrypted and unzipped on the way in;
            // uploads skip the encoding and downloads use the default handling.
            .setInterceptor(object : IRequestInterceptor {

                // A RequestBody can only be written out, so it is copied into an okio Buffer,
                // turned into bytes and replaced; the rebuilt request uses builder.post and keeps
                // the original content type.
                override fun interceptRequest(httpRequest: HttpRequest<*>, request: Request): Request {
                    if (httpRequest.getTag() == TAG) return super.interceptRequest(httpRequest, request)
                    val builder = request.newBuilder()
                    val body = request.body
                    if (body != null){
                        val sink = Buffer()
                        body.writeTo(sink)
                        // Upload bodies go out unchanged. All other bodies are gzipped first and
                        // then encrypted, the reverse of the decrypt-then-unzip order in
                        // interceptResponse.
                        var content = if (isUploadApi(httpRequest.requestApi)) sink.readByteArray()
                        else CryptUtil.crypt(gzipCompress(sink.readByteArray(), request))
                        builder.post(content.toRequestBody(body.contentType()))
                    }
                    // A request with no body is copied unchanged.
                    return builder.build()
                }

                // bytes() reads and closes the body, so every response that gets past the null
                // check is rebuilt with a fresh body made from the decoded bytes. A null response
                // or body falls back to the default handling.
                override fun interceptResponse(httpRequest: HttpRequest<*>, response: Response?): Response {
                    if (httpRequest.getTag() == TAG) return super.interceptResponse(httpRequest, response)
                    val buffer = response?.body?.bytes() ?: return super.interceptResponse(httpRequest, response)
                    // The steps run in reverse order: decrypt, then unzip. If the decrypted bytes
                    // are not gzip data, GZIPInputStream throws, and the error leaves this method.
                    val bytes = if (!isUploadApi(httpRequest.requestApi)) gzipDecompress(CryptUtil.decrypt(buffer)) else buffer
                    // The content type is read from the original body, which is non-null because
                    // its bytes were read above.
                    return response.newBuilder().body(bytes.toResponseBody(response.body!!.contentType())).build()
                }

                override fun interceptArguments(
                    httpRequest: HttpRequest<*>,
                    params: HttpParams,
                    headers: HttpHeaders
                ) {
                    // This hook does not check the tag, so the token header is added to download
                    // and upload requests too.
                    headers.put("Authorization", SettingStore.token)
                }
            }).into()
    }

    /**
     * True only for these two classes. Their bodies skip compression and encryption, but they
     * still get the Authorization header.
     */
    fun isUploadApi(api: IRequestApi) = api is UploadImageApi || api is UploadIWallpaperApi


    /**
     * Writes the fixed fields into a copy of the caller's map, replacing any entries with the same
     * keys.
     */
    fun buildRequest(request: PostRequest, api: IRequestApi, params: Map<String, Any?>? = null) : PostRequest {
        // Copying keeps the caller's map untouched. A null map gives a body that holds only the
        // fixed fields below.
        val myParams = params?.toMutableMap() ?: mutableMapOf()
        myParams["package"] = App.context.packageName
        myParams["version"] = "29"
        myParams["version_name"] = "2.0.9"
        // When no device id is available, an empty string is sent rather than null.
        myParams["aid"] = PreloadManager.getDeviceId() ?: ""
        myParams["userId"] = SettingStore.userId
        Log.d("NET---",api.getApi())
        // The merged map becomes the JSON body, and the interceptor then gzips and encrypts it
        // unless the API is an upload.
        return request.api(api).json(myParams)
    }

    /**
     * Null or empty input returns an empty array instead of a gzip header for zero bytes.
     */
    private fun gzipCompress(data: ByteArray?,request: Request): ByteArray {
        if (data != null && data.isNotEmpty()) {
            val gzipOut: OutputStream
            val out = ByteArrayOutputStream()
            gzipOut = GZIPOutputStream(out)
            gzipOut.write(data)
            // close() writes the gzip trailer, and it must run before toByteArray or the output
            // would be incomplete.
            gzipOut.close()
            return out.toByteArray()
        }
        return byteArrayOf()
    }

    /**
     * Null or empty input returns an empty array without creating a GZIPInputStream.
     */
    private fun gzipDecompress(data: ByteArray?): ByteArray {
        if (data == null || data.isEmpty()) return byteArrayOf()
        val out = ByteArrayOutputStream()
        val stream = ByteArrayInputStream(data)
        val gzipInputStream = GZIPInputStream(stream)
        // The read buffer holds 20 KiB, which is 20480 bytes per read.
        val buf = ByteArray(1024 * 20)
        var len: Int
        // read returns -1 at the end of the stream, which ends the loop. Each pass writes only the
        // len bytes actually read.
        while (gzipInputStream.read(buf).also { len = it } >= 0) {
            out.write(buf, 0, len)
        }
        gzipInputStream.close()
        return out.toByteArray()
    }
}

/*
 * Transforms HTTP traffic as a request interceptor: it adds the stored token as an Authorization
 * header, then gzips and encrypts outgoing bodies and decrypts and un-gzips incoming ones.
 * Requests whose HttpRequest tag is "download" skip both body steps unchanged. The response path
 * reverses the request path, so every transformed body is gzip data wrapped by CryptUtil.
 */
package com.jalrotro.richway.net

import a3.AppSettings
import com.telnelor.aesjni.CryptUtil
import m2.RequestInterceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import q2.RequestHeaders
import q2.RequestOptions
import r2.HttpRequest
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

class EasyHttpInterceptor : RequestInterceptor {
    override fun onParams(
        httpRequest: HttpRequest<*>,
        type: RequestOptions,
        headers: RequestHeaders
    ) {
        // 如果有 Token 自动将其添加到 Header 中
        val token = AppSettings.token
        if (token != null) headers.put("Authorization", token)
    }

    override fun onRequest(httpRequest: HttpRequest<*>, request: Request): Request? {
        if (httpRequest.tag == "download") return request
        // 对请求做 AES 加密
        val builder = request.newBuilder()
        // Requests without a body, such as GET, are rebuilt unchanged and are neither compressed
        // nor encrypted.
        val requestBody = request.body ?: return builder.build()
        // gzip 压缩 加密
        val source = Buffer()
        requestBody.writeTo(source)
        val originBytes = source.readByteArray() // 原始未压缩数据
        // An empty body goes to crypt as zero bytes, because gzip output for empty input would
        // still carry a header.
        val gzipBytes = if (originBytes.isEmpty()) {
            ByteArray(0)
        } else {
            ByteArrayOutputStream().also { out ->
                GZIPOutputStream(out).apply {
                    write(originBytes)
                    // Closing writes the gzip trailer, so the stream must be closed before
                    // toByteArray reads the result.
                    close()
                }
            }.toByteArray()
        }
        val encryptByte = CryptUtil.crypt(gzipBytes)
        // The method is always set to POST, and the original content type is kept for the
        // encrypted bytes.
        return builder.post(encryptByte.toRequestBody(requestBody.contentType())).build()
    }

    override fun onResponse(httpRequest: HttpRequest<*>, response: Response): Response? {
        if (httpRequest.tag == "download") return response
        val body = response.body ?: return response
        // bytes() reads and consumes the original body, so a new body is built below.
        val encryptedBytes = body.bytes() // 加密后的原始字节
        val decryptBytes = CryptUtil.decrypt(encryptedBytes) // AES 解密得到 gzip 数据
        // GZIP 解压
        val outputBytes = if (decryptBytes.isNullOrEmpty()) {
            ByteArray(0)
        } else {
            ByteArrayOutputStream().use { bos ->
                GZIPInputStream(decryptBytes.inputStream()).use { gis ->
                    val buffer = ByteArray(20480)
                    var len: Int
                    // read returns -1 at end of stream, which ends the loop.
                    while (gis.read(buffer).also { len = it } >= 0) {
                        bos.write(buffer, 0, len)
                    }
                }
                bos.toByteArray()
            }
        }
        return response.newBuilder().body(outputBytes.toResponseBody(body.contentType())).build()
    }
}

/*
 * Wraps native crypt and decrypt calls; the aesjni library loads on first access, before any call.
 */
package com.telnelor.aesjni

import android.content.Context

object CryptUtil {
    init {
        System.loadLibrary("aesjni")
    }

    external fun init(context: Context): String

    external fun crypt(byteArray: ByteArray): ByteArray

    external fun decrypt(byteArray: ByteArray): ByteArray
}

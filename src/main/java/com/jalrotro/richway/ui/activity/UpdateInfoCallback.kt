/*
 * Receives the update-info upload result and ignores both success and failure.
 */
package com.jalrotro.richway.ui.activity

import com.hjq.http.listener.OnHttpListener

class UpdateInfoCallback : OnHttpListener<Any> {
    override fun onSucceed(result: Any?) {
    }

    override fun onFail(e: Exception?) {
    }
}

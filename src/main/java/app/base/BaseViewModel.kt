/*
 * Base ViewModel exposing a coroutine exception handler: adding scope to a coroutine's context
 * turns an uncaught exception into a toast of its message.
 */
package app.base

import androidx.lifecycle.ViewModel
import app.ui.ToastUtils
import com.jalrotro.richway.App
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel() {
    val scope: CoroutineExceptionHandler = ScopeErrorHandler()

    private class ScopeErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // A null message is shown as the text "null", since toString is applied to the
            // nullable message.
            ToastUtils.showToast(App.context, exception.message.toString())
        }
    }
}

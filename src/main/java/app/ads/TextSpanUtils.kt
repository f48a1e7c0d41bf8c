/*
 * Holds an app-wide coroutine scope, whose SupervisorJob keeps one failed child from cancelling
 * the others, and a helper that spans a TextView's whole text.
 */
package app.ads

import android.text.Spannable
import android.text.SpannableString
import android.widget.TextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

val applicationScope = CoroutineScope(SupervisorJob())

fun TextView.applySpan(what: Any) {
    val spannableString = SpannableString(text)
    spannableString.setSpan(what, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    text = spannableString
}

package routing

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.jalrotro.richway.ui.activity.MsgAndFriActivity
import com.jalrotro.richway.ui.activity.WebActivity

/**
 * Turns the url that a push message carries into the screen it opens: "huise://applyfriend" the
 * friend list (friend requests), "huise://mymessage" the message list, a web address the in-app
 * browser. Anything else gives null.
 */
object ActivityRouter {

    private const val SCHEME = "huise"

    fun resolve(context: Context, url: String): Intent? {
        val uri = Uri.parse(url)
        return when (uri.scheme) {
            SCHEME -> when (uri.host) {
                "applyfriend" -> {
                    MsgAndFriActivity.friendTabSelected.postValue(true)
                    Intent(context, MsgAndFriActivity::class.java)
                }
                "mymessage" -> {
                    MsgAndFriActivity.messageTabSelected.postValue(true)
                    Intent(context, MsgAndFriActivity::class.java)
                }
                else -> null
            }
            "http", "https" -> WebActivity.createIntent(context, url)
            else -> null
        }
    }
}

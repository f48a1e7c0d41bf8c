/*
 * Handles a click on a push notification delivered through Umeng: it reads the message's raw JSON,
 * opens a matching screen, then closes itself. onCreate and onNewIntent pass the launching intent
 * to clickHandler. Its onMessage callback posts routeNotification to the UI thread.
 * routeNotification opens the body's "url" through ActivityRouter when one is present, and
 * otherwise opens HomeActivity.
 */
package com.jalrotro.richway.push

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.jalrotro.richway.ui.activity.HomeActivity
import com.umeng.message.UmengNotifyClick
import com.umeng.message.entity.UMessage
import routing.ActivityRouter
import org.json.JSONException

class MfrMessageActivity : Activity() {

    private val logTag = MfrMessageActivity::class.java.simpleName

    companion object {

        private fun getTag(activity: MfrMessageActivity): String {
            return activity.logTag
        }

        /**
         * finish() sits in finally, so this activity closes whether a screen was started, the
         * router returned null, or reading the body threw JSONException.
         */
        private fun routeNotification(msg: UMessage, activity: MfrMessageActivity) {
            try {
                val bodyObject = msg.raw.getJSONObject("body")
                if (bodyObject.has("url")) {
                    val toUrl = bodyObject.getString("url")
                    Log.d(getTag(activity), "toUrl: $toUrl")
                    // When the router returns null, nothing is launched, but the activity still
                    // finishes.
                    val intent = ActivityRouter.resolve(activity, toUrl)
                    if (intent != null) {
                        // Assigning flags replaces any flags the router already set on the intent,
                        // leaving only NEW_TASK.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activity.startActivity(intent)
                    }
                } else {
                    val intent = Intent(
                        activity,
                        HomeActivity::class.java
                    )
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    activity.startActivity(intent)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            } finally {
                activity.finish()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clickHandler.onCreate(this, intent)

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        clickHandler.onNewIntent(intent)
    }

    /**
     * As a property initializer, this runs when the activity is constructed, so it already exists
     * when onCreate uses it.
     */
    private val clickHandler = object : UmengNotifyClick() {
        override fun onMessage(msg: UMessage) {
            val msgString = msg.raw.toString()
            Log.d(getTag(this@MfrMessageActivity), "msg: $msgString")
            // Routing runs only when the raw JSON text is non-empty; otherwise the activity stays
            // open.
            if (!TextUtils.isEmpty(msgString)) {
                val activity: MfrMessageActivity = this@MfrMessageActivity
                activity.runOnUiThread { routeNotification(msg, activity) }
            }
        }
    }
}

// Stand-in for the push SDK's UmengNotificationClickHandler (push is not rebuilt; not served by the registries
// here): what a click on a push notification does (PushAgent.tap hands a tap to it). Written for this project; not the SDK's code.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

public class UmengNotificationClickHandler {
    public void dismissNotification(Context context, UMessage msg) {
    }

    /** Opens the app at its launcher activity. */
    public void launchApp(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    /** Opens the activity that the message's body names under "activity". */
    public void openActivity(Context context, UMessage msg) {
        String activity = activityOf(msg);
        if (!activity.isEmpty()) {
            context.startActivity(new Intent().setClassName(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /** The class name under the body's "activity", or "". */
    static String activityOf(UMessage msg) {
        JSONObject body = msg.getRaw().optJSONObject("body");
        return body == null ? "" : body.optString("activity");
    }
}

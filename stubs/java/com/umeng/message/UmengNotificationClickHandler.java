// Stand-in for the push SDK's UmengNotificationClickHandler (push is not rebuilt; not served by the registries
// here): what a click on a push notification does. Written for this project; not the SDK's code.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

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

    /** Opens the activity a message names; the stand-in's messages name none. */
    public void openActivity(Context context, UMessage msg) {
    }
}

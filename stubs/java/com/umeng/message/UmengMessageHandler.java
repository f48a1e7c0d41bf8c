// Stand-in for the push SDK's UmengMessageHandler (push is not rebuilt; not served by the registries here):
// what the app does with a message that arrives (PushAgent.deliver hands one to it). Written for this project; not the SDK's code.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }

    /** The notification to post for a message; null leaves it unposted. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}

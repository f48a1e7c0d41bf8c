// Stand-in for the push SDK's PushAgent (push is not rebuilt; not served by the registries here). Nothing is sent
// anywhere: register() makes a device token on the device (kept in its preferences, so it stays the same) and
// reports it on the main thread. No server pushes: a message reaches the app's handlers only through the
// package-private deliver()/tap(), which a test calls as the push channel would. Written for this project; not the SDK's code.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;

    private final SharedPreferences preferences;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("push_agent_stand_in", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(UPushRegisterCallback callback) {
        String token = getRegistrationId();
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_token", token).apply();
        }
        String deviceToken = token;
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(deviceToken));
    }

    /** The device token from register(), or "" before it. */
    public String getRegistrationId() {
        return preferences.getString("device_token", "");
    }

    /** Display settings of the SDK's own notifications: the stand-in posts none of its own. */
    public void setResourcePackageName(String packageName) {
    }

    public void setDisplayNotificationNumber(int number) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    /** A message arriving from the push channel: a notification message or a custom (silent) one. */
    void deliver(Context context, UMessage msg, boolean notification) {
        if (notification) {
            messageHandler.dealWithNotificationMessage(context, msg);
        } else {
            messageHandler.dealWithCustomMessage(context, msg);
        }
    }

    /** A tap on a message's notification: it is dismissed, then the activity the message names opens, or the app. */
    void tap(Context context, UMessage msg) {
        clickHandler.dismissNotification(context, msg);
        if (UmengNotificationClickHandler.activityOf(msg).isEmpty()) {
            clickHandler.launchApp(context, msg);
        } else {
            clickHandler.openActivity(context, msg);
        }
    }
}

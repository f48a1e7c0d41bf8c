/*
 * Configures Umeng push and analytics, registers the device (plus the Xiaomi, Huawei, OPPO and
 * vivo vendor channels in the main process), turns incoming push messages into local notifications
 * and posts the push token to the app's backend. init sets up the SDK, installs the message and
 * click handlers through setupPushHandlers, then registers; a successful registration may trigger
 * uploadDeviceToken. Each received message runs through createNotification into buildNotification,
 * which reads the raw JSON "body" object. getUmengChannel supplies both the SDK channel and the
 * Android notification channel id, so they share one value.
 */
package app.push;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.jalrotro.richway.App;
import com.jalrotro.richway.net.api.ReportPushTokenApi;
import com.jalrotro.richway.ui.activity.HomeActivity;
import com.jalrotro.richway.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;

import routing.ActivityRouter;

import java.util.HashMap;
import java.util.Map;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONException;
import org.json.JSONObject;

import app.preload.PreloadManager;
import app.preload.SettingStore;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.request.PostRequest;

public class UmengPushHelper {
    /**
     * Resolved once, when the class is first loaded, so App.context must already be set by then;
     * it becomes the notification group key in buildNotification.
     */
    public static final String appName = App.context.getResources().getString(R.string.app_name);

    /**
     * Returns null only for a null context; any other failure to read the value falls back to
     * "Unknown".
     */
    public static String getUmengChannel(Context appContext) {
        if (null == appContext) return null;
        final String DEFAULT = "Unknown";
        String channel = null;
        try {
            PackageManager pm = appContext.getPackageManager();
            if (null != pm) {
                ApplicationInfo appInfo = pm.getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                // With no meta-data bundle at all, the default is returned at once without the
                // empty check below.
                if (appInfo == null || appInfo.metaData == null) return DEFAULT;
                // String concatenation accepts non-string meta values, e.g. an integer 1001 in the
                // manifest becomes "1001".
                channel = null == appInfo.metaData.get("UMENG_CHANNEL") ? null : "" + appInfo.metaData.get("UMENG_CHANNEL");
            }
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package is only logged; channel stays null and becomes the default below.
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(channel))
            channel = DEFAULT;
        return channel;
    }

    public static Notification buildNotification(Context context, NotificationManager manager, UMessage msg) {
        context.getResources().getString(R.string.app_name);
        Intent intent = null;
        String body = "";
        JSONObject body_obj = null;
        Notification notification = null;
        try {
            body_obj = msg.getRaw().getJSONObject("body");

            // An empty route is resolved; if the router yields nothing, the home screen is opened
            // instead.
            intent = ActivityRouter.INSTANCE.resolve(context, "");

            if (null == intent) {
                intent = new Intent(context, HomeActivity.class);
            }
            body_obj.getString("title");
            // If "text" is missing, intent is already set, so a notification is still built, with
            // an empty body. If "body" itself is missing, intent stays null and no notification is
            // built.
            body = body_obj.getString("text");
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // The notification is built whenever an intent is available, even if the body could not be read
            if (intent != null) {
                PendingIntent pendingIntent = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    // Android 12 and later require an explicit mutability flag. The request code
                    // msg.hashCode() keeps PendingIntents for different messages from replacing
                    // each other when the intents are equal.
                    pendingIntent = PendingIntent.getActivity(context, msg.hashCode(), intent, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = PendingIntent.getActivity(context, msg.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT);

                }

                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

                // setDefaults(0) disables the default sound, vibration and lights, so only the
                // sound set explicitly at the end plays; VISIBILITY_SECRET hides the notification
                // on the lock screen.
                NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                        .setContentTitle("")
                        .setContentText(body)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setAutoCancel(true)
                        .setVisibility(Notification.VISIBILITY_SECRET)
                        .setDefaults(0)
                        .setWhen(System.currentTimeMillis())
                        .setContentIntent(pendingIntent)
                        .setSound(defaultSoundUri);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The channel id and visible name both come from the manifest channel, e.g.
                    // "Unknown" when none is set. Creating a channel whose id already exists does
                    // not change its importance.
                    String channelId = getUmengChannel(context);
                    NotificationChannel channel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH);

                    channel.enableLights(true);
                    channel.enableVibration(true);
                    manager.createNotificationChannel(channel);
                    mBuilder.setChannelId(channelId);
                }

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mBuilder.setGroup("group").setGroupSummary(false);

                }
                // This call runs after the one above, so appName is the group key that takes
                // effect on every API level.
                mBuilder.setGroup(appName).setGroupSummary(false);

                notification = mBuilder.build();
            } else {
                // Reached when reading the body failed before the intent was set; the caller
                // receives null.
                Log.e("UMPushHelper", "intent is null,notification is error");
            }
        }

        return notification;
    }

    public static void init(Context context) {
        Log.d("UMPushHelper", "Init");
        // Takes the app key and push secret from string resources and the channel from the
        // manifest, for a phone device type.
        UMConfigure.init(context, context.getResources().getString(R.string.umeng_appkey), getUmengChannel(context), UMConfigure.DEVICE_TYPE_PHONE, context.getResources().getString(R.string.umeng_push_secret));
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setResourcePackageName(context.getPackageName());

        // Handlers are installed before register, so messages delivered after registration already
        // go through them.
        setupPushHandlers(context);

        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Log.i("UMPushHelper", "deviceToken: " + deviceToken);

                SettingStore globalDataStore = SettingStore.INSTANCE;
                // Uploads only while no token is stored locally and a user id other than 0 exists;
                // otherwise the new token is only logged.
                if ("".equals(globalDataStore.getToken()) && (globalDataStore.getUserId() != 0)) {
                    uploadDeviceToken(deviceToken);
                }
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                Log.e("UMPushHelper", "register failed! code:" + errCode + ",desc:" + errDesc);
            }
        });

        // Vendor channels are registered only in the main process, not in the SDK's other
        // processes.
        if (UMUtils.isMainProgress(context)) {
            registerVendorPush(context);
        }
    }

    public static void preInit(Context context) {
        Log.d("UMPushHelper", "preInit");
        // Unlike init, this passes only the app key and channel, with no push secret, and sets up
        // no push.
        UMConfigure.preInit(context, context.getResources().getString(R.string.umeng_appkey), getUmengChannel(context));
    }

    public static void setupPushHandlers(Context context) {
        final PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setDisplayNotificationNumber(0);

        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                super.dealWithCustomMessage(context, msg);
                Log.i("UMPushHelper", "custom receiver:" + msg.getRaw().toString());
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // The notification is built before the type check, even when it ends up not being
                // shown.
                Notification notification = createNotification(context, notificationManager, msg);
                try {
                    String type = msg.getRaw().getJSONObject("body").getString("title");
                    // A "memberActivity" title only refreshes the home tabs and shows nothing; any
                    // other title posts the notification with the raw JSON's hash as id. A missing
                    // "body" or "title" throws, the exception is logged, and nothing is shown.
                    if (type.equals("memberActivity")) {
                        HomeActivity.Companion.requestTabRefresh();
                    } else {
                        if (null != notification) {
                            notificationManager.notify(msg.getRaw().hashCode(), notification);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                // Uses the same title check and notification id as the custom-message path above,
                // without calling super first.
                Log.i("UMPushHelper", "dealWithNotificationMessage receiver:" + msg.getRaw().toString());
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notification = createNotification(context, notificationManager, msg);

                try {
                    String type = msg.getRaw().getJSONObject("body").getString("title");
                    if (type.equals("memberActivity")) {
                        HomeActivity.Companion.requestTabRefresh();
                    } else {
                        if (null != notification) {
                            notificationManager.notify(msg.getRaw().hashCode(), notification);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                Log.i("UMPushHelper", "getNotification receiver:" + msg.getRaw().toString());
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Hands the SDK this class's notification, which may be null when the message body
                // could not be read.
                return createNotification(context, notificationManager, msg);
            }
        });

        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void dismissNotification(Context context, UMessage msg) {
                // Each click callback keeps the SDK's default behaviour through super and only
                // adds a log line.
                super.dismissNotification(context, msg);
                Log.i("UMPushHelper", "click dismissNotification: " + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                Log.i("UMPushHelper", "click launchApp: " + msg.getRaw().toString());
            }

            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                Log.i("UMPushHelper", "click openActivity: " + msg.getRaw().toString());
            }
        });
    }

    public static Notification createNotification(Context context, NotificationManager notificationManager, UMessage msg) {
        // Thin wrapper; both message paths and getNotification build their notifications through
        // it.
        return buildNotification(context, notificationManager, msg);
    }

    public static void registerVendorPush(Context context) {
        // The Xiaomi and OPPO registrars read their credentials from string resources; Huawei
        // receives the application context.
        MiPushRegistar.register(context, context.getResources().getString(R.string.xiaomi_appid), context.getResources().getString(R.string.xiaomi_appkey), false);
        HuaWeiRegister.register(context.getApplicationContext());
        OppoRegister.register(context, context.getResources().getString(R.string.oppo_appkey), context.getResources().getString(R.string.oppo_secret));
        VivoRegister.register(context);
    }


    @SuppressLint("HardwareIds")
    public static void reportRegistrationToken() {
        // Reads the token the SDK has stored rather than taking one as a parameter, so it can be
        // sent outside the registration callback.
        String deviceToken = PushAgent.getInstance(App.context).getRegistrationId();
        Map<String, Object> map = new HashMap<>();
        map.put("umToken", deviceToken);
        map.put("package", App.context.getPackageName());
        map.put("version", "29");
        map.put("version_name", "2.0.9");
        map.put("aid", PreloadManager.INSTANCE.getDeviceId());
        // The numeric user id is sent as a string, e.g. 42 becomes "42".
        map.put("userId", "" + SettingStore.INSTANCE.getUserId());
        // The request is tied to the application lifecycle, not to any screen.
        PostRequest request = EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new ReportPushTokenApi())
                .json(map);

        // Success and failure are both ignored, so a failed report is neither retried nor logged.
        request.request(new OnHttpListener<String>() {
            @Override
            public void onSucceed(String data) {
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    @SuppressLint("HardwareIds")
    public static void uploadDeviceToken(String deviceToken) {
        // Builds the same payload as reportRegistrationToken, but with the token passed in from
        // the registration callback.
        Map<String, Object> map = new HashMap<>();
        map.put("umToken", deviceToken);
        map.put("package", App.context.getPackageName());
        map.put("version", "29");
        map.put("version_name", "2.0.9");
        map.put("aid", PreloadManager.INSTANCE.getDeviceId());
        map.put("userId", "" + SettingStore.INSTANCE.getUserId());
        PostRequest request = EasyHttp.post(ApplicationLifecycle.getInstance())
                .api(new ReportPushTokenApi())
                .json(map);

        // As with reportRegistrationToken, the response is discarded and the local stored token is
        // not changed here.
        request.request(new OnHttpListener<String>() {
            @Override
            public void onSucceed(String data) {
            }

            @Override
            public void onFail(Exception e) {

            }
        });

    }
}

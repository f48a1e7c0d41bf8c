// Stand-in for the payment plugin's IpaynowPlugin (the plugin is not rebuilt; not served by the registries here).
// No payment channel is reached: pay() answers the receiver on the main thread with respCode "02" (cancelled),
// and with "00" (paid) only once after a test has called answerNextPaid(); a paid order is first reported to the
// notifyUrl that the signed order names (the app's server). Written for this project; not the plugin's code.
package com.ipaynow.plugin.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;
import com.ipaynow.plugin.view.IpaynowLoading;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class IpaynowPlugin {
    private static final IpaynowPlugin INSTANCE = new IpaynowPlugin();
    private static boolean nextPaid;

    private Activity activity;
    private IpaynowLoading loading;
    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return INSTANCE;
    }

    /** For tests only (package-private, out of the app's reach): the next pay() answers paid. */
    static void answerNextPaid() {
        nextPaid = true;
    }

    public IpaynowPlugin init(Activity activity) {
        this.activity = activity;
        loading = null;
        return this;
    }

    /** Skips the check of the device's environment; there is none to check here. */
    public IpaynowPlugin unCkeckEnvironment() {
        return this;
    }

    /** A loading dialog over the activity given to init(). */
    public IpaynowLoading getDefaultLoading() {
        if (loading == null) {
            loading = new IpaynowLoading(activity);
        }
        return loading;
    }

    public IpaynowPlugin setCustomLoading(IpaynowLoading loading) {
        this.loading = loading;
        return this;
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    /**
     * preSignStr: the signed order from the app's server. A paid order is first reported to the
     * order's notifyUrl, as the payment provider reports it to the app's server, then answered.
     */
    public void pay(String preSignStr) {
        ReceivePayResult target = receiver;
        boolean paid = nextPaid;
        nextPaid = false;
        Runnable answer = () -> new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                ResponseParams params = new ResponseParams();
                params.respCode = paid ? "00" : "02";
                params.errorCode = "";
                params.respMsg = paid ? "Paid, as a test asked of the stand-in." : "No payment was made: the payment plugin is a stand-in.";
                target.onIpaynowTransResult(params);
            }
        });
        if (!paid) {
            answer.run();
            return;
        }
        new Thread(() -> {
            notifyPaid(preSignStr);
            answer.run();
        }).start();
    }

    /** Posts the order's number to its notifyUrl, as a plain form. */
    private static void notifyPaid(String order) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : order.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        if (fields.get("notifyUrl") == null) return;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(fields.get("notifyUrl")).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("mhtOrderNo=" + fields.get("mhtOrderNo")).getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            Log.w("IpaynowPlugin", "The paid order could not be reported.", e);
        }
    }

    public void onActivityDestroy() {
        if (loading != null) {
            loading.dismiss();
        }
        activity = null;
        loading = null;
        receiver = null;
    }
}

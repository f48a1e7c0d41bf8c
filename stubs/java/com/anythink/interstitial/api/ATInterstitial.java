// Stand-in for the ad SDK's ATInterstitial (ads are not rebuilt; not served by the registries here):
// every load ends in a no-fill error, on the main thread, unless a test has switched fills on (ATSDK); a filled ad
// shows as show and close. Written for this project; not the SDK's code.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = ATSDK.standInFills();
            if (listener == null) return;
            if (ready) {
                listener.onInterstitialAdLoaded();
            } else {
                listener.onInterstitialAdLoadFail(AdError.noFill());
            }
        });
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            ATAdInfo info = new ATAdInfo();
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        });
    }
}

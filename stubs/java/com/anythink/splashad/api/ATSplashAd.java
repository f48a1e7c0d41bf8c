// Stand-in for the ad SDK's ATSplashAd (ads are not rebuilt; not served by the registries here):
// every load ends in a no-fill error, on the main thread; the ad is never ready and there is nothing to show.
// Written for this project; not the SDK's code.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.AdError;

public class ATSplashAd {
    private ATSplashAdListener listener;

    /** fetchAdTimeout in milliseconds; defaultAdSourceConfig names an ad source to fall back on. */
    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener, int fetchAdTimeout,
                      String defaultAdSourceConfig) {
        this.listener = listener;
    }

    public void setAdListener(ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNoAdError(AdError.noFill());
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity, ViewGroup container) {
    }
}

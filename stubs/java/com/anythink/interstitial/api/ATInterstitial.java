// Stand-in for the ad SDK's ATInterstitial (ads are not rebuilt; not served by the registries here):
// every load ends in a no-fill error, on the main thread, and there is never an ad to show.
// Written for this project; not the SDK's code.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATInterstitial {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onInterstitialAdLoadFail(AdError.noFill());
            }
        });
    }

    public void show(Activity activity) {
    }
}

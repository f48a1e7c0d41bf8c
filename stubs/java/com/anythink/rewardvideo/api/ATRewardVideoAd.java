// Stand-in for the ad SDK's ATRewardVideoAd (ads are not rebuilt; not served by the registries here):
// every load ends in a no-fill error, on the main thread; the ad is never ready and there is nothing to show.
// Written for this project; not the SDK's code.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRewardedVideoAdFailed(AdError.noFill());
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    public void show(Activity activity) {
    }
}

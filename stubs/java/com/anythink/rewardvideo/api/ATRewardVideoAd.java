// Stand-in for the ad SDK's ATRewardVideoAd (ads are not rebuilt; not served by the registries here):
// every load ends in a no-fill error, on the main thread, unless a test has switched fills on (ATSDK); a filled ad
// shows as start, end and close, with the reward only when a test has switched rewards on.
// Written for this project; not the SDK's code.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = ATSDK.standInFills();
            if (listener == null) return;
            if (ready) {
                listener.onRewardedVideoAdLoaded();
            } else {
                listener.onRewardedVideoAdFailed(AdError.noFill());
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            ATAdInfo info = new ATAdInfo();
            listener.onRewardedVideoAdPlayStart(info);
            if (ATSDK.standInRewards()) {
                listener.onReward(info);
            }
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onRewardedVideoAdClosed(info);
        });
    }
}

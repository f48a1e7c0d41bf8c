// Stand-in for the ad SDK's ATSDK (ads are not rebuilt; not served by the registries here): nothing to set up,
// since no ad network is ever asked. It also holds the stand-in's answers: loads never fill and shown reward
// videos never reward, unless a test has switched them on. Written for this project; not the SDK's code.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    private static boolean fills;
    private static boolean rewards;

    public static void init(Context context, String appId, String appKey) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }

    /** Whether reward-video and interstitial loads fill: no, unless a test has switched it on. */
    public static boolean standInFills() {
        return fills;
    }

    /** Whether a shown reward video grants its reward: no, unless a test has switched it on. */
    public static boolean standInRewards() {
        return rewards;
    }

    /** For tests only (package-private, out of the app's reach). */
    static void setStandInAnswers(boolean fill, boolean reward) {
        fills = fill;
        rewards = reward;
    }
}

// Stand-in for the ad SDK's ATSDK (ads are not rebuilt; not served by the registries here): nothing to set up,
// since no ad network is ever asked. Written for this project; not the SDK's code.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }

    public static void setNetworkLogDebug(boolean debug) {
    }
}

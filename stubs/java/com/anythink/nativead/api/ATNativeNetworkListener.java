// Stand-in for the ad SDK's ATNativeNetworkListener (ads are not rebuilt; not served by the registries here).
// Written for this project; not the SDK's code.
package com.anythink.nativead.api;

import com.anythink.core.api.AdError;

public interface ATNativeNetworkListener {
    void onNativeAdLoaded();

    void onNativeAdLoadFail(AdError adError);
}

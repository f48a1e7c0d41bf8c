// Stand-in for the ad SDK's ATNativeDislikeListener (ads are not rebuilt; not served by the registries here).
// Written for this project; not the SDK's code.
package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo adInfo);
}

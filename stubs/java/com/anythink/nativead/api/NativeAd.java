// Stand-in for the ad SDK's NativeAd (ads are not rebuilt; not served by the registries here): a loaded native ad.
// The stand-in never loads one, so none is ever made. Written for this project; not the SDK's code.
package com.anythink.nativead.api;

import android.view.View;

public class NativeAd {
    private NativeAd() {
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
    }

    public void renderAdContainer(ATNativeAdView view, View selfRenderView) {
    }

    public void prepare(ATNativeAdView view, ATNativePrepareInfo prepareInfo) {
    }
}

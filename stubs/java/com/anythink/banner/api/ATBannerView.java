// Stand-in for the ad SDK's ATBannerView (ads are not rebuilt; not served by the registries here):
// a banner place that stays empty, since no banner ever fills it. Written for this project; not the SDK's code.
package com.anythink.banner.api;

import android.content.Context;
import android.widget.FrameLayout;

public class ATBannerView extends FrameLayout {
    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
    }

    public void loadAd() {
    }
}

// Stand-in for the video player SDK's AliPlayerFactory (a renderer: not rebuilt; not served by the registries here).
// Written for this project; not the SDK's code.
package com.aliyun.player;

import android.content.Context;

public class AliPlayerFactory {
    public static AliPlayer createAliPlayer(Context context) {
        return new PlayerStandIn();
    }

    public static AliListPlayer createAliListPlayer(Context context) {
        return new PlayerStandIn();
    }
}

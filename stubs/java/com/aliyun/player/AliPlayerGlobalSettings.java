// Stand-in for the video player SDK's AliPlayerGlobalSettings (a renderer: not rebuilt; not served by the
// registries here). The stand-in player loads nothing, so there is no cache or network to set up and these
// settings change nothing. Written for this project; not the SDK's code.
package com.aliyun.player;

public class AliPlayerGlobalSettings {
    public static void enableLocalCache(boolean enable, int maxBufferMemoryKB, String localCacheDir) {
    }

    public static void enableNetworkBalance(boolean enable) {
    }

    public static void setCacheUrlHashCallback(OnGetUrlHashCallback callback) {
    }

    /** Turns a URL into the key its cache entry is kept under. */
    public interface OnGetUrlHashCallback {
        String getUrlHashCallback(String url);
    }
}

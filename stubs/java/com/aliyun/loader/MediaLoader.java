// Stand-in for the video player SDK's MediaLoader (a renderer: not rebuilt; not served by the registries here):
// preloads the start of a URL into the player's cache. The stand-in loads nothing and reports each load as
// completed, on the main thread. Written for this project; not the SDK's code.
package com.aliyun.loader;

import android.os.Handler;
import android.os.Looper;

public class MediaLoader {
    private static final MediaLoader INSTANCE = new MediaLoader();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnLoadStatusListener listener;

    public static MediaLoader getInstance() {
        return INSTANCE;
    }

    public void setOnLoadStatusListener(OnLoadStatusListener listener) {
        this.listener = listener;
    }

    /** duration: milliseconds of the media to load. */
    public void load(String url, long duration) {
        handler.post(() -> {
            if (listener != null) {
                listener.onCompleted(url);
            }
        });
    }

    public interface OnLoadStatusListener {
        void onError(String url, int code, String msg);

        void onCompleted(String url);

        void onCanceled(String url);
    }
}

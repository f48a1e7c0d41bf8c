// The stand-in behind AliPlayerFactory (the video player SDK is a renderer and is not rebuilt): a player that
// decodes nothing but goes through a player's states and calls its listeners as a player would, on the main
// thread. Its media has no length and no tracks: prepare() succeeds for any non-empty URI (and fails for an
// empty one), start() renders at once, and a player that does not loop completes right after it starts.
// Written for this project; not the SDK's code.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.videoview.AliDisplayView;

class PlayerStandIn implements AliListPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoPlay;
    private boolean loop;
    private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
    private float volume = 1f;
    private PlayerConfig config = new PlayerConfig();
    private UrlSource source;
    private int state = idle;
    private boolean rendered;

    private OnPreparedListener onPrepared;
    private OnRenderingStartListener onRenderingStart;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private OnLoadingStatusListener onLoadingStatus;
    private OnStateChangedListener onStateChanged;

    @Override
    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public boolean isAutoPlay() {
        return autoPlay;
    }

    @Override
    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    @Override
    public boolean isLoop() {
        return loop;
    }

    @Override
    public void setScaleMode(ScaleMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    @Override
    public ScaleMode getScaleMode() {
        return scaleMode;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = volume;
    }

    @Override
    public float getVolume() {
        return volume;
    }

    @Override
    public void setTraceId(String traceId) {
    }

    @Override
    public PlayerConfig getConfig() {
        return config;
    }

    @Override
    public void setConfig(PlayerConfig config) {
        this.config = config;
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setDisplayView(AliDisplayView displayView) {
    }

    @Override
    public void surfaceChanged() {
    }

    @Override
    public void redraw() {
    }

    @Override
    public void setDataSource(UrlSource urlSource) {
        source = urlSource;
    }

    /** Nothing is loaded ahead, so the list of URLs to preload is not kept. */
    @Override
    public void addUrl(String url, String uid) {
    }

    @Override
    public void removeSource(String uid) {
    }

    @Override
    public void setPreloadCount(int count) {
    }

    @Override
    public void prepare() {
        handler.removeCallbacksAndMessages(null);
        rendered = false;
        UrlSource preparing = source;
        handler.post(() -> {
            if (preparing == null || preparing.getUri() == null || preparing.getUri().isEmpty()) {
                moveTo(error);
                if (onError != null) {
                    onError.onError(new ErrorInfo("No source to play."));
                }
                return;
            }
            if (onLoadingStatus != null) {
                onLoadingStatus.onLoadingBegin();
                onLoadingStatus.onLoadingProgress(100, 0f);
                onLoadingStatus.onLoadingEnd();
            }
            moveTo(prepared);
            if (onPrepared != null) {
                onPrepared.onPrepared();
            }
            if (autoPlay && state == prepared) {
                start();
            }
        });
    }

    @Override
    public void start() {
        if (state != prepared && state != paused && state != completion) {
            return;
        }
        moveTo(started);
        if (!rendered) {
            rendered = true;
            handler.post(() -> {
                if (state != started) {
                    return;
                }
                if (onRenderingStart != null) {
                    onRenderingStart.onRenderingStart();
                }
                if (!loop) {
                    moveTo(completion);
                    if (onCompletion != null) {
                        onCompletion.onCompletion();
                    }
                }
            });
        }
    }

    @Override
    public void pause() {
        if (state == started) {
            moveTo(paused);
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (state != idle && state != stopped && state != error) {
            moveTo(stopped);
        }
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        source = null;
        if (state != idle) {
            moveTo(idle);
        }
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        source = null;
        state = idle;
        onPrepared = null;
        onRenderingStart = null;
        onCompletion = null;
        onError = null;
        onLoadingStatus = null;
        onStateChanged = null;
    }

    @Override
    public MediaInfo getMediaInfo() {
        return state == idle || state == error ? null : new MediaInfo();
    }

    @Override
    public void selectTrack(int index) {
    }

    private void moveTo(int newState) {
        state = newState;
        if (onStateChanged != null) {
            onStateChanged.onStateChanged(newState);
        }
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    @Override
    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStart = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletion = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    /** Nothing is downloaded or decoded, so there is no info to report. */
    @Override
    public void setOnInfoListener(OnInfoListener listener) {
    }

    @Override
    public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
        onLoadingStatus = listener;
    }

    @Override
    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChanged = listener;
    }

    /** Nothing is decoded, so the video has no size to report. */
    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }
}

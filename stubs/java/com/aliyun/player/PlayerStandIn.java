// The stand-in behind AliPlayerFactory (the video player SDK is a renderer and is not rebuilt): a player that
// hands its source to Android's MediaPlayer and goes through the SDK player's states, calling its listeners on
// the main thread as MediaPlayer reports: prepare() prepares asynchronously (an empty URI or one MediaPlayer
// refuses is an error), start() plays and reports its first frame, and the end of a media that does not loop
// completes it. Its media info has no tracks. Written for this project; not the SDK's code.
package com.aliyun.player;

import android.media.MediaPlayer;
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
    private MediaPlayer media;
    private Surface surface;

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
        if (media != null) {
            media.setLooping(loop);
        }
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
        if (media != null) {
            media.setVolume(volume, volume);
        }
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
        this.surface = surface;
        if (media != null) {
            media.setSurface(surface);
        }
    }

    @Override
    public void setDisplayView(AliDisplayView displayView) {
        displayView.setSurfaceUser(this::setSurface);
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
        releaseMedia();
        String uri = source == null ? null : source.getUri();
        if (uri == null || uri.isEmpty()) {
            handler.post(() -> fail("No source to play."));
            return;
        }
        MediaPlayer player = new MediaPlayer();
        media = player;
        player.setOnPreparedListener(mp -> {
            if (media != mp) {
                return;
            }
            if (onLoadingStatus != null) {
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
        player.setOnCompletionListener(mp -> {
            if (media != mp || loop) {
                return;
            }
            moveTo(completion);
            if (onCompletion != null) {
                onCompletion.onCompletion();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            if (media == mp) {
                fail("MediaPlayer error " + what + "/" + extra);
            }
            return true;
        });
        try {
            player.setDataSource(uri);
            player.setLooping(loop);
            player.setVolume(volume, volume);
            if (surface != null) {
                player.setSurface(surface);
            }
            if (onLoadingStatus != null) {
                onLoadingStatus.onLoadingBegin();
            }
            player.prepareAsync();
        } catch (Exception e) {
            handler.post(() -> fail("Cannot play " + uri + ": " + e));
        }
    }

    private void fail(String message) {
        releaseMedia();
        moveTo(error);
        if (onError != null) {
            onError.onError(new ErrorInfo(message));
        }
    }

    private void releaseMedia() {
        if (media != null) {
            media.release();
            media = null;
        }
    }

    @Override
    public void start() {
        if (media == null || (state != prepared && state != paused && state != completion)) {
            return;
        }
        media.start();
        moveTo(started);
        if (!rendered) {
            rendered = true;
            handler.post(() -> {
                if (state == started && onRenderingStart != null) {
                    onRenderingStart.onRenderingStart();
                }
            });
        }
    }

    @Override
    public void pause() {
        if (state == started) {
            media.pause();
            moveTo(paused);
        }
    }

    @Override
    public void stop() {
        handler.removeCallbacksAndMessages(null);
        if (state != idle && state != stopped && state != error) {
            if (media != null && state != prepared) {
                media.stop();
            }
            moveTo(stopped);
        }
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        releaseMedia();
        source = null;
        if (state != idle) {
            moveTo(idle);
        }
    }

    @Override
    public void release() {
        handler.removeCallbacksAndMessages(null);
        releaseMedia();
        source = null;
        surface = null;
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

    /** MediaPlayer's info codes are not the SDK's, so none is reported. */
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

    /** The size is not reported (the display view scales nothing). */
    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    }
}

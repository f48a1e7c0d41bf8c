// Stand-in for the video player SDK's AliDisplayView (a renderer: not rebuilt; not served by the registries here):
// the view a player draws into: a frame holding a SurfaceView whose surface is handed to the player set on it.
// The surface is taken to exist while the view is attached: the listener hears of it being created on attach,
// resized with the view and destroyed on detach. Written for this project; not the SDK's code.
package com.aliyun.player.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.function.Consumer;

public class AliDisplayView extends FrameLayout {
    private DisplayViewType preferDisplayView = DisplayViewType.SurfaceView;
    private OnViewStatusListener listener;

    private final SurfaceView surfaceView = new SurfaceView(getContext());
    private Consumer<Surface> surfaceUser;

    public AliDisplayView(Context context) {
        this(context, null);
    }

    public AliDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (surfaceUser != null) surfaceUser.accept(holder.getSurface());
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (surfaceUser != null) surfaceUser.accept(null);
            }
        });
    }

    /** The stand-in player that draws here (not an SDK member): it gets the surface now if there is one, and whenever it changes. */
    public void setSurfaceUser(Consumer<Surface> user) {
        surfaceUser = user;
        Surface surface = surfaceView.getHolder().getSurface();
        if (user != null && surface != null && surface.isValid()) user.accept(surface);
    }

    public DisplayViewType getPreferDisplayView() {
        return preferDisplayView;
    }

    public void setPreferDisplayView(DisplayViewType type) {
        preferDisplayView = type;
    }

    /** Whether the surface outlives a detach; with nothing drawn there is no surface to keep, so it changes nothing. */
    public void setSurfaceReuse(boolean reuse) {
    }

    public void setOnViewStatusListener(OnViewStatusListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onViewCreated(preferDisplayView);
            listener.onSurfaceCreated();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (listener != null && isAttachedToWindow() && oldw != 0 && oldh != 0) {
            listener.onSurfaceSizeChanged();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (listener != null) {
            listener.onSurfaceDestroy();
        }
        super.onDetachedFromWindow();
    }

    public enum DisplayViewType {
        SurfaceView,
        TextureView
    }

    public interface OnViewStatusListener {
        void onViewCreated(DisplayViewType type);

        void onSurfaceCreated();

        void onSurfaceSizeChanged();

        void onSurfaceDestroy();
    }
}

// Stand-in for the video player SDK's AliDisplayView (a renderer: not rebuilt; not served by the registries here):
// the view a player draws into. The stand-in player draws nothing, so this is a plain frame, and the surface a
// real one would make is taken to exist while the view is attached: the listener hears of it being created on
// attach, resized with the view and destroyed on detach. Written for this project; not the SDK's code.
package com.aliyun.player.videoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AliDisplayView extends FrameLayout {
    private DisplayViewType preferDisplayView = DisplayViewType.SurfaceView;
    private OnViewStatusListener listener;

    public AliDisplayView(Context context) {
        super(context);
    }

    public AliDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AliDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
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

// Stand-in for the EasyWindow library (not served by the registries here): shows a layout in a window of its own
// for a set time, above an Activity or, from an Application, as an overlay. Written for this project; not the library's code.
package com.hjq.window;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

public class EasyWindow {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private View contentView;
    private int duration;

    private EasyWindow(Context context, int type) {
        this.context = context;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        params.type = type;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
    }

    /** A window over the activity, gone with it. */
    public static EasyWindow with(Activity activity) {
        return new EasyWindow(activity, WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    /** An overlay window, which needs the overlay permission. */
    public static EasyWindow with(Application application) {
        return new EasyWindow(application, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
    }

    /** Milliseconds the window stays up; 0 keeps it. */
    public EasyWindow setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    /** Touches outside the window go to the windows behind it. */
    public EasyWindow setOutsideTouchable(boolean touchable) {
        if (touchable) {
            params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }
        return this;
    }

    public EasyWindow setContentView(@LayoutRes int layoutId) {
        contentView = LayoutInflater.from(context).inflate(layoutId, null);
        return this;
    }

    public EasyWindow setImageDrawable(@IdRes int viewId, @DrawableRes int drawableId) {
        ImageView view = contentView.findViewById(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    public EasyWindow setText(@IdRes int viewId, CharSequence text) {
        TextView view = contentView.findViewById(viewId);
        view.setText(text);
        return this;
    }

    public EasyWindow setAnimStyle(@StyleRes int styleId) {
        params.windowAnimations = styleId;
        return this;
    }

    public EasyWindow setWidth(int width) {
        params.width = width;
        return this;
    }

    public EasyWindow setGravity(int gravity) {
        params.gravity = gravity;
        return this;
    }

    public EasyWindow setYOffset(int y) {
        params.y = y;
        return this;
    }

    public void show() {
        View view = contentView;
        windowManager.addView(view, params);
        if (duration > 0) {
            MAIN.postDelayed(() -> {
                if (view.isAttachedToWindow()) {
                    windowManager.removeView(view);
                }
            }, duration);
        }
    }
}

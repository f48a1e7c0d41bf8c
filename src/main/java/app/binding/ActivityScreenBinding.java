package app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jalrotro.richway.R;

/**
 * Binds the charging screen: the video surface, the battery animation and percent, the clock, the
 * date and lunar date lines, and the loading view shown until the video is ready.
 */
public final class ActivityScreenBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final SurfaceView video;

    @NonNull
    public final LottieAnimationView batteryAnimation;

    @NonNull
    public final TextView batteryText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final TextView lunarText;

    @NonNull
    public final ProgressBar loadingView;

    public ActivityScreenBinding(@NonNull ConstraintLayout rootView, @NonNull SurfaceView video,
            @NonNull LottieAnimationView batteryAnimation, @NonNull TextView batteryText,
            @NonNull TextView timeText, @NonNull TextView dateText, @NonNull TextView lunarText,
            @NonNull ProgressBar loadingView) {
        this.rootView = rootView;
        this.video = video;
        this.batteryAnimation = batteryAnimation;
        this.batteryText = batteryText;
        this.timeText = timeText;
        this.dateText = dateText;
        this.lunarText = lunarText;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558453, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScreenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = 2131363450;
            SurfaceView video = ViewBindings.findChildViewById(rootView, id);
            if (video == null) {
                break missingId;
            }

            id = R.id.battery_animation;
            LottieAnimationView batteryAnimation = ViewBindings.findChildViewById(rootView, id);
            if (batteryAnimation == null) {
                break missingId;
            }

            id = R.id.battery_text;
            TextView batteryText = ViewBindings.findChildViewById(rootView, id);
            if (batteryText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.lunar_text;
            TextView lunarText = ViewBindings.findChildViewById(rootView, id);
            if (lunarText == null) {
                break missingId;
            }

            id = 2131362706;
            ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            return new ActivityScreenBinding((ConstraintLayout) rootView, video, batteryAnimation,
                    batteryText, timeText, dateText, lunarText, loadingView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

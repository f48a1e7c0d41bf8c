/*
 * Wraps a clock header hierarchy and holds direct references to its child views, so callers reach
 * them without repeated id searches. Both inflate overloads end in bind, which looks up each
 * required child by id under the root and passes the results to the constructor. The root view
 * fills two fields, rootLayout and headerLayout, so both refer to the same RelativeLayout. If any
 * child is absent, bind stops at the first missing id and throws with that id's resource name;
 * otherwise every field is non-null and final.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClockHeaderBinding implements ViewBinding {

    /**
     * Root of the bound hierarchy and the value getRoot returns; bind sets it to the same object
     * as headerLayout.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView iconView;

    /**
     * Not found by id: bind fills it by casting rootView, so changes made through it apply to the
     * whole header root.
     */
    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextClock timeClock;

    @NonNull
    public final TextClock dateClock;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dayText;

    @NonNull
    public final TextView weekText;

    @NonNull
    public final TextView amText;

    @NonNull
    public final TextView pmText;

    @NonNull
    public final TextView hourText;

    @NonNull
    public final LinearLayout infoLayout;

    /**
     * Stores the given views as they are, with no lookups or checks; going through bind is what
     * guarantees each argument was found.
     */
    public ClockHeaderBinding(@NonNull RelativeLayout rootLayout, @NonNull ImageView iconView,
            @NonNull RelativeLayout headerLayout, @NonNull TextClock timeClock,
            @NonNull TextClock dateClock, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView dayText, @NonNull TextView weekText,
            @NonNull TextView amText, @NonNull TextView pmText, @NonNull TextView hourText,
            @NonNull LinearLayout infoLayout) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.headerLayout = headerLayout;
        this.timeClock = timeClock;
        this.dateClock = dateClock;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dayText = dayText;
        this.weekText = weekText;
        this.amText = amText;
        this.pmText = pmText;
        this.hourText = hourText;
        this.infoLayout = infoLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ClockHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a parent and is left
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClockHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the inflated root rather than
        // the parent; a non-null parent still shapes the root's layout params, and attaching is
        // done below by hand.
        View root = inflater.inflate(2131558858, parent, false);
        if (attachToParent) {
            // Setting attachToParent to true requires a non-null parent, because addView is called
            // on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClockHeaderBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup either continues or breaks out of this labeled block with id still holding
        // the id that failed, so the code after the block knows what to report.
        missingId: {
            id = 2131362507;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a RelativeLayout, before the
            // remaining lookups run.
            RelativeLayout headerLayout = (RelativeLayout) rootView;

            id = 2131363159;
            TextClock timeClock = ViewBindings.findChildViewById(rootView, id);
            if (timeClock == null) {
                break missingId;
            }

            id = 2131363336;
            TextClock dateClock = ViewBindings.findChildViewById(rootView, id);
            if (dateClock == null) {
                break missingId;
            }

            id = 2131363382;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363383;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363384;
            TextView dayText = ViewBindings.findChildViewById(rootView, id);
            if (dayText == null) {
                break missingId;
            }

            id = 2131363385;
            TextView weekText = ViewBindings.findChildViewById(rootView, id);
            if (weekText == null) {
                break missingId;
            }

            id = 2131363386;
            TextView amText = ViewBindings.findChildViewById(rootView, id);
            if (amText == null) {
                break missingId;
            }

            id = 2131363387;
            TextView pmText = ViewBindings.findChildViewById(rootView, id);
            if (pmText == null) {
                break missingId;
            }

            id = 2131363388;
            TextView hourText = ViewBindings.findChildViewById(rootView, id);
            if (hourText == null) {
                break missingId;
            }

            id = 2131363396;
            LinearLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            return new ClockHeaderBinding((RelativeLayout) rootView, iconView, headerLayout,
                    timeClock, dateClock, titleText, subtitleText, dayText, weekText, amText,
                    pmText, hourText, infoLayout);
        }
        // Reached only on a failed lookup. Example: if the icon and time clock are found but the
        // date clock is not, id keeps the date clock's id and the message names that resource;
        // lookups stop at the first gap, so their order decides which id is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

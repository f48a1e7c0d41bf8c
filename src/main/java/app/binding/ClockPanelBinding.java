/*
 * Binds a clock layout rooted at a RelativeLayout, exposing an image, a LinearLayout row and four
 * TextClock views. inflate builds the view tree and passes its root to bind, which looks each
 * required child up by ID and throws on the first one missing. clockPanel is not looked up by ID:
 * it is the root itself, so root and clockPanel always hold the same object when built through
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClockPanelBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout infoRow;

    /**
     * Holds the same view as root when built by bind, not a separate child.
     */
    @NonNull
    public final RelativeLayout clockPanel;

    @NonNull
    public final TextClock timeZone1;

    @NonNull
    public final TextClock timeZone2;

    @NonNull
    public final TextClock timeZone3;

    @NonNull
    public final TextClock timeZone4;

    public ClockPanelBinding(
            @NonNull RelativeLayout root,
            @NonNull ImageView image,
            @NonNull LinearLayout infoRow,
            @NonNull RelativeLayout clockPanel,
            @NonNull TextClock timeZone1,
            @NonNull TextClock timeZone2,
            @NonNull TextClock timeZone3,
            @NonNull TextClock timeZone4
    ) {
        this.root = root;
        this.image = image;
        this.infoRow = infoRow;
        this.clockPanel = clockPanel;
        this.timeZone1 = timeZone1;
        this.timeZone2 = timeZone2;
        this.timeZone3 = timeZone3;
        this.timeZone4 = timeZone4;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ClockPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no parent layout params are applied and the view stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClockPanelBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here; the parent only supplies layout params, and attaching
        // is done by addView under attachToParent.
        View view = inflater.inflate(2131558860, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws a NullPointerException at this call.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
public static ClockPanelBinding bind(@NonNull View rootView) {
        int id;

        // Lookups run top to bottom, so when several views are missing only the first in this
        // order is named in the exception.
        id = 2131362507;
        ImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw notFound(rootView, id);
        }

        id = 2131362681;
        LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
        if (infoRow == null) {
            throw notFound(rootView, id);
        }

        // The root view itself serves as the clock panel.
        RelativeLayout clockPanel = (RelativeLayout) rootView;

        id = 2131363187;
        TextClock timeZone1 = ViewBindings.findChildViewById(rootView, id);
        if (timeZone1 == null) {
            throw notFound(rootView, id);
        }

        id = 2131363232;
        TextClock timeZone2 = ViewBindings.findChildViewById(rootView, id);
        if (timeZone2 == null) {
            throw notFound(rootView, id);
        }

        id = 2131363259;
        TextClock timeZone3 = ViewBindings.findChildViewById(rootView, id);
        if (timeZone3 == null) {
            throw notFound(rootView, id);
        }

        id = 2131363373;
        TextClock timeZone4 = ViewBindings.findChildViewById(rootView, id);
        if (timeZone4 == null) {
            throw notFound(rootView, id);
        }

        // rootView was already cast to RelativeLayout after the image and row lookups, so a wrong
        // root type fails there with ClassCastException before any TextClock is looked up.
        return new ClockPanelBinding(
                (RelativeLayout) rootView,
                image,
                infoRow,
                clockPanel,
                timeZone1,
                timeZone2,
                timeZone3,
                timeZone4
        );
    }

    @NonNull
    private static NullPointerException notFound(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}

/*
 * Binds a card layout rooted at a LinearLayout, exposing a ConstraintLayout container, two
 * ImageViews, an inner LinearLayout, two TextViews and two ShapeTextViews. inflate inflates the
 * layout and passes its root to bind; bind performs eight ID lookups in a fixed order and throws a
 * NullPointerException naming the first ID not found. The constructor just stores what bind found,
 * so each field refers to a view in the same tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

public final class InfoCardBinding implements ViewBinding {

    /**
     * The view passed to bind; actions is also a LinearLayout but is a different view found by ID
     * beneath this one.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final ImageView arrow;

    /**
     * Looked up by ID under root, so it is never the root itself even though both are
     * LinearLayouts.
     */
    @NonNull
    public final LinearLayout actions;

    @NonNull
    public final TextView headline;

    @NonNull
    public final ShapeTextView primaryButton;

    @NonNull
    public final ShapeTextView secondaryButton;

    @NonNull
    public final TextView footer;

    public InfoCardBinding(
            @NonNull LinearLayout root,
            @NonNull ConstraintLayout container,
            @NonNull ImageView icon,
            @NonNull ImageView arrow,
            @NonNull LinearLayout actions,
            @NonNull TextView headline,
            @NonNull ShapeTextView primaryButton,
            @NonNull ShapeTextView secondaryButton,
            @NonNull TextView footer
    ) {
        this.root = root;
        this.container = container;
        this.icon = icon;
        this.arrow = arrow;
        this.actions = actions;
        this.headline = headline;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.footer = footer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static InfoCardBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so no parent layout params are applied and the card is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InfoCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so parent only provides layout params; addView below performs
        // any attaching.
        View view = inflater.inflate(2131558687, parent, false);
        if (attachToParent) {
            // parent is nullable, so requesting attachment without a parent throws a
            // NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static InfoCardBinding bind(@NonNull View rootView) {
        int id;

        // With eight lookups in sequence, a layout missing several views reports only the first in
        // this order; later IDs are never checked.
        id = 2131362288;
        ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw notFound(rootView, id);
        }

        id = 2131362527;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon == null) {
            throw notFound(rootView, id);
        }

        id = 2131362553;
        ImageView arrow = ViewBindings.findChildViewById(rootView, id);
        if (arrow == null) {
            throw notFound(rootView, id);
        }

        id = 2131362671;
        LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
        if (actions == null) {
            throw notFound(rootView, id);
        }

        id = 2131363181;
        TextView headline = ViewBindings.findChildViewById(rootView, id);
        if (headline == null) {
            throw notFound(rootView, id);
        }

        id = 2131363194;
        ShapeTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
        if (primaryButton == null) {
            throw notFound(rootView, id);
        }

        // A view of another class under this ID fails with ClassCastException at this assignment,
        // before the null check.
        id = 2131363271;
        ShapeTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
            throw notFound(rootView, id);
        }

        id = 2131363365;
        TextView footer = ViewBindings.findChildViewById(rootView, id);
        if (footer == null) {
            throw notFound(rootView, id);
        }

        // rootView is cast only here; a non-LinearLayout root throws ClassCastException after all
        // eight lookups succeed.
        return new InfoCardBinding(
                (LinearLayout) rootView,
                container,
                icon,
                arrow,
                actions,
                headline,
                primaryButton,
                secondaryButton,
                footer
        );
    }

    @NonNull
    private static NullPointerException notFound(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}

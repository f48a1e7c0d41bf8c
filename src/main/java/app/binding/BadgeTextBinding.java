/*
 * Wraps one inflated layout whose root is a LinearLayout and keeps typed references to a badge
 * ShapeTextView and two TextViews found beneath that root. Callers either inflate the layout
 * through an inflate overload, which hands the new view to bind, or pass an existing view straight
 * to bind. bind resolves each child by resource ID in a fixed order and constructs the binding
 * only after all three are found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

public final class BadgeTextBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final ShapeTextView badge;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    public BadgeTextBinding(
            @NonNull LinearLayout root,
            @NonNull ShapeTextView badge,
            @NonNull TextView title,
            @NonNull TextView subtitle
    ) {
        this.root = root;
        this.badge = badge;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static BadgeTextBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no parent layout params are applied, and the view is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BadgeTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false lets the inflater size the view with the parent's
        // layout params, while attaching stays under the flag below.
        View view = inflater.inflate(2131558619, parent, false);
        if (attachToParent) {
            // parent is nullable, so attachToParent true with a null parent fails here with a
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static BadgeTextBinding bind(@NonNull View rootView) {
        int id;

        id = 2131362234;
        com.hjq.shape.view.ShapeTextView badge = ViewBindings.findChildViewById(rootView, id);
        // findChildViewById returns null when no view beneath rootView has this ID; the first
        // missing view in lookup order is the only one reported.
        if (badge == null) {
            throw notFound(rootView, id);
        }

        id = 2131362238;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw notFound(rootView, id);
        }

        id = 2131363403;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw notFound(rootView, id);
        }

        // A rootView that is not a LinearLayout throws ClassCastException here, after all three
        // lookups have passed.
        return new BadgeTextBinding((LinearLayout) rootView, badge, title, subtitle);
    }

    @NonNull
    private static NullPointerException notFound(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}

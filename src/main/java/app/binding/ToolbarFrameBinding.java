/*
 * Binds a LinearLayout-rooted layout holding a FrameLayout container, an ImageView, a TextView and
 * a Toolbar. inflate inflates the layout and passes the root to bind, which looks the four
 * children up by ID in a fixed order and throws a NullPointerException naming the first ID it
 * cannot find. A binding returned by bind has all four children resolved.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.loader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarFrameBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarFrameBinding(
            @NonNull LinearLayout root,
            @NonNull FrameLayout container,
            @NonNull ImageView logo,
            @NonNull TextView title,
            @NonNull Toolbar toolbar
    ) {
        this.root = root;
        this.container = container;
        this.logo = logo;
        this.title = title;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
public LinearLayout getRoot() {
        return root;
    }

    @NonNull
public static ToolbarFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so no parent layout params are applied and the view is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
public static ToolbarFrameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // With attachToRoot false, parent only lends its layout params; any attaching is done by
        // addView below.
        View view = inflater.inflate(2131558442, parent, false);
        if (attachToParent) {
            // parent is nullable, so attachToParent true with no parent throws a
            // NullPointerException here.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
public static ToolbarFrameBinding bind(@NonNull View rootView) {
        int id;

        // Lookups stop at the first missing view, so only that ID appears in the exception
        // message.
        id = 2131362450;
        FrameLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw notFound(rootView, id);
        }

        id = 2131362599;
        ImageView logo = ViewBindings.findChildViewById(rootView, id);
        if (logo == null) {
            throw notFound(rootView, id);
        }

        // This ID is read from the imported R class's id.title constant instead of a numeric
        // literal; the lookup and failure path are the same as for the others.
        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw notFound(rootView, id);
        }

        id = 2131363103;
        Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar == null) {
            throw notFound(rootView, id);
        }

        // rootView is cast only after every lookup passes; a non-LinearLayout root throws
        // ClassCastException here.
        return new ToolbarFrameBinding(
                (LinearLayout) rootView,
                container,
                logo,
                title,
                toolbar
        );
    }

    @NonNull
    private static NullPointerException notFound(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}

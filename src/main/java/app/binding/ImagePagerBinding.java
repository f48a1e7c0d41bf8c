/*
 * Binds a layout rooted at a ConstraintLayout that holds a ShapeImageView, a ShapeTextView, two
 * TextViews and a ViewPager. inflate inflates the layout and hands the root to bind, which
 * resolves the five children by ID in a fixed order and throws a NullPointerException naming the
 * first that is missing. Only a fully resolved binding is ever constructed by bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ImagePagerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeImageView image;

    @NonNull
    public final ShapeTextView button;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final ViewPager pager;

    public ImagePagerBinding(
            @NonNull ConstraintLayout root,
            @NonNull ShapeImageView image,
            @NonNull ShapeTextView button,
            @NonNull TextView title,
            @NonNull TextView subtitle,
            @NonNull ViewPager pager
    ) {
        this.root = root;
        this.image = image;
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
        this.pager = pager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no parent layout params are applied and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImagePagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params here; attachToRoot is fixed at false so attaching
        // stays under the flag below.
        View view = inflater.inflate(2131558620, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true throws a NullPointerException at
            // addView.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ImagePagerBinding bind(@NonNull View rootView) {
        int id;

        // Lookups stop at the first null, so that ID alone appears in the exception message.
        id = 2131362625;
        ShapeImageView image = ViewBindings.findChildViewById(rootView, id);
        if (image == null) {
            throw notFound(rootView, id);
        }

        id = 2131363201;
        ShapeTextView button = ViewBindings.findChildViewById(rootView, id);
        if (button == null) {
            throw notFound(rootView, id);
        }

        id = 2131363357;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            throw notFound(rootView, id);
        }

        id = 2131363358;
        TextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            throw notFound(rootView, id);
        }

        // TabPagerBinding4 binds the same ID value to a ViewPager2; the widget class comes from
        // whichever layout is inflated, so passing the other layout's view here fails with
        // ClassCastException at this assignment.
        id = 2131363464;
        ViewPager pager = ViewBindings.findChildViewById(rootView, id);
        if (pager == null) {
            throw notFound(rootView, id);
        }

        // A root that is not a ConstraintLayout throws ClassCastException here, after every child
        // has been found.
        return new ImagePagerBinding(
                (ConstraintLayout) rootView,
                image,
                button,
                title,
                subtitle,
                pager
        );
    }

    @NonNull
    private static NullPointerException notFound(@NonNull View rootView, int id) {
        String resourceName = rootView.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}

/*
 * Binds a layout whose root is a ShapeConstraintLayout holding a required ImageView and TextView.
 * inflate builds the tree and delegates to bind. bind resolves the two children by id in order and
 * throws with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;

/**
 * ViewBinding 生成类。
 */
public final class ImageTextBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout root;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView labelText;

    public ImageTextBinding(@NonNull ShapeConstraintLayout root,
                            @NonNull ImageView iconImage,
                            @NonNull TextView labelText) {
        this.root = root;
        this.iconImage = iconImage;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // The inflater is always told not to attach, so parent only lends layout parameters; the
        // addView below needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558713, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTextBinding bind(@NonNull View rootView) {
        int id;
        // If iconImage is absent, id is still 2131362562 at the break, labelText is never looked
        // up, and the message names the icon's resource.
        missingId: {
            id = 2131362562;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = 2131362587;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // The id lookups do not check the root's type; the cast does, and it raises
            // ClassCastException if the root is not a ShapeConstraintLayout.
            return new ImageTextBinding((ShapeConstraintLayout) rootView, iconImage, labelText);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}

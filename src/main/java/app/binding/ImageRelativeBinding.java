/*
 * Binds a layout whose root is a RelativeLayout holding one required ImageView. inflate builds the
 * tree and calls bind, which looks the image up by id and throws with its resource name when the
 * image is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding 生成类。
 */
public final class ImageRelativeBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout container;

    public ImageRelativeBinding(@NonNull RelativeLayout root,
                                @NonNull ImageView image,
                                @NonNull RelativeLayout container) {
        // bind passes rootView for both root and container, so the two fields refer to the same
        // RelativeLayout.
        this.root = root;
        this.image = image;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ImageRelativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageRelativeBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // The inflater is always told not to attach; the explicit addView attaches the root and
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558884, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageRelativeBinding bind(@NonNull View rootView) {
        // With only one lookup there is no labeled block, and the id is repeated in the exception
        // message. DoubleImageBinding uses this same id for its rightImage lookup.
        ImageView image = ViewBindings.findChildViewById(rootView, 2131362507);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(2131362507));
        }
        return new ImageRelativeBinding((RelativeLayout) rootView, image, (RelativeLayout) rootView);
    }
}

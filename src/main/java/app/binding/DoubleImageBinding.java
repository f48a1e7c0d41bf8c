/*
 * Holds typed references to the views of one layout whose root is a RelativeLayout with two
 * required ImageView children. The inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by resource id and either returns a binding or throws an exception naming
 * the first id it could not find.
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
public final class DoubleImageBinding implements ViewBinding {

    @NonNull
    public final RelativeLayout root;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final RelativeLayout container;

    public DoubleImageBinding(@NonNull RelativeLayout root,
                              @NonNull ImageView leftImage,
                              @NonNull ImageView rightImage,
                              @NonNull RelativeLayout container) {
        // bind passes the same RelativeLayout for root and container, so these two fields always
        // refer to one view when built through bind.
        this.root = root;
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.container = container;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static DoubleImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DoubleImageBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters.
        // Attaching, when requested, is done by the explicit addView below, which needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(2131558886, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DoubleImageBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that failed. For
        // example, if leftImage is found but rightImage is not, id is 2131362507 and the message
        // names that resource.
        missingId: {
            id = 2131362215;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = 2131362507;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            return new DoubleImageBinding((RelativeLayout) rootView, leftImage, rightImage, (RelativeLayout) rootView);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}

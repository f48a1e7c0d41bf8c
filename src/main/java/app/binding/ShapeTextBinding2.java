/*
 * Binds a layout whose root is a ShapeConstraintLayout holding one ShapeTextView and two
 * TextViews, all required. inflate builds the tree and passes it to bind. bind resolves the
 * children by id in a fixed order and throws with the resource name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

/**
 * ViewBinding 生成类。
 */
public final class ShapeTextBinding2 implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout root;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * bind passes only non-null views. titleText and subtitleText share a type, so a direct caller
     * that swaps them compiles but fills the wrong fields.
     */
    public ShapeTextBinding2(@NonNull ShapeConstraintLayout root,
                             @NonNull ShapeTextView actionText,
                             @NonNull TextView titleText,
                             @NonNull TextView subtitleText) {
        this.root = root;
        this.actionText = actionText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShapeTextBinding2 inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching yields a detached root without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeTextBinding2 inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // The inflater is always told not to attach; the explicit addView below does the attaching
        // and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558665, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeTextBinding2 bind(@NonNull View rootView) {
        int id;
        // id holds the lookup in progress. For example, if actionText and titleText are found but
        // subtitleText is not, id is 2131363356 and the message names that resource.
        missingId: {
            id = 2131363276;
            ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            id = 2131363278;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363356;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The root's own type is checked only by this cast, which raises ClassCastException
            // for anything other than a ShapeConstraintLayout.
            return new ShapeTextBinding2((ShapeConstraintLayout) rootView,
                    actionText,
                    titleText,
                    subtitleText);
        }
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}

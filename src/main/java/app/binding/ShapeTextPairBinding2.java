/*
 * Binds a layout whose root is a ShapeConstraintLayout holding two ShapeTextViews and two
 * TextViews, all required. inflate builds the tree and delegates to bind. bind looks up each child
 * by id in a fixed order and throws an exception carrying the resource name of the first one
 * missing. Only when all four are found does it build the binding.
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
public final class ShapeTextPairBinding2 implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout root;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final ShapeTextView cancelButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView messageText;

    /**
     * bind passes only non-null views, in this order. The two ShapeTextView parameters and the two
     * TextView parameters each share a type, so a direct call that swaps either pair still
     * compiles but fills the wrong fields.
     */
    public ShapeTextPairBinding2(@NonNull ShapeConstraintLayout root,
                                 @NonNull ShapeTextView confirmButton,
                                 @NonNull ShapeTextView cancelButton,
                                 @NonNull TextView titleText,
                                 @NonNull TextView messageText) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ShapeTextPairBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching; the root stays detached with no parent-derived
        // layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeTextPairBinding2 inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater is always told not to attach, so parent only lends layout parameters; the
        // addView below requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(2131558609, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeTextPairBinding2 bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup so that a break leaves the failing id in place. For
        // example, if confirmButton is found but cancelButton is not, id is 2131363194, and the
        // two TextView lookups never run.
        missingId: {
            id = 2131363167;
            ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131363194;
            ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = 2131363195;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363196;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root is cast only after the four lookups pass; a root that is not a
            // ShapeConstraintLayout raises ClassCastException here.
            return new ShapeTextPairBinding2((ShapeConstraintLayout) rootView,
                    confirmButton,
                    cancelButton,
                    titleText,
                    messageText);
        }
        // Reached only through a break; getResourceName converts the id left by the failed lookup
        // into the resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}

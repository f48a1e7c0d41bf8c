/*
 * Binds an item layout whose ShapeConstraintLayout root holds left and right icons, an action
 * button and a label. Both inflate overloads inflate unattached, optionally add the root to a
 * parent, then call bind. bind resolves the four children in declaration order and throws on the
 * first missing one, so a returned binding always holds all of them.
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
import com.hjq.shape.view.ShapeTextView;

public final class ShapeItemBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final TextView labelText;

    /**
     * Assigns the views without checks, leaving validation to bind.
     */
    public ShapeItemBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView leftIcon,
            @NonNull ImageView rightIcon, @NonNull ShapeTextView actionButton,
            @NonNull TextView labelText) {
        this.rootView = rootView;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.actionButton = actionButton;
        this.labelText = labelText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false always goes to the inflater, so the value returned is the item root and not the
        // parent.
        View root = inflater.inflate(2131558610, parent, false);
        // When true, parent must be non-null because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeItemBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved so the failure path can name it.
        int id;
        missingId: {
            // Uses the same numeric id as the icon lookup in ItemIconTextBinding, so both bindings
            // find their first image under one id.
            id = 2131362551;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131362623;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = 2131363319;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131363339;
            TextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. A root that is not a
            // ShapeConstraintLayout throws ClassCastException here.
            return new ShapeItemBinding((ShapeConstraintLayout) rootView, leftIcon, rightIcon,
                    actionButton, labelText);
        }
        // For example, if the right icon is absent, the left icon is found, the break skips the
        // action button and label, and the message names the right icon's id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

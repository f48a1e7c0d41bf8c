/*
 * Binds a layout whose root is a ConstraintLayout holding seven required children: an ImageView, a
 * LinearLayout, a FrameLayout, a Toolbar, a ShapeTextView and two TextViews. The inflate overloads
 * build the tree and hand it to bind. bind resolves the children by id in a fixed order. It throws
 * with the resource name of the first child that is absent, and otherwise passes all seven to the
 * constructor in the same order as the fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

/**
 * ViewBinding 生成类。
 */
public final class ToolbarContentBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView image;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ShapeTextView actionText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    /**
     * The constructor stores its arguments without checks; bind is the path that ensures each is
     * non-null. titleText and subtitleText share a type, so a direct caller that swaps them
     * compiles but fills the wrong fields.
     */
    public ToolbarContentBinding(@NonNull ConstraintLayout root,
                                 @NonNull ImageView image,
                                 @NonNull LinearLayout contentLayout,
                                 @NonNull FrameLayout frameLayout,
                                 @NonNull Toolbar toolbar,
                                 @NonNull ShapeTextView actionText,
                                 @NonNull TextView titleText,
                                 @NonNull TextView subtitleText) {
        this.root = root;
        this.image = image;
        this.contentLayout = contentLayout;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
        this.actionText = actionText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ToolbarContentBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with no attaching returns a detached root that has no layout parameters
        // from a parent; the caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater is always told not to attach, so parent only supplies layout parameters.
        // The explicit addView below attaches the root and needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(2131558430, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarContentBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so a break leaves the failing id for
        // the exception after the block. The lookups run top to bottom, and only the first missing
        // view is reported.
        missingId: {
            // Uses the same resource id as the imageFirst lookup in HomeBannerBinding.
            id = 2131362599;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = 2131362688;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = 2131362874;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            // Uses the same resource id as the toolbar lookup in HomeBannerBinding.
            id = 2131363103;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131363183;
            ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
            if (actionText == null) {
                break missingId;
            }

            // For example, if the first five lookups succeed but titleText is missing, id is
            // 2131363243 at the break, and subtitleText is never looked up.
            id = 2131363243;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363339;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // rootView is cast to ConstraintLayout only after all seven lookups pass, so a root of
            // another type raises ClassCastException rather than the missing-view exception.
            return new ToolbarContentBinding((ConstraintLayout) rootView,
                    image,
                    contentLayout,
                    frameLayout,
                    toolbar,
                    actionText,
                    titleText,
                    subtitleText);
        }
        // Reached only through a break; getResourceName turns the id of the failed lookup into the
        // resource name in the message.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}

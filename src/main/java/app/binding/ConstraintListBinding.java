/*
 * Binds the views of one inflated layout whose root is a ConstraintLayout into typed final fields,
 * so callers reach an image, a content container, two shape buttons and three text views without
 * their own lookups. Both inflate overloads load one fixed layout resource and hand its root to
 * bind. bind resolves each child in a fixed order and either builds the instance or throws naming
 * the first missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

/**
 * 基于 ConstraintLayout 根布局的 ViewBinding。
 */
public final class ConstraintListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ShapeTextView secondaryButton;

    @NonNull
    public final TextView footerText;

    /**
     * Takes views that are already resolved; bind, the only caller here, reaches this only after
     * every lookup has returned non-null.
     */
    public ConstraintListBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView imageView,
                                 @NonNull LinearLayout contentLayout,
                                 @NonNull ShapeTextView actionButton,
                                 @NonNull TextView titleText,
                                 @NonNull TextView subtitleText,
                                 @NonNull ShapeTextView secondaryButton,
                                 @NonNull TextView footerText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintListBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params for
        // that parent but leaves insertion to the explicit addView below, so the returned view is
        // always the layout root and never the parent.
        View root = inflater.inflate(2131558661, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a child is missing the exception is thrown while the
        // root may already sit inside parent.
        return bind(root);
    }

    @NonNull
    public static ConstraintListBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so that when a lookup returns null it still names
        // the view that failed; for example, if the image view is found but the content layout is
        // not, id holds 2131362656 when control reaches the throw.
        int id = 2131362553;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = 2131362656;
            LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentLayout != null) {
                id = 2131363143;
                ShapeTextView actionButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                if (actionButton != null) {
                    id = 2131363152;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = 2131363153;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (subtitleText != null) {
                            id = 2131363302;
                            ShapeTextView secondaryButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                            if (secondaryButton != null) {
                                id = 2131363365;
                                TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (footerText != null) {
                                    // Reached only when all seven lookups succeed; the cast throws
                                    // ClassCastException if the supplied root is not a
                                    // ConstraintLayout.
                                    return new ConstraintListBinding(
                                        (ConstraintLayout) rootView,
                                        imageView,
                                        contentLayout,
                                        actionButton,
                                        titleText,
                                        subtitleText,
                                        secondaryButton,
                                        footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric ID into its resource name for the message, and
        // itself throws if that ID has no resource in the root's Resources.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}

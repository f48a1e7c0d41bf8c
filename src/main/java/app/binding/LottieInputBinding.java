/*
 * Holds typed references to the root ConstraintLayout and fifteen child views of an input layout:
 * an animation view, an edit field, icons, a nested layout, a progress bar, text labels and two
 * shape-styled buttons. Callers get an instance from one of the inflate overloads, which inflate
 * the layout and pass its root to bind. bind can also be called directly on a view tree that is
 * already inflated. bind resolves each child by ID in a fixed order and either returns a binding
 * with every field set or throws, naming the first ID it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;

public final class LottieInputBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final EditText input;

    @NonNull
    public final ImageView leftIcon;

    @NonNull
    public final ImageView rightIcon;

    @NonNull
    public final ImageView clearIcon;

    /**
     * This is a nested ConstraintLayout below the root, separate from rootView.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final ShapeTextView submitButton;

    @NonNull
    public final TextView errorText;

    /**
     * Stores the views as given without checking them; only bind guarantees that each one was
     * actually found.
     */
    public LottieInputBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView animation, @NonNull EditText input,
            @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull ImageView clearIcon,
            @NonNull ConstraintLayout container, @NonNull ProgressBar progress,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull TextView countText, @NonNull TextView hintText,
            @NonNull ShapeTextView confirmButton, @NonNull TextView cancelText,
            @NonNull ShapeTextView submitButton, @NonNull TextView errorText) {
        this.rootView = rootView;
        this.animation = animation;
        this.input = input;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.clearIcon = clearIcon;
        this.container = container;
        this.progress = progress;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.hintText = hintText;
        this.confirmButton = confirmButton;
        this.cancelText = cancelText;
        this.submitButton = submitButton;
        this.errorText = errorText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static LottieInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when the caller asks to attach. With true,
        // LayoutInflater would return the parent instead of the inflated root, and bind would then
        // search and cast the wrong view. The parent is still passed so that the root's layout
        // params come from it.
        View root = inflater.inflate(2131558611, parent, false);
        // When attachToParent is true, parent must be non-null. The view is added after inflation,
        // so the value handed to bind is still the inflated layout.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieInputBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so when a lookup fails and the block is left, id still
        // holds the ID that was missing.
        int id;
        // Breaking out of this labeled block skips the constructor call and falls through to the
        // exception below. Reaching the return means all fifteen lookups succeeded.
        missingId: {
            id = 2131361878;
            // findChildViewById searches below rootView, not rootView itself, and returns null
            // when no view has the ID. The result type is taken from the variable, so a view of
            // another type with this ID fails with a ClassCastException rather than returning
            // null.
            LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
            if (animation == null) {
                break missingId;
            }

            id = 2131362391;
            EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            id = 2131362484;
            ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
            if (leftIcon == null) {
                break missingId;
            }

            id = 2131362602;
            ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
            if (rightIcon == null) {
                break missingId;
            }

            id = 2131362609;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = 2131362645;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = 2131362881;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = 2131363172;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363173;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363174;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131363175;
            TextView hintText = ViewBindings.findChildViewById(rootView, id);
            if (hintText == null) {
                break missingId;
            }

            id = 2131363201;
            ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131363275;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = 2131363340;
            ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = 2131363402;
            TextView errorText = ViewBindings.findChildViewById(rootView, id);
            if (errorText == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a layout with any other root type fails
            // here with a ClassCastException.
            return new LottieInputBinding((ConstraintLayout) rootView, animation, input, leftIcon,
                    rightIcon, clearIcon, container, progress, titleText, subtitleText, countText,
                    hintText, confirmButton, cancelText, submitButton, errorText);
        }
        // Only the first missing view is reported. For example, if both input and errorText are
        // absent, id still holds the input ID when the block is left, and the message names that
        // resource, which getResourceName gives in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

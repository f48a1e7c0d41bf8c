/*
 * Binds a layout whose root is a ShapeConstraintLayout into typed fields for one image, three
 * shape buttons and two text views. The inflate overloads load one fixed layout resource and pass
 * its root to bind, which looks up each child in order and builds the instance only when all of
 * them exist. Otherwise it throws with the resource name of the first view it could not find.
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

/**
 * 使用 ViewBinding 绑定到 ShapeConstraintLayout 根布局。
 */
public final class ShapeConstraintBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ShapeTextView confirmButton;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ShapeTextView cancelButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeTextView submitButton;

    @NonNull
    public final TextView subtitleText;

    /**
     * The parameter order differs from the field declaration order: the image view comes before
     * the confirm button; bind passes its arguments in this constructor order.
     */
    public ShapeConstraintBinding(@NonNull ShapeConstraintLayout rootView,
                                  @NonNull ImageView imageView,
                                  @NonNull ShapeTextView confirmButton,
                                  @NonNull ShapeTextView cancelButton,
                                  @NonNull TextView titleText,
                                  @NonNull ShapeTextView submitButton,
                                  @NonNull TextView subtitleText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.titleText = titleText;
        this.submitButton = submitButton;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so layout params are only assigned once the caller
        // adds the root to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeConstraintBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // The inflater gets parent only to produce matching layout params; attachment happens
        // through addView below, so the value passed to bind is always the layout root.
        View root = inflater.inflate(2131558604, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeConstraintBinding bind(@NonNull View rootView) {
        // id always holds the ID of the current lookup, so after a null result it identifies the
        // missing view; if the image, confirm and cancel views resolve but the title does not, id
        // is 2131363181 at the throw.
        int id = 2131362623;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = 2131363167;
            ShapeTextView confirmButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
            if (confirmButton != null) {
                id = 2131363180;
                ShapeTextView cancelButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                if (cancelButton != null) {
                    id = 2131363181;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (titleText != null) {
                        id = 2131363319;
                        ShapeTextView submitButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
                        if (submitButton != null) {
                            id = 2131363339;
                            TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (subtitleText != null) {
                                // Reached only after all six child lookups succeed; a root that is
                                // not a ShapeConstraintLayout fails this cast with
                                // ClassCastException.
                                return new ShapeConstraintBinding(
                                    (ShapeConstraintLayout) rootView,
                                    imageView,
                                    confirmButton,
                                    cancelButton,
                                    titleText,
                                    submitButton,
                                    subtitleText);
                            }
                        }
                    }
                }
            }
        }
        // The message carries the resource name of the ID that failed, which getResourceName
        // resolves from the root's Resources.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}

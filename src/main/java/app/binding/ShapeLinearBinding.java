/*
 * Binds a layout rooted in a ShapeLinearLayout that holds three text views, exposing them as final
 * fields. The inflate overloads load one fixed layout and pass its root to bind, which finds the
 * three texts in order and throws naming the first one missing.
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

import com.hjq.shape.layout.ShapeLinearLayout;

/**
 * {@link ShapeLinearLayout} 的 ViewBinding 实现。
 */
public final class ShapeLinearBinding implements ViewBinding {
    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public ShapeLinearBinding(@NonNull ShapeLinearLayout rootView,
                              @NonNull TextView firstText,
                              @NonNull TextView secondText,
                              @NonNull TextView thirdText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public ShapeLinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeLinearBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller adds the root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeLinearBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // parent is used only for layout params; attaching happens through addView so the root
        // itself reaches bind.
        View root = inflater.inflate(2131558632, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeLinearBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so if the first two texts resolve but the third does
        // not, id is 2131363315 when the exception is built.
        int id = 2131363312;
        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstText != null) {
            id = 2131363314;
            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (secondText != null) {
                id = 2131363315;
                TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (thirdText != null) {
                    // The cast throws ClassCastException if the given root is not a
                    // ShapeLinearLayout.
                    return new ShapeLinearBinding((ShapeLinearLayout) rootView, firstText, secondText, thirdText);
                }
            }
        }
        // Converts the failing ID to its resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}

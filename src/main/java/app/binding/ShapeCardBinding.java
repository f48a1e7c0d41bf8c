/*
 * Binds a card layout whose root is a ShapeConstraintLayout holding two images and two text views.
 * The inflate overloads build the view tree and delegate to bind. bind finds each child by ID in
 * turn and stops at the first one missing, throwing with its resource name. Otherwise it returns a
 * binding with all four children set.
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

public final class ShapeCardBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView label;

    @NonNull
    public final ImageView arrow;

    @NonNull
    public final TextView value;

    public ShapeCardBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView icon,
            @NonNull TextView label, @NonNull ImageView arrow, @NonNull TextView value) {
        this.rootView = rootView;
        this.icon = icon;
        this.label = label;
        this.arrow = arrow;
        this.value = value;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapeCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated card root rather than the parent.
        // When attachToParent is true, the parent must be non-null, and the view is added to it
        // afterwards.
        View root = inflater.inflate(2131558668, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapeCardBinding bind(@NonNull View rootView) {
        int id;
        // Each step records its ID before the lookup, so a break leaves id pointing at the absent
        // view. For example, if icon was found but label is missing, id holds the label ID and the
        // arrow and value lookups never run.
        missingId: {
            id = 2131362581;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = 2131362587;
            TextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            id = 2131362626;
            ImageView arrow = ViewBindings.findChildViewById(rootView, id);
            if (arrow == null) {
                break missingId;
            }

            id = 2131363361;
            TextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            return new ShapeCardBinding((ShapeConstraintLayout) rootView, icon, label, arrow,
                    value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

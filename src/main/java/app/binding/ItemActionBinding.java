/*
 * Binds a list item layout that holds a title text, an action button and a further text under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each child in turn and
 * throws on the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotro.richway.R;
import com.hjq.shape.view.ShapeTextView;

public final class ItemActionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final TextView lineText;

    /**
     * Assigns the views without validation. Only bind guarantees that they come from one inflated
     * layout.
     */
    public ItemActionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
            @NonNull ShapeTextView actionButton, @NonNull TextView lineText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.lineText = lineText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed to the inflater regardless of attachToParent, so root is always the
        // inflated item itself. A given parent only supplies layout params here.
        View root = inflater.inflate(2131558889, parent, false);
        // A true flag requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActionBinding bind(@NonNull View rootView) {
        // Carries the id currently being looked up, so the failure path below can report which
        // view was absent.
        int id;
        missingId: {
            id = 2131362233;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131362324;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // This id is read from the imported R class instead of a literal, but the null check
            // and failure path treat it like the others.
            id = R.id.line;
            TextView lineText = ViewBindings.findChildViewById(rootView, id);
            if (lineText == null) {
                break missingId;
            }

            return new ItemActionBinding((ConstraintLayout) rootView, titleText, actionButton,
                    lineText);
        }
        // Reached only through a break. For example, if actionButton is null, id still holds its
        // value and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps one inflated edit screen as typed view references: two edit fields, a counter text, an
 * icon, a toolbar and two buttons under a ConstraintLayout root. Callers can use either inflate
 * overload, and both funnel into bind, or they can pass an existing view tree to bind directly.
 * bind resolves each child by id in a fixed order and stops at the first absent one, so a binding
 * it returns holds all seven children plus the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public final class InputEditBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeEditText nameInput;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ShapeEditText contentInput;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ShapeTextView saveButton;

    @NonNull
    public final ShapeTextView cancelButton;

    /**
     * Stores the views exactly as given, with no lookup or check, so code that calls this directly
     * instead of bind must supply views from the same layout itself.
     */
    public InputEditBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeEditText nameInput,
            @NonNull TextView countText, @NonNull ShapeEditText contentInput,
            @NonNull ImageView clearIcon, @NonNull Toolbar toolbar,
            @NonNull ShapeTextView saveButton, @NonNull ShapeTextView cancelButton) {
        this.rootView = rootView;
        this.nameInput = nameInput;
        this.countText = countText;
        this.contentInput = contentInput;
        this.clearIcon = clearIcon;
        this.toolbar = toolbar;
        this.saveButton = saveButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use
     * layout-specific methods without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static InputEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout root itself rather
        // than the parent. Attaching, if wanted, is done explicitly below.
        View root = inflater.inflate(2131558459, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so getRoot returns the same view in both cases.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout, or the cast in the return statement throws
     * ClassCastException.
     */
    @NonNull
    public static InputEditBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to the value that failed. For example, if the toolbar lookup returns null, the save
        // and cancel buttons are never searched and the message names the toolbar id.
        missingId: {
            id = 2131362410;
            ShapeEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = 2131362412;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = 2131362413;
            ShapeEditText contentInput = ViewBindings.findChildViewById(rootView, id);
            if (contentInput == null) {
                break missingId;
            }

            id = 2131362599;
            ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
            if (clearIcon == null) {
                break missingId;
            }

            id = 2131363103;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = 2131363292;
            ShapeTextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = 2131363293;
            ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned a view.
            return new InputEditBinding((ConstraintLayout) rootView, nameInput, countText,
                    contentInput, clearIcon, toolbar, saveButton, cancelButton);
        }
        // Turns the numeric id into its resource name so the message is readable. Only the first
        // missing view in lookup order is reported, even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a title bar layout made of a back icon, a title text and a Toolbar under a
 * ConstraintLayout root. inflate creates the tree and calls bind, which resolves the three
 * children in order and throws on the first one missing. The icon and toolbar lookups use the same
 * numeric ids as the clear icon and toolbar in InputEditBinding.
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
import androidx.loader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleBarBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Takes the views as given. Nothing here confirms they belong to one layout.
     */
    public TitleBarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backIcon,
            @NonNull TextView titleText, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so root is the title bar itself and not the parent.
        View root = inflater.inflate(2131558432, parent, false);
        // parent must be non-null when this is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TitleBarBinding bind(@NonNull View rootView) {
        // Keeps the last id tried so the failure path can report it.
        int id;
        missingId: {
            id = 2131362599;
            ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) {
                break missingId;
            }

            // This id is read from the imported R class rather than written as a literal, and its
            // lookup is checked like the others.
            id = R.id.text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363103;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // All three children are present here. The cast needs a ConstraintLayout root.
            return new TitleBarBinding((ConstraintLayout) rootView, backIcon, titleText, toolbar);
        }
        // If the title text is missing, the back icon has already been found, the toolbar is never
        // searched, and the message names the text id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

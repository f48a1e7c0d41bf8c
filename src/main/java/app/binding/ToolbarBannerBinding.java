/*
 * Binds a layout with a ConstraintLayout root holding three images and a Toolbar. The inflate
 * overloads build the view tree and pass it to bind. bind finds the four children by ID in order
 * and either returns a binding with all of them or throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotro.richway.R;

public final class ToolbarBannerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView banner;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final Toolbar toolbar;

    public ToolbarBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
            @NonNull ImageView banner, @NonNull ImageView thumbnail, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.image = image;
        this.banner = banner;
        this.thumbnail = thumbnail;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not the parent, reaches bind. Attaching,
        // when asked, is done afterwards with addView and requires a non-null parent.
        View root = inflater.inflate(2131558433, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarBannerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first ID comes from the R class constant and the rest are literals. All of them
            // go through the same record-then-look-up step, so on a break id names the missing
            // view.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = 2131362491;
            ImageView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = 2131362599;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = 2131363103;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new ToolbarBannerBinding((ConstraintLayout) rootView, image, banner, thumbnail,
                    toolbar);
        }
        // getResourceName turns the integer ID into its resource name, so the message identifies
        // the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

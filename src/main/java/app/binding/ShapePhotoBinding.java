/*
 * Binds a layout whose root is a ShapeConstraintLayout holding a photo image, a badge image, a
 * title text and a description text. Inflation goes through the inflate overloads into bind. bind
 * resolves the four children by ID in order and returns a complete binding, or throws a
 * NullPointerException naming the first absent ID.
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

public final class ShapePhotoBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final ImageView photo;

    @NonNull
    public final ImageView badge;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView description;

    public ShapePhotoBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView photo,
            @NonNull ImageView badge, @NonNull TextView title, @NonNull TextView description) {
        this.rootView = rootView;
        this.photo = photo;
        this.badge = badge;
        this.title = title;
        this.description = description;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ShapePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShapePhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // When a parent is given, it only supplies layout params here. Passing false keeps the
        // inflated root as the return value, so bind receives the card itself.
        View root = inflater.inflate(2131558612, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShapePhotoBinding bind(@NonNull View rootView) {
        int id;
        // Leaving this block by break means one lookup returned null. The code after the block
        // turns the ID still held in id into a readable resource name for the message.
        missingId: {
            id = 2131362519;
            ImageView photo = ViewBindings.findChildViewById(rootView, id);
            if (photo == null) {
                break missingId;
            }

            id = 2131362534;
            ImageView badge = ViewBindings.findChildViewById(rootView, id);
            if (badge == null) {
                break missingId;
            }

            id = 2131363338;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = 2131363350;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            // The root is cast to ShapeConstraintLayout, so binding a tree with any other root
            // type fails with a ClassCastException.
            return new ShapePhotoBinding((ShapeConstraintLayout) rootView, photo, badge, title,
                    description);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

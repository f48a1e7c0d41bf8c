/*
 * Binds a ConstraintLayout-rooted layout with two image views, a shape view and a title text into
 * final fields. Both inflate overloads end in bind. bind looks up the four children in a fixed
 * order and either returns a binding with every field set or throws a NullPointerException naming
 * the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;
import com.jalrotro.richway.R;

public final class ImageShapeViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView overlay;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final TextView title;

  /**
   * Assigns the views unchecked; only bind verifies that each one was found.
   */
  public ImageShapeViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView overlay, @NonNull ShapeView shapeView, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.overlay = overlay;
    this.shapeView = shapeView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageShapeViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageShapeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching; addView below attaches only when asked, and
    // then parent must not be null.
    View root = inflater.inflate(2131558663, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageShapeViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // This id is read from the app's R class while the rest are literals; all four are looked up
      // and checked the same way.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Each id is assigned before its lookup so a break leaves the failing id in place for the
      // error message.
      id = 2131362504;
      ImageView overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = 2131362990;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = 2131363181;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children were found; the root is cast, which fails with ClassCastException if it
      // is not a ConstraintLayout.
      return new ImageShapeViewBinding((ConstraintLayout) rootView, image, overlay, shapeView,
          title);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

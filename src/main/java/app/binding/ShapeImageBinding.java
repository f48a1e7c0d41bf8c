/*
 * Binds a ConstraintLayout-rooted layout with three images, a shape view and two text views into
 * public final fields. inflate builds the tree and bind finds the six children by id, stopping at
 * the first one absent and throwing with its resource name.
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

public final class ShapeImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ShapeView shape;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  public ShapeImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull ImageView image, @NonNull ImageView imageOne, @NonNull ShapeView shape,
      @NonNull TextView text, @NonNull TextView time) {
    this.rootView = rootView;
    this.add = add;
    this.image = image;
    this.imageOne = imageOne;
    this.shape = shape;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here since attachToRoot is false; the view joins
    // parent just when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(2131558662, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeImageBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id before searching, so whichever lookup breaks out leaves its own id
    // behind for the message below; views found before it are discarded.
    missingId: {
      id = R.id.image;
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = 2131362504;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362626;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131362990;
      ShapeView shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      id = 2131363181;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = 2131363339;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast of rootView throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ShapeImageBinding((ConstraintLayout) rootView, add, image, imageOne, shape, text,
          time);
    }
    // Resolved only on failure, so the name lookup costs nothing on the normal path and the
    // message carries a resource name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

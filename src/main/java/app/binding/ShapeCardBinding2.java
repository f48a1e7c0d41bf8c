/*
 * Binds a ShapeConstraintLayout-rooted card that holds an ImageView and two TextViews. inflate
 * builds the tree and passes it to bind, which checks the image, then titleText, then
 * subtitleText. It throws on the first one that is absent, with that view's resource name in the
 * message. Otherwise it passes all three views plus the cast root to the constructor.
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

public final class ShapeCardBinding2 implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters come title first, then subtitle, unlike the field order. Both are TextView, so
   * swapping the arguments still compiles but binds each field to the other view.
   */
  public ShapeCardBinding2(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater fit the root to it without
    // adding the root twice.
    View root = inflater.inflate(2131558625, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeCardBinding2 bind(@NonNull View rootView) {
    int id;
    // The label lets each null check jump straight to the shared error path, while id records
    // which lookup failed.
    missingId: {
      id = 2131362534;
      ImageView imageView = ViewBindings.findChildViewById(rootView, 2131362534);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363248;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131363248);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363338;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131363338);
      if (subtitleText == null) {
        break missingId;
      }

      return new ShapeCardBinding2((ShapeConstraintLayout) rootView, imageView, titleText,
          subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

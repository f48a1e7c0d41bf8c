/*
 * Turns a ShapeConstraintLayout-rooted layout into an object holding seven typed child views: two
 * ImageViews, a ShapeTextView, three TextViews and a ShapeView. Both inflate overloads end in
 * bind, which is also the entry point for a view inflated elsewhere. bind looks the children up
 * one after another and stops at the first one that is missing, reporting its resource name in a
 * NullPointerException. Only when all seven resolve is the constructor called with the cast root.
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
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ShapeDetailBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ShapeTextView shapeTextView;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Argument order matches the lookup order in bind, not the order the fields are declared in.
   * Several parameters share a type, so a misordered call still compiles.
   */
  public ShapeDetailBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView avatarView,
      @NonNull ShapeTextView shapeTextView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView descriptionText,
      @NonNull ShapeView shapeView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.avatarView = avatarView;
    this.shapeTextView = shapeTextView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.descriptionText = descriptionText;
    this.shapeView = shapeView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558626, parent, false);
    // Because attaching happens only after inflation, the root is added as the parent's last
    // child. A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the ShapeTextView lookup returns null, the two image lookups have already
    // succeeded. id holds the third id, and the four later lookups are skipped.
    missingId: {
      id = 2131362553;
      ImageView imageView = ViewBindings.findChildViewById(rootView, 2131362553);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362602;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, 2131362602);
      if (avatarView == null) {
        break missingId;
      }

      id = 2131363151;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, 2131363151);
      if (shapeTextView == null) {
        break missingId;
      }

      id = 2131363291;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131363291);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363339;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131363339);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363365;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, 2131363365);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131363447;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, 2131363447);
      if (shapeView == null) {
        break missingId;
      }

      return new ShapeDetailBinding((ShapeConstraintLayout) rootView, imageView, avatarView,
          shapeTextView, titleText, subtitleText, descriptionText, shapeView);
    }
    // getResourceName turns the stored integer id back into its package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

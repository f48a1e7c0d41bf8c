/*
 * Exposes a ConstraintLayout-rooted layout with a ShapeView, a FrameLayout, an ImageView, a
 * Toolbar, two TextViews and a ShapeTextView as final fields. inflate creates the tree, attaches
 * it if asked, then calls bind; bind can also be used alone on a view inflated elsewhere. The
 * seven lookups run in a fixed sequence. The result is either a fully populated binding or a
 * NullPointerException naming the first missing id, never a partly filled binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class ShapeToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeView shapeView;

  @NonNull
  public final ShapeTextView shapeTextView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * Constructor order follows the lookup sequence in bind. titleText, shapeTextView and
   * subtitleText arrive interleaved, so callers must match positions exactly.
   */
  public ShapeToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView shapeView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView, @NonNull Toolbar toolbar,
      @NonNull TextView titleText, @NonNull ShapeTextView shapeTextView,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.shapeView = shapeView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.shapeTextView = shapeTextView;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root's XML layout attributes into layout
    // params. Set them before adding the root elsewhere if its size matters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558445, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment must stay directly before its lookup; moving one would make the error
    // message name the wrong view.
    missingId: {
      id = 2131362225;
      ShapeView shapeView = ViewBindings.findChildViewById(rootView, 2131362225);
      if (shapeView == null) {
        break missingId;
      }

      id = 2131362471;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, 2131362471);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131362599;
      ImageView imageView = ViewBindings.findChildViewById(rootView, 2131362599);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363103;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, 2131363103);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363215;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131363215);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363257;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, 2131363257);
      if (shapeTextView == null) {
        break missingId;
      }

      id = 2131363265;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, 2131363265);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only after all seven views are found; the root cast is the last step that can
      // fail.
      return new ShapeToolbarBinding((ConstraintLayout) rootView, shapeView, frameLayout, imageView,
          toolbar, titleText, shapeTextView, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

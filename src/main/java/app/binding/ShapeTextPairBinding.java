/*
 * Binds a ShapeConstraintLayout-rooted layout with two ShapeTextViews and two TextViews into final
 * fields. Callers go through inflate, which passes the new root to bind, or call bind on a root
 * they already have. bind finds the four children in order and throws, naming the first missing
 * id, rather than return a partial binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ShapeTextPairBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView primaryButton;

  @NonNull
  public final ShapeTextView secondaryButton;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView messageLabel;

  /**
   * Stores the views as passed; bind is the route that checks each one exists.
   */
  public ShapeTextPairBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView primaryButton, @NonNull ShapeTextView secondaryButton,
      @NonNull TextView titleLabel, @NonNull TextView messageLabel) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.titleLabel = titleLabel;
    this.messageLabel = messageLabel;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeTextPairBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized from a container's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeTextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; addView below attaches only when attachToParent is true, which then
    // requires parent to be non-null.
    View root = inflater.inflate(2131558608, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeTextPairBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in the order primaryButton, secondaryButton, titleLabel, messageLabel; if the
      // first two are both missing, only primaryButton's id is reported.
      id = 2131363167;
      ShapeTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131363194;
      ShapeTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363195;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = 2131363196;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a
      // ShapeConstraintLayout.
      return new ShapeTextPairBinding((ShapeConstraintLayout) rootView, primaryButton,
          secondaryButton, titleLabel, messageLabel);
    }
    // The failing id is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

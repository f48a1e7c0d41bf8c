/*
 * Binds a list-item style layout whose LinearLayout root contains a ConstraintLayout with two
 * images, two text views and two shaped text buttons. The inflate overloads create the layout and
 * pass the root to bind. bind finds each of the seven children by resource ID in a fixed order and
 * builds the binding only when all are present. Otherwise it throws an exception naming the first
 * child it could not find. The fields are final, so each instance keeps the same views for its
 * lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

public final class ShapeItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageStart;

  @NonNull
  public final ImageView imageEnd;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView primaryButton;

  @NonNull
  public final ShapeTextView secondaryButton;

  @NonNull
  public final TextView subtitleText;

  public ShapeItemBinding2(@NonNull LinearLayout rootView, @NonNull ConstraintLayout container,
      @NonNull ImageView imageStart, @NonNull ImageView imageEnd, @NonNull TextView titleText,
      @NonNull ShapeTextView primaryButton, @NonNull ShapeTextView secondaryButton,
      @NonNull TextView subtitleText) {
    // Stores the arguments unchanged; checks for missing views live only in bind.
    this.rootView = rootView;
    this.container = container;
    this.imageStart = imageStart;
    this.imageEnd = imageEnd;
    this.titleText = titleText;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the item root rather than the parent; a parent is only
    // used for layout params here.
    View root = inflater.inflate(2131558688, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeItemBinding2 bind(@NonNull View rootView) {
    int id;
    // id records the ID of the current lookup, so after a break it names the first missing view;
    // the lookups after it are skipped.
    missingId: {
      id = 2131362288;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131362527;
      ImageView imageStart = ViewBindings.findChildViewById(rootView, id);
      if (imageStart == null) {
        break missingId;
      }

      id = 2131362553;
      ImageView imageEnd = ViewBindings.findChildViewById(rootView, id);
      if (imageEnd == null) {
        break missingId;
      }

      id = 2131363181;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363194;
      ShapeTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131363266;
      ShapeTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131363365;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // All seven lookups succeeded; casting the root throws ClassCastException if it is not a
      // LinearLayout.
      return new ShapeItemBinding2((LinearLayout) rootView, container, imageStart, imageEnd,
          titleText, primaryButton, secondaryButton, subtitleText);
    }
    // Reached by any break above; the numeric ID is turned into its resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ShapeConstraintLayout-rooted layout holding an arrow image, cancel and submit shape
 * buttons and a title text, keeping each one as a non-null final field. inflate creates the tree
 * and forwards it to bind. bind checks the four children in a fixed order and builds the binding
 * only when every one is present, so a returned instance never holds a null view.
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

public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView arrowNext;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final ShapeTextView submitButton;

  @NonNull
  public final TextView titleText;

  public ButtonBarBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView arrowNext,
      @NonNull ShapeTextView cancelButton, @NonNull ShapeTextView submitButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.arrowNext = arrowNext;
    this.cancelButton = cancelButton;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that it still gets layout params derived from parent; it
    // is added only when attachToParent is true, and addView then needs a non-null parent.
    View root = inflater.inflate(2131558627, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBarBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps to the error path with id holding the missing view's id. For
    // example, if cancelButton is absent, id is 2131363319 and submitButton and titleText are
    // never looked up.
    missingId: {
      id = 2131362623;
      ImageView arrowNext = ViewBindings.findChildViewById(rootView, id);
      if (arrowNext == null) {
        break missingId;
      }

      id = 2131363319;
      ShapeTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = 2131363320;
      ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131363339;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs only after all four children are found, so a root of another type ends in a
      // ClassCastException, not a missing-id error.
      return new ButtonBarBinding((ShapeConstraintLayout) rootView, arrowNext, cancelButton,
          submitButton, titleText);
    }
    // getResourceName converts the failing id into its readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

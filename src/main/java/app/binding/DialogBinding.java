/*
 * Binds the title, message and two buttons of the dialog layout to typed fields, over a root that
 * must be a ShapeConstraintLayout. The inflate overloads inflate the layout and pass its root to
 * bind. Bind finds the four children in order and throws an exception naming the first one that is
 * absent.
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
import com.jalrotro.richway.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView primaryButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ShapeTextView secondaryButton;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field order, and bind passes the views as primaryButton,
   * messageText, secondaryButton, titleText. The two buttons share a type, so swapping them would
   * compile and bind each button to the other's view.
   */
  public DialogBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeTextView primaryButton, @NonNull TextView messageText,
      @NonNull ShapeTextView secondaryButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.messageText = messageText;
    this.secondaryButton = secondaryButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the returned view is the dialog root and not parent; attaching
    // is done separately below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves id set to that view's ID and jumps past the return straight to the
    // error path.
    missingId: {
      id = R.id.primaryButton;
      ShapeTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      ShapeTextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so a root of the wrong type surfaces as a
      // ClassCastException rather than as the missing-view message.
      return new DialogBinding((ShapeConstraintLayout) rootView, primaryButton, messageText,
          secondaryButton, titleText);
    }
    // For example, a layout with no titleText view passes the first three checks, and the message
    // then carries the resource name of the titleText ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a dialog layout rooted in a ShapeConstraintLayout with a title, a message and two
 * ShapeTextView buttons, all required. inflate builds the tree from a layout resource and calls
 * bind. bind looks the four views up in turn and throws with the resource name of the first one
 * missing.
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

public final class MessageDialogBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeTextView button1;

  @NonNull
  public final ShapeTextView button2;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  /**
   * After the root, the parameters come as message, title, button1 and button2, the order bind
   * looks them up in.
   */
  public MessageDialogBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull TextView message, @NonNull TextView title, @NonNull ShapeTextView button1,
      @NonNull ShapeTextView button2) {
    this.rootView = rootView;
    this.button1 = button1;
    this.button2 = button2;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558616, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // message and title are resolved through R classes rather than literal IDs; title's ID comes
      // from the androidx.loader R class, so the layout must carry that same ID for the lookup to
      // succeed.
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = androidx.loader.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The two buttons are found by literal IDs and stored as button1 and button2 in lookup
      // order.
      id = 2131363167;
      ShapeTextView button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = 2131363319;
      ShapeTextView button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      return new MessageDialogBinding((ShapeConstraintLayout) rootView, message, title, button1,
          button2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout rooted in a ShapeConstraintLayout with a title, a message and a shape text view.
 * inflate builds the tree and bind looks up the three children, failing on the first missing one.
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

public final class ShapeMessageBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeTextView shape;

  public ShapeMessageBinding(@NonNull ShapeConstraintLayout rootView, @NonNull TextView message,
      @NonNull TextView title, @NonNull ShapeTextView shape) {
    this.rootView = rootView;
    this.message = message;
    this.title = title;
    this.shape = shape;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is left to the check below so both inflate overloads
    // share one path, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131558607, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run message, title, shape; with message and shape both absent the error names
    // message, since the break happens at the first miss and id is set before each search.
    missingId: {
      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363319;
      ShapeTextView shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated tree is not a
      // ShapeConstraintLayout.
      return new ShapeMessageBinding((ShapeConstraintLayout) rootView, message, title, shape);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

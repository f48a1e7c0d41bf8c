/*
 * Binds a small ConstraintLayout-rooted layout with a plain text view and a shaped text view.
 * inflate builds the view tree and defers to bind, which finds both children or throws, naming the
 * missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

public final class ShapeTextBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ShapeTextView shapeText;

  public ShapeTextBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView textView,
      @NonNull ShapeTextView shapeText) {
    this.rootView = rootView;
    this.textView = textView;
    this.shapeText = shapeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeTextBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeTextBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps the parent's layout params and leaves
    // attachment to the flag below.
    View root = inflater.inflate(2131558842, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeTextBinding3 bind(@NonNull View rootView) {
    int id;
    // The text view is looked up first; if both views were missing, its id is the one reported.
    missingId: {
      id = 2131363206;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131363343;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      // Construction happens only after both lookups succeed, and the root must be a
      // ConstraintLayout for the cast to pass.
      return new ShapeTextBinding3((ConstraintLayout) rootView, textView, shapeText);
    }
    // getResourceName turns the last tried id into a readable name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

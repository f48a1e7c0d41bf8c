/*
 * Wraps an inflated view tree whose root is a ShapeLinearLayout and exposes its shape-styled
 * button and its text label as final fields. Callers either inflate the layout, which then
 * delegates to bind, or hand an existing view straight to bind. bind resolves each child by id and
 * fails fast with a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ActionLabelBinding implements ViewBinding {
  @NonNull
  public final ShapeLinearLayout rootView;

  @NonNull
  public final ShapeTextView changeButton;

  @NonNull
  public final TextView label;

  public ActionLabelBinding(@NonNull ShapeLinearLayout rootView,
      @NonNull ShapeTextView changeButton, @NonNull TextView label) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.label = label;
  }

  @Override
  @NonNull
  public ShapeLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view; attaching is done separately below, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(2131558628, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionLabelBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labelled block and skips the constructor,
    // leaving id set to the view that was not found.
    missingId: {
      id = 2131362233;
      ShapeTextView changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      // This id comes from the imported library R class instead of a numeric literal, but it is
      // still a plain int at runtime.
      id = R.id.text;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ActionLabelBinding((ShapeLinearLayout) rootView, changeButton, label);
    }
    // The message ends with the id's full resource name, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated layout whose LinearLayout root holds one required ShapeTextView, exposing both
 * as final fields. Callers either inflate the layout resource through inflate, which then calls
 * bind, or pass an already inflated view straight to bind, which fails fast when the button is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

public final class ActionButtonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeTextView btnAction;

  public ActionButtonBinding(@NonNull LinearLayout rootView, @NonNull ShapeTextView btnAction) {
    this.rootView = rootView;
    this.btnAction = btnAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below only when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(2131558682, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionButtonBinding bind(@NonNull View rootView) {
    int id = 2131362589;
    ShapeTextView btnAction = ViewBindings.findChildViewById(rootView, id);
    if (btnAction == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The missing view is reported by its resource name from getResourceName rather than by the
      // raw integer.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the view given to bind is a LinearLayout; any other root type throws
    // ClassCastException.
    return new ActionButtonBinding((LinearLayout) rootView, btnAction);
  }
}

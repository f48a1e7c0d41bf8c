/*
 * Binds a LinearLayout-rooted layout holding an image and a Toolbar. inflate creates the tree and
 * passes it to bind, which requires both children and throws with the name of the first one not
 * found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Toolbar toolbar;

  public ToolbarImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still gets the parent's layout params; a true flag
    // with a null parent fails in addView.
    View root = inflater.inflate(2131558437, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarImageBinding bind(@NonNull View rootView) {
    int id;
    // id carries the lookup in progress out of the block, so the message below names exactly the
    // child that was missing.
    missingId: {
      id = 2131362599;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363103;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout here; a root of any other type throws ClassCastException.
      return new ToolbarImageBinding((LinearLayout) rootView, imageView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

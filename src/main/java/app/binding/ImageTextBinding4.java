/*
 * Binds a ConstraintLayout-rooted layout to typed fields for its root, an ImageView and a
 * TextView. The inflate overloads hand the new view to bind, which looks up each required child in
 * a fixed order. It then either builds the binding or throws, naming the first id it could not
 * find. The root is exposed twice, as rootView and as contentLayout, and both hold the same
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ImageTextBinding4(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558581, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding4 bind(@NonNull View rootView) {
    // The cast comes first, so a root of any other type fails with ClassCastException before any
    // child lookup runs.
    ConstraintLayout contentLayout = (ConstraintLayout) rootView;

    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the id
    // that was not found. For example, a missing TextView leaves the second id for the error
    // message.
    missingId: {
      id = 2131362542;
      ImageView imageView = ViewBindings.findChildViewById(rootView, 2131362542);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363190;
      TextView textView = ViewBindings.findChildViewById(rootView, 2131363190);
      if (textView == null) {
        break missingId;
      }

      return new ImageTextBinding4(contentLayout, contentLayout, imageView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a layout whose root is a RelativeLayout containing one required ImageView. inflate
 * produces the view and passes it to bind, which checks for the image first and only then casts
 * the root. The root is stored both as rootView and as contentLayout, so the two fields always
 * refer to the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RelativeImageBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout contentLayout;

  public RelativeImageBinding3(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout contentLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeImageBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeImageBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558867, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeImageBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362507;
      ImageView imageView = ViewBindings.findChildViewById(rootView, 2131362507);
      if (imageView == null) {
        break missingId;
      }

      // Casting after the image lookup means a missing image is reported by its id even when the
      // root type is also wrong.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      return new RelativeImageBinding3(contentLayout, imageView, contentLayout);
    }
    // Reached only through the break; id then holds the image's id, since that is the only
    // required lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

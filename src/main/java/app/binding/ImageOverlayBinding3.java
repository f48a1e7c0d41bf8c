/*
 * Binds a RelativeLayout root with a single ImageView child. The root is exposed twice, as
 * rootView and as containerLayout. Inflating goes through bind, which looks up only the image and
 * throws an exception naming its ID if it is absent.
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

import com.jalrotro.richway.R;

public final class ImageOverlayBinding3 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final ImageView imageView;

  /**
   * imageView comes before containerLayout here, unlike the field order. Bind passes the same root
   * object as the first and third arguments, so for bindings made by bind, rootView and
   * containerLayout are always the same object.
   */
  public ImageOverlayBinding3(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout containerLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOverlayBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageOverlayBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.image_overlay_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOverlayBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      // Only the image needs a lookup. findChildViewById searches below the root and would not
      // match the root's own ID anyway.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root layout doubles as the container.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      // Reaching this line means the root cast above has succeeded; a root that is not a
      // RelativeLayout throws a ClassCastException there, not the missing-view error.
      return new ImageOverlayBinding3(containerLayout, imageView, containerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

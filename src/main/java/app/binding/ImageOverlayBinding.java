/*
 * Wraps a layout whose RelativeLayout root contains one required ImageView. inflate builds the
 * tree and bind finds the image below the root, throwing a NullPointerException naming the id if
 * it is absent. The root is exposed twice, as rootView and overlayContainer, both referencing the
 * same object.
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

public final class ImageOverlayBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final RelativeLayout overlayContainer;

  public ImageOverlayBinding(@NonNull RelativeLayout rootView, @NonNull ImageView overlayImage,
      @NonNull RelativeLayout overlayContainer) {
    this.rootView = rootView;
    this.overlayImage = overlayImage;
    this.overlayContainer = overlayContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root, not parent, reaches bind; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(2131558864, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOverlayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362507;
      ImageView overlayImage = ViewBindings.findChildViewById(rootView, id);
      if (overlayImage == null) {
        break missingId;
      }

      // The root view doubles as the overlay container.
      RelativeLayout overlayContainer = (RelativeLayout) rootView;

      // Both RelativeLayout casts apply to the same rootView, so a root of any other type throws
      // ClassCastException here.
      return new ImageOverlayBinding((RelativeLayout) rootView, overlayImage, overlayContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the image_overlay_2 layout, a RelativeLayout root with one required image child. Both
 * inflate overloads end in bind, which looks up that child. bind throws at once if the child is
 * absent; otherwise it builds the binding from the root and the image.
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

public final class ImageOverlayBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout container;

  public ImageOverlayBinding2(@NonNull RelativeLayout root, @NonNull ImageView iconImage,
      @NonNull RelativeLayout container) {
    this.root = root;
    this.iconImage = iconImage;
    this.container = container;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageOverlayBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageOverlayBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the overlay root itself for bind, and the
    // optional addView then attaches it. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.image_overlay_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageOverlayBinding2 bind(@NonNull View rootView) {
    // With a single required child, no labeled block or id variable is needed, and the failure is
    // handled inline.
    ImageView iconImage = ViewBindings.findChildViewById(rootView, R.id.icon_image);
    if (iconImage == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.icon_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root layout doubles as the container field.
    RelativeLayout container = (RelativeLayout) rootView;

    // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after the
    // image lookup has succeeded.
    return new ImageOverlayBinding2((RelativeLayout) rootView, iconImage, container);
  }
}

/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root, two
 * ShapeImageViews, two ImageViews and two TextViews. Both inflate overloads inflate the layout and
 * then call bind, and bind also accepts a view the caller inflated. bind looks up each child by
 * id, then builds the holder or throws if any child is absent.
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

import com.hjq.shape.view.ShapeImageView;
import com.jalrotro.richway.R;

public final class ImageTextBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView thumbImage;

  @NonNull
  public final ShapeImageView bannerImage;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * Stores the views as given, without lookup or null checks; bind calls it only after every
   * lookup has returned a view.
   */
  public ImageTextBinding2(@NonNull ConstraintLayout rootView, @NonNull ShapeImageView thumbImage,
      @NonNull ShapeImageView bannerImage, @NonNull ImageView checkImage,
      @NonNull ImageView closeImage, @NonNull TextView labelText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.thumbImage = thumbImage;
    this.bannerImage = bannerImage;
    this.checkImage = checkImage;
    this.closeImage = closeImage;
    this.labelText = labelText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view. The addView below attaches it only when asked, and then parent must
    // be non-null.
    View root = inflater.inflate(2131558680, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching, so a null result that breaks out of this block
    // leaves id naming the missing view.
    missingId: {
      id = R.id.image;
      ShapeImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = 2131362492;
      ShapeImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = 2131362613;
      ImageView checkImage = ViewBindings.findChildViewById(rootView, id);
      if (checkImage == null) {
        break missingId;
      }

      id = 2131362626;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = 2131363203;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131363269;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      return new ImageTextBinding2((ConstraintLayout) rootView, thumbImage, bannerImage, checkImage,
          closeImage, labelText, valueText);
    }
    // Lookups stop at the first absent view, so only that id is turned into a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

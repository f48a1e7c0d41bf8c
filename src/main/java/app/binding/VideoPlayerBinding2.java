/*
 * Binds a layout whose root is a ConstraintLayout and that holds a FrameLayout, an ImageView, a
 * SurfaceView, a Toolbar, a TextView and a ShapeTextView. inflate inflates the layout resource and
 * passes the root to bind. bind finds each child in a fixed order and throws a
 * NullPointerException naming the first id that is not present. Callers then work with the public
 * final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

public final class VideoPlayerBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeTextView actionButton;

  public VideoPlayerBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageView,
      @NonNull SurfaceView surfaceView, @NonNull Toolbar toolbar, @NonNull TextView titleText,
      @NonNull ShapeTextView actionButton) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageView = imageView;
    this.surfaceView = surfaceView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind gets the new root rather than the parent. The manual
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558462, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding2 bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block, so later ids are skipped and only the first
    // missing view is reported.
    missingId: {
      id = 2131362440;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // The same id value is bound as badgeImage in BannerHomeBinding; here it fills the imageView
      // field.
      id = 2131362599;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363046;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = 2131363103;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363339;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The ShapeTextView is looked up last, so it is only checked once the other five views have
      // been found.
      id = 2131363360;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The arguments follow the constructor's field order. The root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new VideoPlayerBinding2((ConstraintLayout) rootView, frameLayout, imageView,
          surfaceView, toolbar, titleText, actionButton);
    }
    // The message names the id left in id at the break, for example the SurfaceView's resource
    // name if the frame and image were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds twelve views of one layout rooted in a ShapeConstraintLayout: two frames, five images,
 * three plain text views, one shape text view and the root. The inflate overloads create the tree
 * and pass it to bind, which checks each child in turn and throws as soon as one is missing, so a
 * binding returned by bind holds all eleven children. Callers then read the public final fields;
 * the binding keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class ShapeFrameBinding implements ViewBinding {
  /**
   * The same object bind received, cast; getRoot returns it, and it is what the inflate overloads
   * add to a parent.
   */
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final FrameLayout frameSample;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageSelectorBg;

  @NonNull
  public final ImageView imageSelectorBorder;

  @NonNull
  public final ImageView imageShapeBg;

  @NonNull
  public final ImageView imageShapeBorder;

  @NonNull
  public final TextView removeFrame;

  @NonNull
  public final TextView removeFrameSample;

  @NonNull
  public final ShapeTextView reviewContent;

  @NonNull
  public final TextView time;

  /**
   * The constructor only stores its arguments and does not check them, so callers outside bind
   * must supply non-null views themselves.
   */
  public ShapeFrameBinding(@NonNull ShapeConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull FrameLayout frameSample, @NonNull ImageView image,
      @NonNull ImageView imageSelectorBg, @NonNull ImageView imageSelectorBorder,
      @NonNull ImageView imageShapeBg, @NonNull ImageView imageShapeBorder,
      @NonNull TextView removeFrame, @NonNull TextView removeFrameSample,
      @NonNull ShapeTextView reviewContent, @NonNull TextView time) {
    this.rootView = rootView;
    this.frame = frame;
    this.frameSample = frameSample;
    this.image = image;
    this.imageSelectorBg = imageSelectorBg;
    this.imageSelectorBorder = imageSelectorBorder;
    this.imageShapeBg = imageShapeBg;
    this.imageShapeBorder = imageShapeBorder;
    this.removeFrame = removeFrame;
    this.removeFrameSample = removeFrameSample;
    this.reviewContent = reviewContent;
    this.time = time;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapeFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapeFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater never attaches the view itself; attachToParent decides
    // whether parent.addView runs, and true with a null parent throws NullPointerException.
    View root = inflater.inflate(2131558634, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapeFrameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order of the fields and each sets id first; for example, if frame and
    // frameSample are found but image is not, the break leaves id at the image id and the two
    // frames found so far are dropped.
    missingId: {
      id = 2131362439;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131362447;
      FrameLayout frameSample = ViewBindings.findChildViewById(rootView, id);
      if (frameSample == null) {
        break missingId;
      }

      id = 2131362509;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362510;
      ImageView imageSelectorBg = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectorBg == null) {
        break missingId;
      }

      id = 2131362548;
      ImageView imageSelectorBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageSelectorBorder == null) {
        break missingId;
      }

      id = 2131362549;
      ImageView imageShapeBg = ViewBindings.findChildViewById(rootView, id);
      if (imageShapeBg == null) {
        break missingId;
      }

      id = 2131362623;
      ImageView imageShapeBorder = ViewBindings.findChildViewById(rootView, id);
      if (imageShapeBorder == null) {
        break missingId;
      }

      id = 2131363157;
      TextView removeFrame = ViewBindings.findChildViewById(rootView, id);
      if (removeFrame == null) {
        break missingId;
      }

      id = 2131363321;
      TextView removeFrameSample = ViewBindings.findChildViewById(rootView, id);
      if (removeFrameSample == null) {
        break missingId;
      }

      id = 2131363328;
      ShapeTextView reviewContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewContent == null) {
        break missingId;
      }

      id = 2131363339;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      return new ShapeFrameBinding((ShapeConstraintLayout) rootView, frame, frameSample, image,
          imageSelectorBg, imageSelectorBorder, imageShapeBg, imageShapeBorder, removeFrame,
          removeFrameSample, reviewContent, time);
    }
    // getResourceName turns the numeric id into its resource name so the message names the missing
    // view; the exception is NullPointerException, an unchecked type, so callers need not catch
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

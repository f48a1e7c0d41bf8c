/*
 * Binds a layout whose root is a ShapeConstraintLayout containing a ShapeImageView, two plain
 * ImageViews, a ShapeView overlay and two text views. bind checks the root type first, then looks
 * up each child by id in a fixed order and throws naming the first missing one; the inflate
 * overloads feed a freshly inflated root into bind. rootView and contentLayout hold the same root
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.jalrotro.richway.R;

public final class ImageShapeBinding implements ViewBinding {
   @NonNull
   public final ShapeConstraintLayout rootView;

   @NonNull
   public final ShapeConstraintLayout contentLayout;

   @NonNull
   public final ShapeImageView shapeImage;

   @NonNull
   public final ImageView firstImage;

   @NonNull
   public final ImageView secondImage;

   @NonNull
   public final ShapeView overlayView;

   @NonNull
   public final TextView textView;

   @NonNull
   public final ShapeTextView shapeText;

   public ImageShapeBinding(@NonNull ShapeConstraintLayout rootView, @NonNull ShapeConstraintLayout contentLayout, @NonNull ShapeImageView shapeImage, @NonNull ImageView firstImage, @NonNull ImageView secondImage, @NonNull ShapeView overlayView, @NonNull TextView textView, @NonNull ShapeTextView shapeText) {
      this.rootView = rootView;
      this.contentLayout = contentLayout;
      this.shapeImage = shapeImage;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.overlayView = overlayView;
      this.textView = textView;
      this.shapeText = shapeText;
   }

   @NonNull
   public static ImageShapeBinding bind(@NonNull View view) {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException even when children are also missing; the result is later passed as
      // contentLayout.
      ShapeConstraintLayout contentLayout = (ShapeConstraintLayout)view;
      // id records the lookup being attempted and is left at the failing step when a child is
      // absent.
      int id = R.id.image;
      ShapeImageView shapeImage = ViewBindings.findChildViewById(view, R.id.image);
      if (shapeImage != null) {
         id = 2131362502;
         ImageView firstImage = ViewBindings.findChildViewById(view, 2131362502);
         if (firstImage != null) {
            id = 2131362504;
            ImageView secondImage = ViewBindings.findChildViewById(view, 2131362504);
            if (secondImage != null) {
               id = 2131362990;
               ShapeView overlayView = ViewBindings.findChildViewById(view, 2131362990);
               if (overlayView != null) {
                  id = 2131363139;
                  TextView textView = ViewBindings.findChildViewById(view, 2131363139);
                  if (textView != null) {
                     id = 2131363200;
                     ShapeTextView shapeText = ViewBindings.findChildViewById(view, 2131363200);
                     if (shapeText != null) {
                        // view is cast again for rootView, giving the same instance as
                        // contentLayout.
                        return new ImageShapeBinding((ShapeConstraintLayout)view, contentLayout, shapeImage, firstImage, secondImage, overlayView, textView, shapeText);
                     }
                  }
               }
            }
         }
      }

      // Only reached on a missing child; the message carries that child's resource entry name, for
      // example the secondImage id if the two earlier lookups succeeded.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ImageShapeBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @Override
   @NonNull
   public ShapeConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ImageShapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated detached so bind receives the layout root rather than parent; with attachToParent
      // true, parent must be non-null and the view is added before bind runs, so a bind failure
      // leaves it attached.
      View view = inflater.inflate(2131558660, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}

/*
 * Binds a ShapeConstraintLayout card with one image and three text views. bind looks up the four
 * children by id, keeping the current id so a missing child is reported by its resource name, and
 * the inflate overloads inflate the layout and hand its root to bind.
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

public final class ShapeLayoutBinding2 implements ViewBinding {
   @NonNull
   public final ShapeConstraintLayout rootView;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   @NonNull
   public final TextView detailText;

   public ShapeLayoutBinding2(@NonNull ShapeConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView detailText) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.detailText = detailText;
   }

   @NonNull
   public static ShapeLayoutBinding2 bind(@NonNull View view) {
      // Lookups run image, title, subtitle, detail; the first null ends the chain with id still
      // holding that child's id for the exception.
      int id = 2131362534;
      ImageView imageView = ViewBindings.findChildViewById(view, 2131362534);
      if (imageView != null) {
         id = 2131363338;
         TextView titleText = ViewBindings.findChildViewById(view, 2131363338);
         if (titleText != null) {
            id = 2131363339;
            TextView subtitleText = ViewBindings.findChildViewById(view, 2131363339);
            if (subtitleText != null) {
               id = 2131363352;
               TextView detailText = ViewBindings.findChildViewById(view, 2131363352);
               if (detailText != null) {
                  // The root is cast to ShapeConstraintLayout only after all four children are
                  // found, so a wrong root type surfaces as ClassCastException here.
                  return new ShapeLayoutBinding2((ShapeConstraintLayout)view, imageView, titleText, subtitleText, detailText);
               }
            }
         }
      }

      // getResourceName resolves the remembered id for the message and throws
      // Resources.NotFoundException itself if the id is unknown.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ShapeLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @Override
   @NonNull
   public ShapeConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ShapeLayoutBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so the layout root is returned for bind; parent is needed only when
      // attachToParent is true, and must then be non-null.
      View view = inflater.inflate(2131558631, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}

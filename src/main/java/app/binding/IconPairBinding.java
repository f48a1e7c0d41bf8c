/*
 * Binds a ConstraintLayout row holding two images and a text label, found by resource id in bind;
 * the inflate overloads inflate the layout and then run bind on it, so a returned binding has all
 * three children.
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

import com.jalrotro.richway.R;

public final class IconPairBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageView iconImage;

   @NonNull
   public final ImageView secondImage;

   @NonNull
   public final TextView label;

   public IconPairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconImage, @NonNull ImageView secondImage, @NonNull TextView label) {
      this.rootView = rootView;
      this.iconImage = iconImage;
      this.secondImage = secondImage;
      this.label = label;
   }

   @NonNull
   public static IconPairBinding bind(@NonNull View view) {
      // id tracks the lookup in progress so the exception below names the first child that was not
      // found; the first lookup uses the named R.id.image constant, the rest raw ids.
      int id = R.id.image;
      ImageView iconImage = ViewBindings.findChildViewById(view, R.id.image);
      if (iconImage != null) {
         id = 2131362504;
         ImageView secondImage = ViewBindings.findChildViewById(view, 2131362504);
         if (secondImage != null) {
            id = 2131363269;
            TextView label = ViewBindings.findChildViewById(view, 2131363269);
            if (label != null) {
               // The root view is cast only after every child is found; a root of another type
               // throws ClassCastException here.
               return new IconPairBinding((ConstraintLayout)view, iconImage, secondImage, label);
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static IconPairBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static IconPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToRoot false so the returned view is the layout root, then added to
      // parent by hand when requested; parent must be non-null in that case.
      View view = inflater.inflate(2131558705, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}

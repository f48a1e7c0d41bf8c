/*
 * Binds a ConstraintLayout holding an image, two ShapeTextViews and a text label. bind resolves
 * the four children by id in order and either returns a binding with all of them or throws with
 * the name of the first one missing; the inflate overloads produce the view that bind receives.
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

import com.hjq.shape.view.ShapeTextView;

public final class ShapeTextPairBinding3 implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final ShapeTextView firstShapeText;

   @NonNull
   public final ShapeTextView secondShapeText;

   @NonNull
   public final TextView label;

   /**
    * Stores the views unchecked; only bind ensures none of them is null.
    */
   public ShapeTextPairBinding3(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull ShapeTextView firstShapeText, @NonNull ShapeTextView secondShapeText, @NonNull TextView label) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.firstShapeText = firstShapeText;
      this.secondShapeText = secondShapeText;
      this.label = label;
   }

   @NonNull
   public static ShapeTextPairBinding3 bind(@NonNull View view) {
      // id is updated before each lookup, so if for example firstShapeText is missing, the message
      // names that id and the later two children are never looked up.
      int id = 2131362623;
      ImageView imageView = ViewBindings.findChildViewById(view, 2131362623);
      if (imageView != null) {
         id = 2131363167;
         ShapeTextView firstShapeText = ViewBindings.findChildViewById(view, 2131363167);
         if (firstShapeText != null) {
            id = 2131363180;
            ShapeTextView secondShapeText = ViewBindings.findChildViewById(view, 2131363180);
            if (secondShapeText != null) {
               id = 2131363181;
               TextView label = ViewBindings.findChildViewById(view, 2131363181);
               if (label != null) {
                  // Reached only when every lookup succeeded; the root must be a ConstraintLayout
                  // or this cast throws ClassCastException.
                  return new ShapeTextPairBinding3((ConstraintLayout)view, imageView, firstShapeText, secondShapeText, label);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ShapeTextPairBinding3 inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ShapeTextPairBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching so the returned view is the layout root; when attachToParent is
      // true it is added to parent, which must then be non-null, before bind checks its children.
      View view = inflater.inflate(2131558605, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}

/*
 * Binds a ConstraintLayout root containing a ShapeView, an image, a RecyclerView, a Toolbar and
 * two text views. It searches for exactly the same child ids, in the same order, as
 * ToolbarListBinding, and differs only in the layout resource its inflate overload loads. Either
 * inflate overload ends in bind, which returns a binding with all six children or throws naming
 * the first one it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeView;

public final class ToolbarListPanelBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;

   @NonNull
   public final ShapeView shapeView;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final RecyclerView recyclerView;

   @NonNull
   public final Toolbar toolbar;

   @NonNull
   public final TextView titleText;

   @NonNull
   public final TextView subtitleText;

   /**
    * Assigns the views unchanged; bind is the path shown that checks each was found before calling
    * this.
    */
   public ToolbarListPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView shapeView, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull TextView subtitleText) {
      this.rootView = rootView;
      this.shapeView = shapeView;
      this.imageView = imageView;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @NonNull
   public static ToolbarListPanelBinding bind(@NonNull View view) {
      // The lookup order is shape view, image, recycler, toolbar, title, subtitle; id always names
      // the step being tried, so the exception reports the first missing child.
      int id = 2131362225;
      ShapeView shapeView = ViewBindings.findChildViewById(view, 2131362225);
      if (shapeView != null) {
         id = 2131362599;
         ImageView imageView = ViewBindings.findChildViewById(view, 2131362599);
         if (imageView != null) {
            id = 2131362910;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, 2131362910);
            if (recyclerView != null) {
               id = 2131363103;
               Toolbar toolbar = ViewBindings.findChildViewById(view, 2131363103);
               if (toolbar != null) {
                  id = 2131363301;
                  TextView titleText = ViewBindings.findChildViewById(view, 2131363301);
                  if (titleText != null) {
                     id = 2131363339;
                     TextView subtitleText = ViewBindings.findChildViewById(view, 2131363339);
                     if (subtitleText != null) {
                        // A root that is not a ConstraintLayout makes this cast throw
                        // ClassCastException, after all lookups have passed.
                        return new ToolbarListPanelBinding((ConstraintLayout)view, shapeView, imageView, recyclerView, toolbar, titleText, subtitleText);
                     }
                  }
               }
            }
         }
      }

      // Reached only through a null lookup; getResourceName itself throws
      // Resources.NotFoundException for an id it does not know.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ToolbarListPanelBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ToolbarListPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated detached so bind gets the layout root; if attachToParent is true the view is
      // added to parent first, so a later bind failure leaves it in parent, and parent must not be
      // null.
      View view = inflater.inflate(2131558451, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}

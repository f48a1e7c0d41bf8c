/*
 * Binds a screen layout whose ConstraintLayout root holds a ShapeView, an image, a RecyclerView, a
 * Toolbar and title and subtitle text views. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, and pass the root to bind, which finds each child by id in a
 * fixed order. A binding returned by bind therefore has every field set; a missing child raises
 * NullPointerException naming its resource.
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

public final class ToolbarListBinding implements ViewBinding {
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

   public ToolbarListBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeView shapeView, @NonNull ImageView imageView, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull TextView subtitleText) {
      this.rootView = rootView;
      this.shapeView = shapeView;
      this.imageView = imageView;
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
   }

   @NonNull
   public static ToolbarListBinding bind(@NonNull View view) {
      // id follows the lookup in progress; when, say, the RecyclerView is absent, the chain exits
      // with id still set to its id and the Toolbar and text lookups are skipped.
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
                        // The root is cast to ConstraintLayout only after all six children are
                        // found.
                        return new ToolbarListBinding((ConstraintLayout)view, shapeView, imageView, recyclerView, toolbar, titleText, subtitleText);
                     }
                  }
               }
            }
         }
      }

      // Builds the message from the resource entry name of the failing id; an id unknown to the
      // resources makes getResourceName throw instead.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater) {
      // Uses no parent and no attach, so layout params on the root are not resolved against a
      // container.
      return inflate(inflater, null, false);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ToolbarListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot false keeps the return value the layout root; addView below requires parent
      // to be non-null whenever attachToParent is true.
      View view = inflater.inflate(2131558452, parent, false);
      if (attachToParent) {
         parent.addView(view);
      }

      return bind(view);
   }
}

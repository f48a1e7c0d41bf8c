/*
 * Wraps a clock panel layout whose root is a RelativeLayout, holding typed references to five
 * TextClock widgets, four labels, several icons and nested layouts. Callers either use one of the
 * inflate overloads, which delegate to bind, or call bind on a view they inflated themselves. bind
 * resolves each child by resource id in a fixed order and either returns a fully populated
 * instance or throws, so every field of a binding built by bind is non-null. The root object is
 * stored twice, as rootView and as contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClockPanelBinding2 implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final LinearLayout headerLayout;

   @NonNull
   public final ImageView leftIcon;

   @NonNull
   public final ImageView rightIcon;

   @NonNull
   public final RelativeLayout bottomLayout;

   /**
    * Same object as rootView, because bind passes the root view cast to RelativeLayout for both
    * parameters.
    */
   @NonNull
   public final RelativeLayout contentLayout;

   @NonNull
   public final LinearLayout footerLayout;

   @NonNull
   public final ImageView footerIcon;

   @NonNull
   public final TextClock clockOne;

   @NonNull
   public final TextView labelOne;

   @NonNull
   public final TextView labelTwo;

   @NonNull
   public final TextClock clockTwo;

   @NonNull
   public final TextClock clockThree;

   @NonNull
   public final TextView labelThree;

   @NonNull
   public final TextClock clockFour;

   @NonNull
   public final TextView labelFour;

   @NonNull
   public final TextClock clockFive;

   @NonNull
   public final ImageView badgeIcon;

   @NonNull
   public final TextView badgeText;

   /**
    * Assigns the views unchanged; bind is the path shown that checks each one was found before
    * calling this.
    */
   public ClockPanelBinding2(@NonNull RelativeLayout rootView, @NonNull LinearLayout headerLayout, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout contentLayout, @NonNull LinearLayout footerLayout, @NonNull ImageView footerIcon, @NonNull TextClock clockOne, @NonNull TextView labelOne, @NonNull TextView labelTwo, @NonNull TextClock clockTwo, @NonNull TextClock clockThree, @NonNull TextView labelThree, @NonNull TextClock clockFour, @NonNull TextView labelFour, @NonNull TextClock clockFive, @NonNull ImageView badgeIcon, @NonNull TextView badgeText) {
      this.rootView = rootView;
      this.headerLayout = headerLayout;
      this.leftIcon = leftIcon;
      this.rightIcon = rightIcon;
      this.bottomLayout = bottomLayout;
      this.contentLayout = contentLayout;
      this.footerLayout = footerLayout;
      this.footerIcon = footerIcon;
      this.clockOne = clockOne;
      this.labelOne = labelOne;
      this.labelTwo = labelTwo;
      this.clockTwo = clockTwo;
      this.clockThree = clockThree;
      this.labelThree = labelThree;
      this.clockFour = clockFour;
      this.labelFour = labelFour;
      this.clockFive = clockFive;
      this.badgeIcon = badgeIcon;
      this.badgeText = badgeText;
   }

   @NonNull
   public static ClockPanelBinding2 bind(@NonNull View view) {
      // id always holds the id of the lookup being tried, so when the chain breaks it names the
      // first missing child; for example, if headerLayout and leftIcon are found but rightIcon is
      // not, id still holds the rightIcon lookup id at exit.
      int id = 2131362479;
      // findChildViewById returns null when no matching child exists, which drops control out of
      // the nested ifs to the throw below and skips every later lookup.
      LinearLayout headerLayout = ViewBindings.findChildViewById(view, 2131362479);
      if (headerLayout != null) {
         id = 2131362503;
         ImageView leftIcon = ViewBindings.findChildViewById(view, 2131362503);
         if (leftIcon != null) {
            id = 2131362507;
            ImageView rightIcon = ViewBindings.findChildViewById(view, 2131362507);
            if (rightIcon != null) {
               id = 2131362573;
               RelativeLayout bottomLayout = ViewBindings.findChildViewById(view, 2131362573);
               if (bottomLayout != null) {
                  // The root itself becomes contentLayout; this cast is reached only after the
                  // first four lookups succeed, so a root that is not a RelativeLayout throws
                  // ClassCastException here rather than the missing-view error.
                  RelativeLayout contentLayout = (RelativeLayout)view;
                  id = 2131363109;
                  LinearLayout footerLayout = ViewBindings.findChildViewById(view, 2131363109);
                  if (footerLayout != null) {
                     id = 2131363156;
                     ImageView footerIcon = ViewBindings.findChildViewById(view, 2131363156);
                     if (footerIcon != null) {
                        id = 2131363159;
                        TextClock clockOne = ViewBindings.findChildViewById(view, 2131363159);
                        if (clockOne != null) {
                           id = 2131363161;
                           TextView labelOne = ViewBindings.findChildViewById(view, 2131363161);
                           if (labelOne != null) {
                              id = 2131363178;
                              TextView labelTwo = ViewBindings.findChildViewById(view, 2131363178);
                              if (labelTwo != null) {
                                 id = 2131363190;
                                 TextClock clockTwo = ViewBindings.findChildViewById(view, 2131363190);
                                 if (clockTwo != null) {
                                    id = 2131363232;
                                    TextClock clockThree = ViewBindings.findChildViewById(view, 2131363232);
                                    if (clockThree != null) {
                                       id = 2131363254;
                                       TextView labelThree = ViewBindings.findChildViewById(view, 2131363254);
                                       if (labelThree != null) {
                                          id = 2131363259;
                                          TextClock clockFour = ViewBindings.findChildViewById(view, 2131363259);
                                          if (clockFour != null) {
                                             id = 2131363262;
                                             TextView labelFour = ViewBindings.findChildViewById(view, 2131363262);
                                             if (labelFour != null) {
                                                id = 2131363307;
                                                TextClock clockFive = ViewBindings.findChildViewById(view, 2131363307);
                                                if (clockFive != null) {
                                                   id = 2131363327;
                                                   ImageView badgeIcon = ViewBindings.findChildViewById(view, 2131363327);
                                                   if (badgeIcon != null) {
                                                      id = 2131363373;
                                                      TextView badgeText = ViewBindings.findChildViewById(view, 2131363373);
                                                      if (badgeText != null) {
                                                         // contentLayout fills both the rootView and
                                                         // contentLayout slots, so getRoot returns the same
                                                         // view that was handed to bind.
                                                         return new ClockPanelBinding2(contentLayout, headerLayout, leftIcon, rightIcon, bottomLayout, contentLayout, footerLayout, footerIcon, clockOne, labelOne, labelTwo, clockTwo, clockThree, labelThree, clockFour, labelFour, clockFive, badgeIcon, badgeText);
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when some lookup returned null; getResourceName turns the remembered id into
      // its resource entry name for the message, and throws Resources.NotFoundException itself if
      // the id is not a known resource.
      String resourceName = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ClockPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent and no attach, so the root's layout params from the layout file
      // are not resolved against any container.
      return inflate(inflater, null, false);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ClockPanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation is always detached (attachToRoot false) and the view is added by hand
      // afterwards, so inflate returns the layout root itself rather than the parent, which is the
      // view bind needs to cast and search.
      View view = inflater.inflate(2131558876, parent, false);
      // When attachToParent is true, parent must be non-null; addView then uses the layout params
      // that inflation derived from parent.
      if (attachToParent) {
         parent.addView(view);
      }

      // bind runs after any addView, so if a child is missing the exception is thrown with the
      // view already attached to parent.
      return bind(view);
   }
}

/*
 * Binds a ConstraintLayout screen that nests a second ConstraintLayout, a ViewPager2, two
 * ImageViews, a ShapeLinearLayout and two TextViews. Unlike bindings that reuse the root,
 * contentLayout here is a separate child found by its own id. bind resolves all seven children in
 * sequence and builds the binding only when every lookup succeeds. The first gap ends the search
 * and throws a NullPointerException with that child's resource name. inflate is a thin front end
 * that creates the view and passes it to bind.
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
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeLinearLayout;

public final class ShapePagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ShapeLinearLayout linearLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * There are eight positional parameters, several of the same type. Keep call sites in this
   * order, or views land in the wrong fields without any error.
   */
  public ShapePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ViewPager2 viewPager,
      @NonNull ImageView iconView, @NonNull ImageView arrowView,
      @NonNull ShapeLinearLayout linearLayout, @NonNull TextView titleText,
      @NonNull TextView descriptionText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.viewPager = viewPager;
    this.iconView = iconView;
    this.arrowView = arrowView;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShapePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShapePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558652, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShapePagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362311;
      // The content layout is searched beneath the root, so it cannot be the root itself. If it is
      // absent, none of the later six lookups run.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, 2131362311);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362443;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, 2131362443);
      if (viewPager == null) {
        break missingId;
      }

      id = 2131362543;
      ImageView iconView = ViewBindings.findChildViewById(rootView, 2131362543);
      if (iconView == null) {
        break missingId;
      }

      // iconView and arrowView are both ImageView and differ only by id; swapping these two ids
      // would swap the fields without any error.
      id = 2131362544;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, 2131362544);
      if (arrowView == null) {
        break missingId;
      }

      id = 2131362677;
      ShapeLinearLayout linearLayout = ViewBindings.findChildViewById(rootView, 2131362677);
      if (linearLayout == null) {
        break missingId;
      }

      id = 2131363205;
      TextView titleText = ViewBindings.findChildViewById(rootView, 2131363205);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363323;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, 2131363323);
      if (descriptionText == null) {
        break missingId;
      }

      // The root is cast only here; a root that is not a ConstraintLayout throws
      // ClassCastException after all children were found.
      return new ShapePagerBinding((ConstraintLayout) rootView, contentLayout, viewPager, iconView,
          arrowView, linearLayout, titleText, descriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the child views of a banner layout, with a pager and its indicator
 * under a ConstraintLayout root. Callers either inflate the layout, which then binds it, or call
 * bind on a view tree they already have. bind looks up each child by id and throws if any is
 * absent, so an instance built through bind never holds a null field.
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
import androidx.loader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class BannerIndicatorBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleTextview;

  /**
   * Stores the given views without checking them; only bind guarantees that each one is non-null
   * and was found under rootView.
   */
  public BannerIndicatorBinding2(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerPager, @NonNull View divider, @NonNull ImageView imageView,
      @NonNull IndicatorView indicatorView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull ShapeTextView shapeText,
      @NonNull TextView titleText, @NonNull TextView titleTextview) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.divider = divider;
    this.imageView = imageView;
    this.indicatorView = indicatorView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.shapeText = shapeText;
    this.titleText = titleText;
    this.titleTextview = titleTextview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerIndicatorBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerIndicatorBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the root get layout params generated from the
    // parent, while the caller's flag alone decides whether it is added.
    View root = inflater.inflate(2131558615, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerIndicatorBinding2 bind(@NonNull View rootView) {
    // id always holds the id tried last, so after a break it names the first view that was not
    // found.
    int id;
    missingId: {
      id = 2131362207;
      // Lookups run in this fixed order and stop at the first miss; if both the pager and the
      // divider were absent, only the pager's id would be reported.
      BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = 2131362215;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131362249;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362569;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = 2131362595;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131362596;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = 2131362906;
      ShapeTextView shapeText = ViewBindings.findChildViewById(rootView, id);
      if (shapeText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363275;
      TextView titleTextview = ViewBindings.findChildViewById(rootView, id);
      if (titleTextview == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when every child was found.
      return new BannerIndicatorBinding2((ConstraintLayout) rootView, bannerPager, divider,
          imageView, indicatorView, leftImage, rightImage, shapeText, titleText, titleTextview);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose root is a ConstraintLayout and that holds a banner pager, an indicator, two
 * images, two texts and a ShapeTextView. inflate inflates the layout resource and delegates to
 * bind. bind finds each child by id in a fixed order and throws a NullPointerException naming the
 * first id it cannot find. After a successful bind, the fields are final references that callers
 * use directly.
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
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class BannerIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView overlayImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ShapeTextView actionButton;

  public BannerIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerPager, @NonNull ImageView imageView,
      @NonNull IndicatorView indicatorView, @NonNull ImageView overlayImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull ShapeTextView actionButton) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.imageView = imageView;
    this.indicatorView = indicatorView;
    this.overlayImage = overlayImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the new root, not the parent, reaches bind; any attaching
    // is done afterwards by addView, which requires a non-null parent.
    View root = inflater.inflate(2131558613, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id still set to the failed id, which the message
    // below reports.
    missingId: {
      id = 2131362207;
      BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = 2131362532;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362569;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      // The locals are stored under different field names: ivThreshold as overlayImage, tvSubtitle
      // as titleText, tvSubtitle2 as subtitleText and tvThreshold as actionButton.
      id = 2131362623;
      ImageView ivThreshold = ViewBindings.findChildViewById(rootView, id);
      if (ivThreshold == null) {
        break missingId;
      }

      id = 2131363333;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = 2131363334;
      TextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = 2131363348;
      ShapeTextView tvThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvThreshold == null) {
        break missingId;
      }

      // The argument order must match the constructor. The root cast throws ClassCastException if
      // the bound view is not a ConstraintLayout.
      return new BannerIndicatorBinding((ConstraintLayout) rootView, bannerPager, imageView,
          indicatorView, ivThreshold, tvSubtitle, tvSubtitle2, tvThreshold);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the error shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

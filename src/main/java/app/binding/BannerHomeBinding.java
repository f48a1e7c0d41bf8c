/*
 * Wraps one inflated layout in an object that holds typed, final references to its root
 * ConstraintLayout and to the named child views inside it. Callers either use inflate, which
 * inflates the layout resource and binds it, or call bind on a hierarchy they already have. bind
 * looks up each required id in a fixed order. The first id that is not found stops the lookup and
 * raises a NullPointerException naming that id. The view found under the emptyState id is not
 * stored as a plain view: it is passed to RelativeImageTextBinding.bind, so that view's own
 * children must be present too.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.loader.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.jalrotro.richway.ui.view.RequestStatusView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class BannerHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ATNativeAdView nativeAdView;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RequestStatusView statusView;

  /**
   * Holds a nested binding rather than a view; reach the underlying layout through
   * emptyState.getRoot().
   */
  @NonNull
  public final RelativeImageTextBinding emptyState;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  /**
   * Arguments are positional, and many share a type (nine TextViews, three ImageViews). Swapping
   * two arguments of the same type still compiles but stores the wrong views, so bind must pass
   * them in exactly this field order.
   */
  public BannerHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ATNativeAdView nativeAdView, @NonNull BannerViewPager bannerPager,
      @NonNull ProgressBar progressBar, @NonNull ImageView imageView,
      @NonNull IndicatorView indicatorView, @NonNull ImageView badgeImage,
      @NonNull ImageView logoImage, @NonNull LinearLayout linearLayout, @NonNull View divider,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull RequestStatusView statusView, @NonNull RelativeImageTextBinding emptyState,
      @NonNull Toolbar toolbar, @NonNull TextView label1, @NonNull TextView label2,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull TextView label5,
      @NonNull TextView label6, @NonNull TextView label7, @NonNull TextView label8,
      @NonNull TextView label9) {
    this.rootView = rootView;
    this.nativeAdView = nativeAdView;
    this.bannerPager = bannerPager;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.indicatorView = indicatorView;
    this.badgeImage = badgeImage;
    this.logoImage = logoImage;
    this.linearLayout = linearLayout;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.statusView = statusView;
    this.emptyState = emptyState;
    this.toolbar = toolbar;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params generated for a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, because with true
    // LayoutInflater returns the parent instead of the new root, and bind would then search from
    // the wrong view. Passing the parent still lets the root's layout params be generated for it.
    View root = inflater.inflate(2131558436, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerHomeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    // Every lookup below follows the same pattern: set id, find the view, and break out of this
    // block on null. Reaching the return means every view was found; a break skips the return and
    // falls through to the throw.
    missingId: {
      id = 2131361871;
      // findChildViewById returns null when no view under the root has the id, and its generic
      // return type lets the result go straight into the declared view type.
      ATNativeAdView adViewHome = ViewBindings.findChildViewById(rootView, id);
      if (adViewHome == null) {
        break missingId;
      }

      id = 2131362207;
      BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = 2131362375;
      ProgressBar progressBarHome = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHome == null) {
        break missingId;
      }

      id = 2131362547;
      // Local names differ from field names: imageBack is stored as imageView, imageHot as
      // badgeImage, imageLogo as logoImage, llLabel as linearLayout, line1 as divider,
      // stateLayoutHome as emptyState, and tvLabel1 to tvLabel9 as label1 to label9.
      ImageView imageBack = ViewBindings.findChildViewById(rootView, id);
      if (imageBack == null) {
        break missingId;
      }

      id = 2131362569;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = 2131362599;
      ImageView imageHot = ViewBindings.findChildViewById(rootView, id);
      if (imageHot == null) {
        break missingId;
      }

      id = 2131362626;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = 2131362664;
      LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
      if (llLabel == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = 2131362910;
      RecyclerView recyclerViewApps = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewApps == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131363039;
      RequestStatusView statusViewHome = ViewBindings.findChildViewById(rootView, id);
      if (statusViewHome == null) {
        break missingId;
      }

      id = 2131363089;
      View stateLayoutHome = ViewBindings.findChildViewById(rootView, id);
      if (stateLayoutHome == null) {
        break missingId;
      }
      // Binds the found view a second time as its own binding. That call runs its own missing-id
      // check, so if its image or message child is absent, the exception names that child's id
      // rather than this one.
      RelativeImageTextBinding binding_stateLayoutHome = RelativeImageTextBinding.bind(stateLayoutHome);

      id = 2131363103;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363177;
      TextView tvLabel1 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel1 == null) {
        break missingId;
      }

      id = 2131363202;
      TextView tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }

      id = 2131363203;
      TextView tvLabel3 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel3 == null) {
        break missingId;
      }

      id = 2131363212;
      TextView tvLabel4 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel4 == null) {
        break missingId;
      }

      id = 2131363214;
      TextView tvLabel5 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel5 == null) {
        break missingId;
      }

      id = 2131363244;
      TextView tvLabel6 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel6 == null) {
        break missingId;
      }

      id = 2131363245;
      TextView tvLabel7 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel7 == null) {
        break missingId;
      }

      id = 2131363301;
      TextView tvLabel8 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel8 == null) {
        break missingId;
      }

      id = 2131363359;
      TextView tvLabel9 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel9 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of any other type throws
      // ClassCastException even when every child was found.
      return new BannerHomeBinding((ConstraintLayout) rootView, adViewHome, bannerPager,
          progressBarHome, imageBack, indicatorView, imageHot, imageLogo, llLabel, line1,
          recyclerViewApps, scrollView, statusViewHome, binding_stateLayoutHome, toolbar, tvLabel1,
          tvLabel2, tvLabel3, tvLabel4, tvLabel5, tvLabel6, tvLabel7, tvLabel8, tvLabel9);
    }
    // Example: if every lookup succeeds up to the toolbar and its id is absent, the block exits
    // with id holding the toolbar's id. The message then reads "Missing required view with ID: "
    // followed by that resource's name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of one ConstraintLayout-rooted screen layout, each found by
 * id once so callers avoid repeated lookups. The inflate overloads create the view tree and pass
 * its root to bind. bind looks up nineteen child views in a fixed order and wraps the included
 * sub-layout with RelativeImageTextBinding. It then either returns a fully populated instance or
 * throws, naming the first id it could not find. Every field is final and set only from the
 * constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.loader.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotro.richway.ui.view.RequestStatusView;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class BannerPageBinding implements ViewBinding {
  /**
   * The layout root itself. bind gets it by casting the view it was given, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final ProgressBar bannerRecycle;

  @NonNull
  public final IndicatorView bannerTab;

  @NonNull
  public final ImageView bgBanner;

  @NonNull
  public final View line1;

  @NonNull
  public final RecyclerView recyclerViewBanner;

  @NonNull
  public final RequestStatusView requestStatus;

  /**
   * Holds a nested binding object rather than a view. bind builds it from the included layout's
   * root view.
   */
  @NonNull
  public final RelativeImageTextBinding includeLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView txtBanner;

  @NonNull
  public final TextView txtBannerArtist;

  @NonNull
  public final TextView txtHistory;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtVipBanner;

  @NonNull
  public final TextView txtVipPro;

  @NonNull
  public final TextView txtLabel;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final View dividerView;

  /**
   * Takes the root and each child view. bind passes only views whose lookup succeeded, so no
   * argument is null on that path.
   */
  public BannerPageBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager bannerPager,
      @NonNull ProgressBar bannerRecycle, @NonNull IndicatorView bannerTab,
      @NonNull ImageView bgBanner, @NonNull View line1, @NonNull RecyclerView recyclerViewBanner,
      @NonNull RequestStatusView requestStatus, @NonNull RelativeImageTextBinding includeLayout,
      @NonNull Toolbar toolbar, @NonNull TextView title, @NonNull TextView txtBanner,
      @NonNull TextView txtBannerArtist, @NonNull TextView txtHistory, @NonNull TextView txtHint,
      @NonNull TextView txtVipBanner, @NonNull TextView txtVipPro, @NonNull TextView txtLabel,
      @NonNull TextView txtFooter, @NonNull View dividerView) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.bannerRecycle = bannerRecycle;
    this.bannerTab = bannerTab;
    this.bgBanner = bgBanner;
    this.line1 = line1;
    this.recyclerViewBanner = recyclerViewBanner;
    this.requestStatus = requestStatus;
    this.includeLayout = includeLayout;
    this.toolbar = toolbar;
    this.title = title;
    this.txtBanner = txtBanner;
    this.txtBannerArtist = txtBannerArtist;
    this.txtHistory = txtHistory;
    this.txtHint = txtHint;
    this.txtVipBanner = txtVipBanner;
    this.txtVipPro = txtVipPro;
    this.txtLabel = txtLabel;
    this.txtFooter = txtFooter;
    this.dividerView = dividerView;
  }

  /**
   * Returns the same ConstraintLayout that was passed to the constructor, as the ViewBinding
   * contract requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static BannerPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attaching is
    // left to the explicit addView below. Calling with attachToParent true and a null parent
    // therefore fails at addView.
    View root = inflater.inflate(2131558439, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the same root whether or not it was attached, so the lookups behave the same
    // for either value of attachToParent.
    return bind(root);
  }

  @NonNull
  public static BannerPageBinding bind(@NonNull View rootView) {
    // Each lookup first stores its id here. When a null result breaks out of the labeled block,
    // this variable still holds the id that was missing, for the error message.
    int id;
    // Checks run in a fixed order and stop at the first absent view. For example, if bgBanner and
    // title were both absent, only bgBanner's id would be reported, because its check comes first.
    missingId: {
      id = 2131362207;
      BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = 2131362375;
      ProgressBar bannerRecycle = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecycle == null) {
        break missingId;
      }

      id = 2131362569;
      IndicatorView bannerTab = ViewBindings.findChildViewById(rootView, id);
      if (bannerTab == null) {
        break missingId;
      }

      id = 2131362599;
      ImageView bgBanner = ViewBindings.findChildViewById(rootView, id);
      if (bgBanner == null) {
        break missingId;
      }

      // Unlike the other lookups, this id comes from the imported R class instead of a literal.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = 2131362911;
      RecyclerView recyclerViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBanner == null) {
        break missingId;
      }

      id = 2131363039;
      RequestStatusView requestStatus = ViewBindings.findChildViewById(rootView, id);
      if (requestStatus == null) {
        break missingId;
      }

      id = 2131363089;
      // Only the include's root is checked here. Anything inside it is left to
      // RelativeImageTextBinding.bind.
      View includeLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (includeLayoutView == null) {
        break missingId;
      }
      // Built only after the include root was found. If a later lookup fails, the method still
      // throws and this nested binding is discarded.
      RelativeImageTextBinding includeLayout = RelativeImageTextBinding.bind(includeLayoutView);

      id = 2131363103;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363177;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363202;
      TextView txtBanner = ViewBindings.findChildViewById(rootView, id);
      if (txtBanner == null) {
        break missingId;
      }

      id = 2131363203;
      TextView txtBannerArtist = ViewBindings.findChildViewById(rootView, id);
      if (txtBannerArtist == null) {
        break missingId;
      }

      id = 2131363234;
      TextView txtHistory = ViewBindings.findChildViewById(rootView, id);
      if (txtHistory == null) {
        break missingId;
      }

      id = 2131363236;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      id = 2131363244;
      TextView txtVipBanner = ViewBindings.findChildViewById(rootView, id);
      if (txtVipBanner == null) {
        break missingId;
      }

      id = 2131363245;
      TextView txtVipPro = ViewBindings.findChildViewById(rootView, id);
      if (txtVipPro == null) {
        break missingId;
      }

      id = 2131363287;
      TextView txtLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtLabel == null) {
        break missingId;
      }

      id = 2131363359;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = 2131363434;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed. A root that is not a
      // ConstraintLayout fails here with ClassCastException instead of taking the missing-view
      // path.
      return new BannerPageBinding((ConstraintLayout) rootView, bannerPager, bannerRecycle,
          bannerTab, bgBanner, line1, recyclerViewBanner, requestStatus, includeLayout, toolbar,
          title, txtBanner, txtBannerArtist, txtHistory, txtHint, txtVipBanner, txtVipPro,
          txtLabel, txtFooter, dividerView);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers always receive either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

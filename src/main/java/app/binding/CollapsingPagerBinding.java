/*
 * Holds typed references to the root and 26 identified child views of one inflated layout whose
 * root is a CoordinatorLayout. Among those children are an app bar, a collapsing toolbar, a tab
 * indicator and a ViewPager2. The inflate overloads build the view tree from the layout resource
 * and hand its root to bind. bind resolves each child by id and passes them, with the root, to the
 * constructor. No lookup may fail: the first child not found aborts bind with a
 * NullPointerException naming its resource id, so a binding only exists with every field non-null.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.jalrotro.richway.ui.view.RequestStatusView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the one view
 * tree it was built from.
 */
public final class CollapsingPagerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootLayout;

  @NonNull
  public final ShapeConstraintLayout containerTop;

  @NonNull
  public final ShapeConstraintLayout containerMiddle;

  @NonNull
  public final ShapeConstraintLayout containerBottom;

  @NonNull
  public final ShapeConstraintLayout containerLeft;

  @NonNull
  public final ShapeConstraintLayout containerRight;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeConstraintLayout footerLayout;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RequestStatusView statusView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees none is
   * null, so a direct caller must supply a fully populated tree of matching types.
   */
  public CollapsingPagerBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull ShapeConstraintLayout containerTop, @NonNull ShapeConstraintLayout containerMiddle,
      @NonNull ShapeConstraintLayout containerBottom,
      @NonNull ShapeConstraintLayout containerLeft, @NonNull ShapeConstraintLayout containerRight,
      @NonNull ConstraintLayout contentLayout, @NonNull ShapeConstraintLayout footerLayout,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull ImageView closeButton,
      @NonNull ImageView shareIcon, @NonNull ImageView backIcon, @NonNull ImageView coverImage,
      @NonNull MagicIndicator tabIndicator, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RequestStatusView statusView,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView timeText,
      @NonNull TextView countText, @NonNull TextView nameText, @NonNull TextView summaryText,
      @NonNull TextView priceText, @NonNull TextView extraText, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.containerTop = containerTop;
    this.containerMiddle = containerMiddle;
    this.containerBottom = containerBottom;
    this.containerLeft = containerLeft;
    this.containerRight = containerRight;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.closeButton = closeButton;
    this.shareIcon = shareIcon;
    this.backIcon = backIcon;
    this.coverImage = coverImage;
    this.tabIndicator = tabIndicator;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.statusView = statusView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
    this.nameText = nameText;
    this.summaryText = summaryText;
    this.priceText = priceText;
    this.extraText = extraText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout that bind cast from its rootView argument, which is the view
    // produced by inflate when that path is used.
    return rootLayout;
  }

  @NonNull
  public static CollapsingPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, so the
    // root's layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsingPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply matching layout params for the
    // root. Attaching is done separately below so that bind always receives the layout's own root,
    // rather than the parent that inflate returns when asked to attach.
    View root = inflater.inflate(2131558649, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsingPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view is reported by name below.
    int id;
    // break missingId leaves only this block and skips the constructor call; the return inside is
    // the sole way out when every lookup succeeds.
    missingId: {
      id = 2131362280;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // its generic return type is inferred from the assignment. A view with this id but of
      // another class therefore fails with a ClassCastException rather than a null.
      ShapeConstraintLayout containerTop = ViewBindings.findChildViewById(rootView, id);
      if (containerTop == null) {
        break missingId;
      }

      id = 2131362282;
      ShapeConstraintLayout containerMiddle = ViewBindings.findChildViewById(rootView, id);
      if (containerMiddle == null) {
        break missingId;
      }

      id = 2131362286;
      ShapeConstraintLayout containerBottom = ViewBindings.findChildViewById(rootView, id);
      if (containerBottom == null) {
        break missingId;
      }

      id = 2131362299;
      ShapeConstraintLayout containerLeft = ViewBindings.findChildViewById(rootView, id);
      if (containerLeft == null) {
        break missingId;
      }

      id = 2131362307;
      ShapeConstraintLayout containerRight = ViewBindings.findChildViewById(rootView, id);
      if (containerRight == null) {
        break missingId;
      }

      id = 2131362308;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362312;
      ShapeConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362512;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131362514;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131362536;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131362540;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = 2131362552;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      // Lookups run in the order of the constructor's parameters, so when several views are
      // missing the earliest one here is reported; with both coverImage and viewPager absent, id
      // is left at coverImage's value and that name is thrown.
      id = 2131362554;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362714;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = 2131362716;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131362717;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131363039;
      RequestStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = 2131363162;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363170;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363238;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131363249;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131363298;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131363300;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = 2131363354;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363370;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = 2131363464;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById cannot return it; a root of
      // another type makes this cast throw ClassCastException instead of the missing-view error.
      return new CollapsingPagerBinding((CoordinatorLayout) rootView, containerTop, containerMiddle,
          containerBottom, containerLeft, containerRight, contentLayout, footerLayout, leftIcon,
          rightIcon, closeButton, shareIcon, backIcon, coverImage, tabIndicator, appBar,
          collapsingToolbar, statusView, titleText, subtitleText, timeText, countText, nameText,
          summaryText, priceText, extraText, viewPager);
    }
    // Reached only through a break, with id equal to the lookup that returned null;
    // getResourceName turns it into a readable resource name and throws
    // Resources.NotFoundException if the id is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

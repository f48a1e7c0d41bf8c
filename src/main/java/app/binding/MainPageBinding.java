/*
 * Declares the data-binding class for a page layout, exposing its views as public final fields and
 * a bindable CountViewModel slot. The class is abstract: a concrete subclass implements
 * setViewModel and fills the fields through the constructor. Every static inflate and bind helper
 * hands the work to ViewDataBinding with the same layout resource and casts the result to this
 * type. Each one uses either the default binding component from DataBindingUtil or one the caller
 * supplies. No child lookup or missing-view check happens in this class; that work belongs to
 * ViewDataBinding and the subclass.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.zhpan.bannerview.BannerViewPager;

import app.viewmodel.CountViewModel;

public abstract class MainPageBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeView topCard;

  @NonNull
  public final ShapeView bottomCard;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView detailLabel;

  @NonNull
  public final Group groupOne;

  @NonNull
  public final Group groupTwo;

  @NonNull
  public final Group groupThree;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final TextView infoOne;

  @NonNull
  public final TextView infoTwo;

  @NonNull
  public final TextView infoThree;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final ConstraintLayout leftPanel;

  @NonNull
  public final ConstraintLayout rightPanel;

  @NonNull
  public final TextView leftTitle;

  @NonNull
  public final TextView leftSubtitle;

  @NonNull
  public final TextView centerTitle;

  @NonNull
  public final TextView centerSubtitle;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final TextView rightSubtitle;

  @NonNull
  public final TextView extraLabelOne;

  @NonNull
  public final TextView extraLabelTwo;

  @NonNull
  public final ShapeTextView submitButton;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  public CountViewModel viewModel;

  /**
   * _bindingComponent, _root and _localFieldCount pass unchanged to the ViewDataBinding
   * constructor, which must run first; the view arguments are then stored exactly as given, with
   * no null checks.
   */
  public MainPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerPager, ImageView topImage, View divider, ShapeView topCard,
      ShapeView bottomCard, TextView titleLabel, TextView subtitleLabel, TextView detailLabel,
      Group groupOne, Group groupTwo, Group groupThree, ImageView badgeIcon, TextView nameLabel,
      TextView priceLabel, TextView countLabel, TextView timeLabel, ShapeTextView actionButton,
      LottieAnimationView loadingAnimation, NestedScrollView scrollContainer, LinearLayout rowOne,
      LinearLayout rowTwo, TextView infoOne, TextView infoTwo, TextView infoThree,
      RecyclerView itemList, TextView hintLabel, TextView footerLabel, ImageView leftIcon,
      ImageView rightIcon, ConstraintLayout leftPanel, ConstraintLayout rightPanel,
      TextView leftTitle, TextView leftSubtitle, TextView centerTitle, TextView centerSubtitle,
      TextView rightTitle, TextView rightSubtitle, TextView extraLabelOne, TextView extraLabelTwo,
      ShapeTextView submitButton, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPager = bannerPager;
    this.topImage = topImage;
    this.divider = divider;
    this.topCard = topCard;
    this.bottomCard = bottomCard;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.detailLabel = detailLabel;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.groupThree = groupThree;
    this.badgeIcon = badgeIcon;
    this.nameLabel = nameLabel;
    this.priceLabel = priceLabel;
    this.countLabel = countLabel;
    this.timeLabel = timeLabel;
    this.actionButton = actionButton;
    this.loadingAnimation = loadingAnimation;
    this.scrollContainer = scrollContainer;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.infoOne = infoOne;
    this.infoTwo = infoTwo;
    this.infoThree = infoThree;
    this.itemList = itemList;
    this.hintLabel = hintLabel;
    this.footerLabel = footerLabel;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.leftTitle = leftTitle;
    this.leftSubtitle = leftSubtitle;
    this.centerTitle = centerTitle;
    this.centerSubtitle = centerSubtitle;
    this.rightTitle = rightTitle;
    this.rightSubtitle = rightSubtitle;
    this.extraLabelOne = extraLabelOne;
    this.extraLabelTwo = extraLabelTwo;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the behaviour of setting a model, including passing null, is defined by the
   * subclass.
   */
  public abstract void setViewModel(@Nullable CountViewModel viewModel);

  @Deprecated
  @NonNull
  public static MainPageBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and lets the data-binding mapper create the binding; the
    // cast assumes the mapper returns a subclass of this type for this layout.
    return (MainPageBinding) ViewDataBinding.inflateInternal(inflater, 2131558443, root,
        attachToRoot, component);
  }

  @NonNull
  public static MainPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the no-parent path, so the root is not attached and gets no parent layout
    // params.
    return inflateWithComponentAlone(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MainPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload above but always with the default component, so callers need
    // not pass one.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MainPageBinding inflateWithComponentAlone(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixes the root to null and attach to false, so only the inflater and component vary.
    return (MainPageBinding) ViewDataBinding.inflateInternal(inflater, 2131558443, null, false,
        component);
  }

  public static MainPageBinding bind(@NonNull View view) {
    // Attaches a binding to an already inflated view, again with the default component.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainPageBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for the given view under the same layout resource
    // used by the inflate helpers; the component may be null.
    return (MainPageBinding) ViewDataBinding.bind(component, view, 2131558443);
  }
}

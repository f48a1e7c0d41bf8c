/*
 * Declares the data-binding holder for a layout with thirty-four view fields, plus one observable
 * progress value. The fields include Lottie animation views, image and text views, shape views, a
 * constraint Group and a FrameLayout. The static inflate and bind methods create or attach an
 * instance through ViewDataBinding. They use either DataBindingUtil's default binding component or
 * one the caller supplies. The class is abstract and setProgress has no body here, so the concrete
 * subclass that gets instantiated decides how the value is stored and shown.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public abstract class LottieBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView loadingAnimation;

  @NonNull
  public final LottieAnimationView successAnimation;

  @NonNull
  public final LottieAnimationView errorAnimation;

  @NonNull
  public final LottieAnimationView emptyAnimation;

  @NonNull
  public final ShapeView dividerView;

  @NonNull
  public final View spacerView;

  @NonNull
  public final ShapeView lineView;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final FrameLayout containerFrame;

  @NonNull
  public final LottieAnimationView pulseAnimation;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final LottieAnimationView rippleAnimation;

  @NonNull
  public final ImageView starImage;

  @NonNull
  public final LottieAnimationView confettiAnimation;

  @NonNull
  public final ImageView heartImage;

  @NonNull
  public final LottieAnimationView sparkAnimation;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView monthText;

  @NonNull
  public final ShapeTextView cancelButton;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @Bindable
  public Integer mProgress;

  /**
   * Passes the binding component, root view and count of locally observed fields to
   * ViewDataBinding before storing each view. The view fields are final, so they stay fixed for
   * the life of the binding.
   */
  public LottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingAnimation, LottieAnimationView successAnimation,
      LottieAnimationView errorAnimation, LottieAnimationView emptyAnimation,
      ShapeView dividerView, View spacerView, ShapeView lineView, Group contentGroup,
      View backgroundView, TextView hintText, ShapeTextView actionButton,
      FrameLayout containerFrame, LottieAnimationView pulseAnimation, ImageView leftIcon,
      ImageView rightIcon, LottieAnimationView rippleAnimation, ImageView starImage,
      LottieAnimationView confettiAnimation, ImageView heartImage,
      LottieAnimationView sparkAnimation, ImageView topImage, ImageView bottomImage,
      View shadowView, TextView captionText, ShapeTextView confirmButton, TextView timeText,
      TextView dayText, TextView monthText, ShapeTextView cancelButton, TextView firstText,
      TextView secondText, TextView thirdText, View topDivider, View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.successAnimation = successAnimation;
    this.errorAnimation = errorAnimation;
    this.emptyAnimation = emptyAnimation;
    this.dividerView = dividerView;
    this.spacerView = spacerView;
    this.lineView = lineView;
    this.contentGroup = contentGroup;
    this.backgroundView = backgroundView;
    this.hintText = hintText;
    this.actionButton = actionButton;
    this.containerFrame = containerFrame;
    this.pulseAnimation = pulseAnimation;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.rippleAnimation = rippleAnimation;
    this.starImage = starImage;
    this.confettiAnimation = confettiAnimation;
    this.heartImage = heartImage;
    this.sparkAnimation = sparkAnimation;
    this.topImage = topImage;
    this.bottomImage = bottomImage;
    this.shadowView = shadowView;
    this.captionText = captionText;
    this.confirmButton = confirmButton;
    this.timeText = timeText;
    this.dayText = dayText;
    this.monthText = monthText;
    this.cancelButton = cancelButton;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }

  /**
   * Accepts null per its annotation; how the value is kept and when the views refresh is left to
   * the concrete subclass.
   */
  public abstract void setProgress(@Nullable Integer progress);

  /**
   * Takes the component from DataBindingUtil.getDefaultComponent, so any default component set
   * there applies without the caller passing one.
   */
  @NonNull
  public static LottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned root is detached and has no parent-derived layout
   * params.
   */
  @NonNull
  public static LottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static LottieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource with this numeric id through ViewDataBinding and returns its
    // binding. attachToRoot is forwarded unchanged, so with a non-null root and true the view is
    // added to it.
    return ViewDataBinding.<LottieBinding>inflateInternal(inflater, 2131558438, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above but with no root and attachToRoot false, so the inflated view is
    // left without a parent.
    return ViewDataBinding.<LottieBinding>inflateInternal(inflater, 2131558438, null, false, component);
  }

  @Deprecated
  public static LottieBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general ViewDataBinding for the given layout id, so the
    // result is cast to this type before returning.
    return (LottieBinding)bind(component, view, 2131558438);
  }
}

/*
 * Binds a ConstraintLayout-rooted layout with three inner ConstraintLayouts, three Lottie
 * animation views, four TextViews and a ViewPager2, resolving each by id once. inflate creates the
 * tree and passes its root to bind. bind checks the children in a fixed order and either builds an
 * instance holding all of them or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieTabsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layoutOne;

  @NonNull
  public final ConstraintLayout layoutThree;

  @NonNull
  public final ConstraintLayout layoutTwo;

  @NonNull
  public final LottieAnimationView lottieOne;

  @NonNull
  public final LottieAnimationView lottieThree;

  @NonNull
  public final LottieAnimationView lottieTwo;

  /**
   * Unlike the other text views, this one has no paired animation view among the fields.
   */
  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The parameters pair each animation view with a text view in the order one, three, two, which
   * differs from the field declaration order. Assignment is by name, so only positional callers
   * such as bind must match this order.
   */
  public LottieTabsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout layoutOne,
      @NonNull ConstraintLayout layoutThree, @NonNull ConstraintLayout layoutTwo,
      @NonNull LottieAnimationView lottieOne, @NonNull TextView textOne,
      @NonNull LottieAnimationView lottieThree, @NonNull TextView textThree,
      @NonNull LottieAnimationView lottieTwo, @NonNull TextView textTwo,
      @NonNull TextView textFour, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.lottieOne = lottieOne;
    this.textOne = textOne;
    this.lottieThree = lottieThree;
    this.textThree = textThree;
    this.lottieTwo = lottieTwo;
    this.textTwo = textTwo;
    this.textFour = textFour;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added by addView only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(2131558465, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieTabsBinding bind(@NonNull View rootView) {
    // Carries the id of the most recent lookup to the error path below the labeled block.
    int id;
    // Lookups run through the layouts first, then the animation and text pairs, then the pager.
    // The first null ends the block, so the views after it are never checked.
    missingId: {
      id = 2131362279;
      ConstraintLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = 2131362291;
      ConstraintLayout layoutThree = ViewBindings.findChildViewById(rootView, id);
      if (layoutThree == null) {
        break missingId;
      }

      id = 2131362314;
      ConstraintLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = 2131363223;
      LottieAnimationView lottieOne = ViewBindings.findChildViewById(rootView, id);
      if (lottieOne == null) {
        break missingId;
      }

      id = 2131363224;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131363225;
      LottieAnimationView lottieThree = ViewBindings.findChildViewById(rootView, id);
      if (lottieThree == null) {
        break missingId;
      }

      id = 2131363226;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131363228;
      LottieAnimationView lottieTwo = ViewBindings.findChildViewById(rootView, id);
      if (lottieTwo == null) {
        break missingId;
      }

      id = 2131363229;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131363230;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131363453;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only here, after all eleven lookups pass. A root of another type throws
      // ClassCastException rather than the missing-view exception.
      return new LottieTabsBinding((ConstraintLayout) rootView, layoutOne, layoutThree, layoutTwo,
          lottieOne, textOne, lottieThree, textThree, lottieTwo, textTwo, textFour, viewPager);
    }
    // Turns the numeric id kept in id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

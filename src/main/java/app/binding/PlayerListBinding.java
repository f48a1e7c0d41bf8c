/*
 * Binds a screen rooted in a ConstraintLayout that holds an AliyunListPlayerView, three groups of
 * guide views (each a ConstraintLayout container, a LottieAnimationView and a TextView) and a
 * TextView named guideDismissArea. inflate creates the tree from a layout resource and passes it
 * to bind, which resolves all eleven children by ID in a fixed order. The binding is built only
 * when every child exists; otherwise an exception names the first one missing. The fields are
 * final, so every holder of this binding shares the same view instances.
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

import com.airbnb.lottie.LottieAnimationView;
import com.jalrotro.richway.a_refactoring.ali_views.AliyunListPlayerView;

public final class PlayerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView thirdGuideText;

  @NonNull
  public final LottieAnimationView thirdGuideAnimation;

  @NonNull
  public final TextView secondGuideText;

  @NonNull
  public final LottieAnimationView secondGuideAnimation;

  @NonNull
  public final ConstraintLayout thirdGuideContainer;

  @NonNull
  public final TextView guideDismissArea;

  @NonNull
  public final TextView guideText;

  @NonNull
  public final ConstraintLayout secondGuideContainer;

  @NonNull
  public final ConstraintLayout guideContainer;

  @NonNull
  public final LottieAnimationView guideAnimation;

  @NonNull
  public final AliyunListPlayerView listPlayerView;

  /**
   * Arguments arrive as the three containers, then the player, then animation and text pairs for
   * the third, second and first guide, and finally guideDismissArea. This order differs from the
   * field declarations.
   */
  public PlayerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout thirdGuideContainer, @NonNull ConstraintLayout secondGuideContainer,
      @NonNull ConstraintLayout guideContainer,
      @NonNull AliyunListPlayerView listPlayerView, @NonNull LottieAnimationView thirdGuideAnimation,
      @NonNull TextView thirdGuideText, @NonNull LottieAnimationView secondGuideAnimation,
      @NonNull TextView secondGuideText, @NonNull LottieAnimationView guideAnimation,
      @NonNull TextView guideText, @NonNull TextView guideDismissArea) {
    this.rootView = rootView;
    this.thirdGuideText = thirdGuideText;
    this.thirdGuideAnimation = thirdGuideAnimation;
    this.secondGuideText = secondGuideText;
    this.secondGuideAnimation = secondGuideAnimation;
    this.thirdGuideContainer = thirdGuideContainer;
    this.guideDismissArea = guideDismissArea;
    this.guideText = guideText;
    this.secondGuideContainer = secondGuideContainer;
    this.guideContainer = guideContainer;
    this.guideAnimation = guideAnimation;
    this.listPlayerView = listPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; when attachToParent is true it
    // must be non-null because addView is called on it.
    View root = inflater.inflate(2131558466, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerListBinding bind(@NonNull View rootView) {
    // id always holds the ID being searched, so after a break it identifies the missing view. For
    // example, if guideContainer is absent, the message names its ID and the player and guide
    // views after it are never searched.
    int id;
    missingId: {
      id = 2131362279;
      ConstraintLayout thirdGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideContainer == null) {
        break missingId;
      }

      id = 2131362291;
      ConstraintLayout secondGuideContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideContainer == null) {
        break missingId;
      }

      id = 2131362314;
      ConstraintLayout guideContainer = ViewBindings.findChildViewById(rootView, id);
      if (guideContainer == null) {
        break missingId;
      }

      id = 2131362698;
      // The lookup is typed to AliyunListPlayerView, so a different view class at this ID fails
      // with ClassCastException on assignment.
      AliyunListPlayerView listPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (listPlayerView == null) {
        break missingId;
      }

      // Each guide's animation is resolved before its text, matching the constructor's parameter
      // pairs.
      id = 2131363223;
      LottieAnimationView thirdGuideAnimation = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideAnimation == null) {
        break missingId;
      }

      id = 2131363224;
      TextView thirdGuideText = ViewBindings.findChildViewById(rootView, id);
      if (thirdGuideText == null) {
        break missingId;
      }

      id = 2131363225;
      LottieAnimationView secondGuideAnimation = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideAnimation == null) {
        break missingId;
      }

      id = 2131363226;
      TextView secondGuideText = ViewBindings.findChildViewById(rootView, id);
      if (secondGuideText == null) {
        break missingId;
      }

      id = 2131363228;
      LottieAnimationView guideAnimation = ViewBindings.findChildViewById(rootView, id);
      if (guideAnimation == null) {
        break missingId;
      }

      id = 2131363229;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = 2131363230;
      TextView guideDismissArea = ViewBindings.findChildViewById(rootView, id);
      if (guideDismissArea == null) {
        break missingId;
      }

      // The root cast requires bind to receive a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PlayerListBinding((ConstraintLayout) rootView, thirdGuideContainer, secondGuideContainer,
          guideContainer, listPlayerView, thirdGuideAnimation, thirdGuideText, secondGuideAnimation,
          secondGuideText, guideAnimation, guideText, guideDismissArea);
    }
    // getResourceName yields the package-qualified entry name, which is more readable in the
    // message than the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

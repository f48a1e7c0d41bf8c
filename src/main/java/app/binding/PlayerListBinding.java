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

/**
 * Every field is required, and bind fails on the first one absent.
 */
public final class PlayerListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCloseVideo;

  @NonNull
  public final LottieAnimationView btnPlayIcon;

  @NonNull
  public final TextView btnShareVideo;

  @NonNull
  public final LottieAnimationView btnShareVideoIcon;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final TextView tvVideoEnd;

  @NonNull
  public final TextView tvVideoStart;

  @NonNull
  public final ConstraintLayout videoBottomCtrl;

  @NonNull
  public final ConstraintLayout videoListContainer;

  @NonNull
  public final LottieAnimationView videoLoadingLottie;

  @NonNull
  public final AliyunListPlayerView videoViewContainer;

  /**
   * Parameters follow the lookup order in bind, not the field order. Several share a type: three
   * ConstraintLayout, three LottieAnimationView and four TextView. A swapped argument compiles but
   * binds the wrong view.
   */
  public PlayerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout controlLayout, @NonNull ConstraintLayout videoBottomCtrl,
      @NonNull ConstraintLayout videoListContainer,
      @NonNull AliyunListPlayerView videoViewContainer, @NonNull LottieAnimationView btnPlayIcon,
      @NonNull TextView btnCloseVideo, @NonNull LottieAnimationView btnShareVideoIcon,
      @NonNull TextView btnShareVideo, @NonNull LottieAnimationView videoLoadingLottie,
      @NonNull TextView tvVideoStart, @NonNull TextView tvVideoEnd) {
    this.rootView = rootView;
    this.btnCloseVideo = btnCloseVideo;
    this.btnPlayIcon = btnPlayIcon;
    this.btnShareVideo = btnShareVideo;
    this.btnShareVideoIcon = btnShareVideoIcon;
    this.controlLayout = controlLayout;
    this.tvVideoEnd = tvVideoEnd;
    this.tvVideoStart = tvVideoStart;
    this.videoBottomCtrl = videoBottomCtrl;
    this.videoListContainer = videoListContainer;
    this.videoLoadingLottie = videoLoadingLottie;
    this.videoViewContainer = videoViewContainer;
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
    // parent must be non-null when attachToParent is true. Otherwise it only supplies layout
    // params for the detached inflation.
    View root = inflater.inflate(2131558466, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception reports the first missing view in this order.
    // Views after it are never looked up.
    missingId: {
      id = 2131362279;
      ConstraintLayout controlLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlLayout == null) {
        break missingId;
      }

      id = 2131362291;
      ConstraintLayout videoBottomCtrl = ViewBindings.findChildViewById(rootView, id);
      if (videoBottomCtrl == null) {
        break missingId;
      }

      id = 2131362314;
      ConstraintLayout videoListContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoListContainer == null) {
        break missingId;
      }

      id = 2131362698;
      // Assigning the generic result inserts a cast, so a view with this ID of another type throws
      // ClassCastException here.
      AliyunListPlayerView videoViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoViewContainer == null) {
        break missingId;
      }

      id = 2131363223;
      LottieAnimationView btnPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayIcon == null) {
        break missingId;
      }

      id = 2131363224;
      TextView btnCloseVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseVideo == null) {
        break missingId;
      }

      id = 2131363225;
      LottieAnimationView btnShareVideoIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnShareVideoIcon == null) {
        break missingId;
      }

      id = 2131363226;
      TextView btnShareVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnShareVideo == null) {
        break missingId;
      }

      id = 2131363228;
      LottieAnimationView videoLoadingLottie = ViewBindings.findChildViewById(rootView, id);
      if (videoLoadingLottie == null) {
        break missingId;
      }

      id = 2131363229;
      TextView tvVideoStart = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoStart == null) {
        break missingId;
      }

      id = 2131363230;
      TextView tvVideoEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoEnd == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new PlayerListBinding((ConstraintLayout) rootView, controlLayout, videoBottomCtrl,
          videoListContainer, videoViewContainer, btnPlayIcon, btnCloseVideo, btnShareVideoIcon,
          btnShareVideo, videoLoadingLottie, tvVideoStart, tvVideoEnd);
    }
    // getResourceName throws Resources.NotFoundException instead when id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

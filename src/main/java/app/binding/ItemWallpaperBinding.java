package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.jalrotro.richway.R;
import com.jalrotro.richway.ui.view.CircleProgressView;

/**
 * Views of R.layout.item_wallpaper, one full-screen page of the wallpaper detail lists (static, live, app skin, charge and call modes, and the lover variant); bind throws when one is missing.
 */
public final class ItemWallpaperBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView imgPre;

  @NonNull
  public final ImageView imgPreCover;

  @NonNull
  public final FrameLayout layoutPreview;

  @NonNull
  public final ImageView ivAppSkin;

  @NonNull
  public final ImageView imgSkinPreview;

  @NonNull
  public final FrameLayout appSkinOverlay;

  @NonNull
  public final LinearLayout layoutTopActions;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCopyright;

  @NonNull
  public final View layoutPreviewToggle;

  @NonNull
  public final View viewToggle;

  @NonNull
  public final LinearLayout callInfoLayout;

  @NonNull
  public final FrameLayout callAnimationLayout;

  @NonNull
  public final LottieAnimationView callAnswerAnimation;

  @NonNull
  public final LottieAnimationView callHangUpAnimation;

  @NonNull
  public final FrameLayout layoutUnlock;

  @NonNull
  public final LottieAnimationView unlockAnimTop;

  @NonNull
  public final LottieAnimationView unlockAnimBottom;

  @NonNull
  public final ImageView chargeBatteryView;

  @NonNull
  public final TextView chargeLevelView;

  @NonNull
  public final LinearLayout layoutChargeInfo;

  @NonNull
  public final LinearLayout layoutChargeTime;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView lunarText;

  @NonNull
  public final LinearLayout layoutSound;

  @NonNull
  public final ImageView ivSoundOn;

  @NonNull
  public final ImageView ivSoundOff;

  @NonNull
  public final TextView tvQqSkin;

  @NonNull
  public final TextView tvDefaultSkin;

  @NonNull
  public final LinearLayout layoutBottomPanel;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutWallpaper;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RecyclerView recTags;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvToSettingWalVip;

  @NonNull
  public final TextView tabStatic;

  @NonNull
  public final TextView tabWallpaper;

  @NonNull
  public final TextView tabCall;

  @NonNull
  public final TextView tabCharge;

  @NonNull
  public final TextView tabApp;

  @NonNull
  public final TextView tabSkin;

  @NonNull
  public final TextView btnSetting;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ConstraintLayout conCollect;

  @NonNull
  public final TextView collectButton;

  @NonNull
  public final TextView btnDownload;

  @NonNull
  public final ConstraintLayout conDownload;

  @NonNull
  public final LinearLayout likeButton;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout useButton;

  @NonNull
  public final TextView tvSetWallpaper;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final CircleProgressView vProgress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final CircularProgressIndicator progressDownload;

  public ItemWallpaperBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout videoContainer,
      @NonNull ImageView imgPre,
      @NonNull ImageView imgPreCover,
      @NonNull FrameLayout layoutPreview,
      @NonNull ImageView ivAppSkin,
      @NonNull ImageView imgSkinPreview,
      @NonNull FrameLayout appSkinOverlay,
      @NonNull LinearLayout layoutTopActions,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivCopyright,
      @NonNull View layoutPreviewToggle,
      @NonNull View viewToggle,
      @NonNull LinearLayout callInfoLayout,
      @NonNull FrameLayout callAnimationLayout,
      @NonNull LottieAnimationView callAnswerAnimation,
      @NonNull LottieAnimationView callHangUpAnimation,
      @NonNull FrameLayout layoutUnlock,
      @NonNull LottieAnimationView unlockAnimTop,
      @NonNull LottieAnimationView unlockAnimBottom,
      @NonNull ImageView chargeBatteryView,
      @NonNull TextView chargeLevelView,
      @NonNull LinearLayout layoutChargeInfo,
      @NonNull LinearLayout layoutChargeTime,
      @NonNull TextView timeText,
      @NonNull TextView dateText,
      @NonNull TextView lunarText,
      @NonNull LinearLayout layoutSound,
      @NonNull ImageView ivSoundOn,
      @NonNull ImageView ivSoundOff,
      @NonNull TextView tvQqSkin,
      @NonNull TextView tvDefaultSkin,
      @NonNull LinearLayout layoutBottomPanel,
      @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutWallpaper,
      @NonNull TextView tvName,
      @NonNull ImageView ivVip,
      @NonNull RecyclerView recTags,
      @NonNull TextView tvCaption,
      @NonNull TextView tvOpen,
      @NonNull TextView tvToSettingWalVip,
      @NonNull TextView tabStatic,
      @NonNull TextView tabWallpaper,
      @NonNull TextView tabCall,
      @NonNull TextView tabCharge,
      @NonNull TextView tabApp,
      @NonNull TextView tabSkin,
      @NonNull TextView btnSetting,
      @NonNull TextView tvSetting,
      @NonNull ImageView ivCollect,
      @NonNull ConstraintLayout conCollect,
      @NonNull TextView collectButton,
      @NonNull TextView btnDownload,
      @NonNull ConstraintLayout conDownload,
      @NonNull LinearLayout likeButton,
      @NonNull ImageView ivLike,
      @NonNull LinearLayout useButton,
      @NonNull TextView tvSetWallpaper,
      @NonNull TextView tvApply,
      @NonNull TextView tvProgress,
      @NonNull CircleProgressView vProgress,
      @NonNull TextView progressText,
      @NonNull CircularProgressIndicator progressBar,
      @NonNull CircularProgressIndicator progressDownload) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
    this.imgPre = imgPre;
    this.imgPreCover = imgPreCover;
    this.layoutPreview = layoutPreview;
    this.ivAppSkin = ivAppSkin;
    this.imgSkinPreview = imgSkinPreview;
    this.appSkinOverlay = appSkinOverlay;
    this.layoutTopActions = layoutTopActions;
    this.ivBack = ivBack;
    this.ivCopyright = ivCopyright;
    this.layoutPreviewToggle = layoutPreviewToggle;
    this.viewToggle = viewToggle;
    this.callInfoLayout = callInfoLayout;
    this.callAnimationLayout = callAnimationLayout;
    this.callAnswerAnimation = callAnswerAnimation;
    this.callHangUpAnimation = callHangUpAnimation;
    this.layoutUnlock = layoutUnlock;
    this.unlockAnimTop = unlockAnimTop;
    this.unlockAnimBottom = unlockAnimBottom;
    this.chargeBatteryView = chargeBatteryView;
    this.chargeLevelView = chargeLevelView;
    this.layoutChargeInfo = layoutChargeInfo;
    this.layoutChargeTime = layoutChargeTime;
    this.timeText = timeText;
    this.dateText = dateText;
    this.lunarText = lunarText;
    this.layoutSound = layoutSound;
    this.ivSoundOn = ivSoundOn;
    this.ivSoundOff = ivSoundOff;
    this.tvQqSkin = tvQqSkin;
    this.tvDefaultSkin = tvDefaultSkin;
    this.layoutBottomPanel = layoutBottomPanel;
    this.layoutBottom = layoutBottom;
    this.layoutWallpaper = layoutWallpaper;
    this.tvName = tvName;
    this.ivVip = ivVip;
    this.recTags = recTags;
    this.tvCaption = tvCaption;
    this.tvOpen = tvOpen;
    this.tvToSettingWalVip = tvToSettingWalVip;
    this.tabStatic = tabStatic;
    this.tabWallpaper = tabWallpaper;
    this.tabCall = tabCall;
    this.tabCharge = tabCharge;
    this.tabApp = tabApp;
    this.tabSkin = tabSkin;
    this.btnSetting = btnSetting;
    this.tvSetting = tvSetting;
    this.ivCollect = ivCollect;
    this.conCollect = conCollect;
    this.collectButton = collectButton;
    this.btnDownload = btnDownload;
    this.conDownload = conDownload;
    this.likeButton = likeButton;
    this.ivLike = ivLike;
    this.useButton = useButton;
    this.tvSetWallpaper = tvSetWallpaper;
    this.tvApply = tvApply;
    this.tvProgress = tvProgress;
    this.vProgress = vProgress;
    this.progressText = progressText;
    this.progressBar = progressBar;
    this.progressDownload = progressDownload;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558702, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = 2131362539;
      ImageView imgPre = ViewBindings.findChildViewById(rootView, id);
      if (imgPre == null) {
        break missingId;
      }

      id = R.id.img_pre_cover;
      ImageView imgPreCover = ViewBindings.findChildViewById(rootView, id);
      if (imgPreCover == null) {
        break missingId;
      }

      id = R.id.layout_preview;
      FrameLayout layoutPreview = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreview == null) {
        break missingId;
      }

      id = R.id.iv_app_skin;
      ImageView ivAppSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivAppSkin == null) {
        break missingId;
      }

      id = R.id.img_skin_preview;
      ImageView imgSkinPreview = ViewBindings.findChildViewById(rootView, id);
      if (imgSkinPreview == null) {
        break missingId;
      }

      id = R.id.app_skin_overlay;
      FrameLayout appSkinOverlay = ViewBindings.findChildViewById(rootView, id);
      if (appSkinOverlay == null) {
        break missingId;
      }

      id = R.id.layout_top_actions;
      LinearLayout layoutTopActions = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopActions == null) {
        break missingId;
      }

      id = 2131362599;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_copyright;
      ImageView ivCopyright = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyright == null) {
        break missingId;
      }

      id = R.id.layout_preview_toggle;
      View layoutPreviewToggle = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewToggle == null) {
        break missingId;
      }

      id = R.id.view_toggle;
      View viewToggle = ViewBindings.findChildViewById(rootView, id);
      if (viewToggle == null) {
        break missingId;
      }

      id = R.id.call_info_layout;
      LinearLayout callInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (callInfoLayout == null) {
        break missingId;
      }

      id = R.id.call_animation_layout;
      FrameLayout callAnimationLayout = ViewBindings.findChildViewById(rootView, id);
      if (callAnimationLayout == null) {
        break missingId;
      }

      id = R.id.call_answer_animation;
      LottieAnimationView callAnswerAnimation = ViewBindings.findChildViewById(rootView, id);
      if (callAnswerAnimation == null) {
        break missingId;
      }

      id = R.id.call_hang_up_animation;
      LottieAnimationView callHangUpAnimation = ViewBindings.findChildViewById(rootView, id);
      if (callHangUpAnimation == null) {
        break missingId;
      }

      id = R.id.layout_unlock;
      FrameLayout layoutUnlock = ViewBindings.findChildViewById(rootView, id);
      if (layoutUnlock == null) {
        break missingId;
      }

      id = R.id.unlock_anim_top;
      LottieAnimationView unlockAnimTop = ViewBindings.findChildViewById(rootView, id);
      if (unlockAnimTop == null) {
        break missingId;
      }

      id = R.id.unlock_anim_bottom;
      LottieAnimationView unlockAnimBottom = ViewBindings.findChildViewById(rootView, id);
      if (unlockAnimBottom == null) {
        break missingId;
      }

      id = R.id.charge_battery_view;
      ImageView chargeBatteryView = ViewBindings.findChildViewById(rootView, id);
      if (chargeBatteryView == null) {
        break missingId;
      }

      id = R.id.charge_level_view;
      TextView chargeLevelView = ViewBindings.findChildViewById(rootView, id);
      if (chargeLevelView == null) {
        break missingId;
      }

      id = R.id.layout_charge_info;
      LinearLayout layoutChargeInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargeInfo == null) {
        break missingId;
      }

      id = R.id.layout_charge_time;
      LinearLayout layoutChargeTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargeTime == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.lunar_text;
      TextView lunarText = ViewBindings.findChildViewById(rootView, id);
      if (lunarText == null) {
        break missingId;
      }

      id = R.id.layout_sound;
      LinearLayout layoutSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSound == null) {
        break missingId;
      }

      id = R.id.iv_sound_on;
      ImageView ivSoundOn = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundOn == null) {
        break missingId;
      }

      id = R.id.iv_sound_off;
      ImageView ivSoundOff = ViewBindings.findChildViewById(rootView, id);
      if (ivSoundOff == null) {
        break missingId;
      }

      id = R.id.tv_qq_skin;
      TextView tvQqSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvQqSkin == null) {
        break missingId;
      }

      id = R.id.tv_default_skin;
      TextView tvDefaultSkin = ViewBindings.findChildViewById(rootView, id);
      if (tvDefaultSkin == null) {
        break missingId;
      }

      id = R.id.layout_bottom_panel;
      LinearLayout layoutBottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPanel == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_wallpaper;
      LinearLayout layoutWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (layoutWallpaper == null) {
        break missingId;
      }

      id = 2131363269;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = 2131362626;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = 2131362905;
      RecyclerView recTags = ViewBindings.findChildViewById(rootView, id);
      if (recTags == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = 2131363347;
      TextView tvToSettingWalVip = ViewBindings.findChildViewById(rootView, id);
      if (tvToSettingWalVip == null) {
        break missingId;
      }

      id = R.id.tab_static;
      TextView tabStatic = ViewBindings.findChildViewById(rootView, id);
      if (tabStatic == null) {
        break missingId;
      }

      id = R.id.tab_wallpaper;
      TextView tabWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tabWallpaper == null) {
        break missingId;
      }

      id = R.id.tab_call;
      TextView tabCall = ViewBindings.findChildViewById(rootView, id);
      if (tabCall == null) {
        break missingId;
      }

      id = R.id.tab_charge;
      TextView tabCharge = ViewBindings.findChildViewById(rootView, id);
      if (tabCharge == null) {
        break missingId;
      }

      id = R.id.tab_app;
      TextView tabApp = ViewBindings.findChildViewById(rootView, id);
      if (tabApp == null) {
        break missingId;
      }

      id = R.id.tab_skin;
      TextView tabSkin = ViewBindings.findChildViewById(rootView, id);
      if (tabSkin == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      TextView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = 2131363310;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = 2131362287;
      ConstraintLayout conCollect = ViewBindings.findChildViewById(rootView, id);
      if (conCollect == null) {
        break missingId;
      }

      id = R.id.collect_button;
      TextView collectButton = ViewBindings.findChildViewById(rootView, id);
      if (collectButton == null) {
        break missingId;
      }

      id = R.id.btn_download;
      TextView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = 2131362292;
      ConstraintLayout conDownload = ViewBindings.findChildViewById(rootView, id);
      if (conDownload == null) {
        break missingId;
      }

      id = R.id.like_button;
      LinearLayout likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.use_button;
      LinearLayout useButton = ViewBindings.findChildViewById(rootView, id);
      if (useButton == null) {
        break missingId;
      }

      id = R.id.tv_set_wallpaper;
      TextView tvSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (tvSetWallpaper == null) {
        break missingId;
      }

      id = 2131363151;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = 2131363297;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = 2131363445;
      CircleProgressView vProgress = ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_download;
      CircularProgressIndicator progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      return new ItemWallpaperBinding((FrameLayout) rootView, videoContainer, imgPre, imgPreCover, layoutPreview, ivAppSkin, imgSkinPreview, appSkinOverlay, layoutTopActions, ivBack, ivCopyright, layoutPreviewToggle, viewToggle, callInfoLayout, callAnimationLayout, callAnswerAnimation, callHangUpAnimation, layoutUnlock, unlockAnimTop, unlockAnimBottom, chargeBatteryView, chargeLevelView, layoutChargeInfo, layoutChargeTime, timeText, dateText, lunarText, layoutSound, ivSoundOn, ivSoundOff, tvQqSkin, tvDefaultSkin, layoutBottomPanel, layoutBottom, layoutWallpaper, tvName, ivVip, recTags, tvCaption, tvOpen, tvToSettingWalVip, tabStatic, tabWallpaper, tabCall, tabCharge, tabApp, tabSkin, btnSetting, tvSetting, ivCollect, conCollect, collectButton, btnDownload, conDownload, likeButton, ivLike, useButton, tvSetWallpaper, tvApply, tvProgress, vProgress, progressText, progressBar, progressDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

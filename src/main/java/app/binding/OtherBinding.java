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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotro.richway.R;

/**
 * Binds the settings screen: its title bar and back button, the version and cache rows, the permission and rating rows, the switches of the transparent wallpaper, app skin, charging animation and call show with their labels, and the log-off and logout rows.
 */
public final class OtherBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout titleBar;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView versionText;

    @NonNull
    public final TextView cacheSizeText;

    @NonNull
    public final LinearLayout clearCacheItem;

    @NonNull
    public final LinearLayout permissionItem;

    @NonNull
    public final LinearLayout marketItem;

    @NonNull
    public final ImageView transparentWallpaperSwitch;

    @NonNull
    public final TextView transparentWallpaperText;

    @NonNull
    public final ImageView skinSwitch;

    @NonNull
    public final TextView skinText;

    @NonNull
    public final ImageView chargeAnimationSwitch;

    @NonNull
    public final TextView chargeAnimationText;

    @NonNull
    public final ImageView callShowSwitch;

    @NonNull
    public final TextView callShowText;

    @NonNull
    public final LinearLayout logOffItem;

    @NonNull
    public final LinearLayout logoutItem;

    public OtherBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout titleBar, @NonNull ImageView backButton, @NonNull TextView versionText, @NonNull TextView cacheSizeText, @NonNull LinearLayout clearCacheItem, @NonNull LinearLayout permissionItem, @NonNull LinearLayout marketItem, @NonNull ImageView transparentWallpaperSwitch, @NonNull TextView transparentWallpaperText, @NonNull ImageView skinSwitch, @NonNull TextView skinText, @NonNull ImageView chargeAnimationSwitch, @NonNull TextView chargeAnimationText, @NonNull ImageView callShowSwitch, @NonNull TextView callShowText, @NonNull LinearLayout logOffItem, @NonNull LinearLayout logoutItem) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.versionText = versionText;
        this.cacheSizeText = cacheSizeText;
        this.clearCacheItem = clearCacheItem;
        this.permissionItem = permissionItem;
        this.marketItem = marketItem;
        this.transparentWallpaperSwitch = transparentWallpaperSwitch;
        this.transparentWallpaperText = transparentWallpaperText;
        this.skinSwitch = skinSwitch;
        this.skinText = skinText;
        this.chargeAnimationSwitch = chargeAnimationSwitch;
        this.chargeAnimationText = chargeAnimationText;
        this.callShowSwitch = callShowSwitch;
        this.callShowText = callShowText;
        this.logOffItem = logOffItem;
        this.logoutItem = logoutItem;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OtherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OtherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131558447, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OtherBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_bar;
            FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.back_button;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            id = R.id.version_text;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            id = R.id.cache_size_text;
            TextView cacheSizeText = ViewBindings.findChildViewById(rootView, id);
            if (cacheSizeText == null) {
                break missingId;
            }

            id = R.id.clear_cache_item;
            LinearLayout clearCacheItem = ViewBindings.findChildViewById(rootView, id);
            if (clearCacheItem == null) {
                break missingId;
            }

            id = R.id.permission_item;
            LinearLayout permissionItem = ViewBindings.findChildViewById(rootView, id);
            if (permissionItem == null) {
                break missingId;
            }

            id = R.id.market_item;
            LinearLayout marketItem = ViewBindings.findChildViewById(rootView, id);
            if (marketItem == null) {
                break missingId;
            }

            id = R.id.transparent_wallpaper_switch;
            ImageView transparentWallpaperSwitch = ViewBindings.findChildViewById(rootView, id);
            if (transparentWallpaperSwitch == null) {
                break missingId;
            }

            id = R.id.transparent_wallpaper_text;
            TextView transparentWallpaperText = ViewBindings.findChildViewById(rootView, id);
            if (transparentWallpaperText == null) {
                break missingId;
            }

            id = R.id.skin_switch;
            ImageView skinSwitch = ViewBindings.findChildViewById(rootView, id);
            if (skinSwitch == null) {
                break missingId;
            }

            id = R.id.skin_text;
            TextView skinText = ViewBindings.findChildViewById(rootView, id);
            if (skinText == null) {
                break missingId;
            }

            id = R.id.charge_animation_switch;
            ImageView chargeAnimationSwitch = ViewBindings.findChildViewById(rootView, id);
            if (chargeAnimationSwitch == null) {
                break missingId;
            }

            id = R.id.charge_animation_text;
            TextView chargeAnimationText = ViewBindings.findChildViewById(rootView, id);
            if (chargeAnimationText == null) {
                break missingId;
            }

            id = R.id.call_show_switch;
            ImageView callShowSwitch = ViewBindings.findChildViewById(rootView, id);
            if (callShowSwitch == null) {
                break missingId;
            }

            id = R.id.call_show_text;
            TextView callShowText = ViewBindings.findChildViewById(rootView, id);
            if (callShowText == null) {
                break missingId;
            }

            id = R.id.log_off_item;
            LinearLayout logOffItem = ViewBindings.findChildViewById(rootView, id);
            if (logOffItem == null) {
                break missingId;
            }

            id = R.id.logout_item;
            LinearLayout logoutItem = ViewBindings.findChildViewById(rootView, id);
            if (logoutItem == null) {
                break missingId;
            }

            return new OtherBinding((ConstraintLayout) rootView, titleBar, backButton, versionText, cacheSizeText, clearCacheItem, permissionItem, marketItem, transparentWallpaperSwitch, transparentWallpaperText, skinSwitch, skinText, chargeAnimationSwitch, chargeAnimationText, callShowSwitch, callShowText, logOffItem, logoutItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

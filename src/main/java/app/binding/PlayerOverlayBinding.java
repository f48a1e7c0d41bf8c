/*
 * Binds the views of a video-player overlay: three constraint sections, a player view, like,
 * collect and share animations with their count texts, and a comment count. Callers either inflate
 * the layout through an inflate overload or pass an existing root to bind; both paths end in bind,
 * which finds each child by id, casts the root to ConstraintLayout and builds the binding. Lookups
 * run in a fixed order and stop at the first view not found, which a NullPointerException reports
 * by resource name. Once built, every field is a final, non-null reference to a view inside the
 * root.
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
import com.jalrotro.richway.a_refactoring.ali_views.AliyunListPlayerViewLove;

public final class PlayerOverlayBinding implements ViewBinding {

    /**
     * Root of the overlay and the view getRoot returns; unlike the other fields it is not looked
     * up by id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final AliyunListPlayerViewLove videoPlayer;

    @NonNull
    public final LottieAnimationView likeAnimation;

    @NonNull
    public final TextView likeCount;

    @NonNull
    public final LottieAnimationView collectAnimation;

    @NonNull
    public final TextView collectCount;

    @NonNull
    public final TextView shareCount;

    @NonNull
    public final LottieAnimationView shareAnimation;

    @NonNull
    public final TextView commentCount;

    /**
     * Assigns every reference directly and does no validation; use bind to get a binding whose
     * views are known to exist in one hierarchy.
     */
    public PlayerOverlayBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout middleLayout,
            @NonNull ConstraintLayout bottomLayout, @NonNull AliyunListPlayerViewLove videoPlayer,
            @NonNull LottieAnimationView likeAnimation, @NonNull TextView likeCount,
            @NonNull LottieAnimationView collectAnimation, @NonNull TextView collectCount,
            @NonNull TextView shareCount, @NonNull LottieAnimationView shareAnimation,
            @NonNull TextView commentCount) {
        this.rootLayout = rootLayout;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.videoPlayer = videoPlayer;
        this.likeAnimation = likeAnimation;
        this.likeCount = likeCount;
        this.collectAnimation = collectAnimation;
        this.collectCount = collectCount;
        this.shareCount = shareCount;
        this.shareAnimation = shareAnimation;
        this.commentCount = commentCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PlayerOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand with no parent and no attaching, for when the caller adds the root somewhere
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayerOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflated root as the return value, which bind needs; a
        // given parent still supplies layout params.
        View root = inflater.inflate(2131558467, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlayerOverlayBinding bind(@NonNull View rootView) {
        int id;
        // The block is left by break as soon as a lookup returns null, carrying that lookup's id
        // out in the id variable.
        missingId: {
            id = 2131362279;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            id = 2131362291;
            ConstraintLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
            if (middleLayout == null) {
                break missingId;
            }

            id = 2131362314;
            ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = 2131362698;
            AliyunListPlayerViewLove videoPlayer = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayer == null) {
                break missingId;
            }

            id = 2131363223;
            LottieAnimationView likeAnimation = ViewBindings.findChildViewById(rootView, id);
            if (likeAnimation == null) {
                break missingId;
            }

            id = 2131363224;
            TextView likeCount = ViewBindings.findChildViewById(rootView, id);
            if (likeCount == null) {
                break missingId;
            }

            id = 2131363225;
            LottieAnimationView collectAnimation = ViewBindings.findChildViewById(rootView, id);
            if (collectAnimation == null) {
                break missingId;
            }

            id = 2131363226;
            TextView collectCount = ViewBindings.findChildViewById(rootView, id);
            if (collectCount == null) {
                break missingId;
            }

            id = 2131363227;
            TextView shareCount = ViewBindings.findChildViewById(rootView, id);
            if (shareCount == null) {
                break missingId;
            }

            id = 2131363228;
            LottieAnimationView shareAnimation = ViewBindings.findChildViewById(rootView, id);
            if (shareAnimation == null) {
                break missingId;
            }

            id = 2131363230;
            TextView commentCount = ViewBindings.findChildViewById(rootView, id);
            if (commentCount == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeed; the root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new PlayerOverlayBinding((ConstraintLayout) rootView, topLayout, middleLayout,
                    bottomLayout, videoPlayer, likeAnimation, likeCount, collectAnimation,
                    collectCount, shareCount, shareAnimation, commentCount);
        }
        // Example: if the three sections and the player are found but the like animation is
        // missing, id still holds the like animation's id, and the exception message ends with
        // that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

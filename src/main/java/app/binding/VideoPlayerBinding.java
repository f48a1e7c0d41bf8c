/*
 * Binds a player layout with twelve required children under a ConstraintLayout root: two Lottie
 * animation views, two images, two nested ConstraintLayouts, a close image, two texts, two buttons
 * and a SurfaceView. Both inflate overloads inflate the layout unattached, optionally add it to a
 * parent, then call bind. bind resolves the children in declaration order and stops at the first
 * missing one with a NullPointerException naming its resource, so an instance returned by bind has
 * every reference set. bind only reads the tree and changes no view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.shape.view.ShapeTextView;

public final class VideoPlayerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView lottieLeft;

    @NonNull
    public final LottieAnimationView lottieRight;

    @NonNull
    public final ImageView imageLeft;

    @NonNull
    public final ImageView imageRight;

    /**
     * A ConstraintLayout found inside the root, distinct from rootView itself.
     */
    @NonNull
    public final ConstraintLayout layoutTop;

    /**
     * A second nested ConstraintLayout, also a descendant of the root rather than the root itself.
     */
    @NonNull
    public final ConstraintLayout layoutBottom;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final ShapeTextView actionButton;

    @NonNull
    public final ShapeTextView confirmButton;

    /**
     * The SurfaceView is the last child bind resolves, so it is only searched after all eleven
     * earlier views are found.
     */
    @NonNull
    public final SurfaceView surfaceView;

    /**
     * Assigns all thirteen references without checks. Code that calls this directly instead of
     * bind must make sure the views match the layout.
     */
    public VideoPlayerBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView lottieLeft,
            @NonNull LottieAnimationView lottieRight, @NonNull ImageView imageLeft,
            @NonNull ImageView imageRight, @NonNull ConstraintLayout layoutTop,
            @NonNull ConstraintLayout layoutBottom, @NonNull ImageView imageClose,
            @NonNull TextView titleText, @NonNull TextView subtitleText,
            @NonNull ShapeTextView actionButton, @NonNull ShapeTextView confirmButton,
            @NonNull SurfaceView surfaceView) {
        this.rootView = rootView;
        this.lottieLeft = lottieLeft;
        this.lottieRight = lottieRight;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.layoutTop = layoutTop;
        this.layoutBottom = layoutBottom;
        this.imageClose = imageClose;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.confirmButton = confirmButton;
        this.surfaceView = surfaceView;
    }

    /**
     * Returns the root as a ConstraintLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the root detached and without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater, so root is always the player layout itself.
        View root = inflater.inflate(2131558431, parent, false);
        // Adds root to parent only when asked. parent must be non-null in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so the binding wraps the same root in both cases.
        return bind(root);
    }

    @NonNull
    public static VideoPlayerBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress. It is only read after a break.
        int id;
        // Any null lookup breaks out with id unchanged. For example, if the confirm button is
        // missing, the ten earlier lookups have already succeeded, the SurfaceView is never
        // searched, and the confirm button's id reaches the error path.
        missingId: {
            id = 2131361880;
            LottieAnimationView lottieLeft = ViewBindings.findChildViewById(rootView, id);
            if (lottieLeft == null) {
                break missingId;
            }

            id = 2131361881;
            LottieAnimationView lottieRight = ViewBindings.findChildViewById(rootView, id);
            if (lottieRight == null) {
                break missingId;
            }

            id = 2131362247;
            ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageLeft == null) {
                break missingId;
            }

            id = 2131362248;
            ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
            if (imageRight == null) {
                break missingId;
            }

            id = 2131362283;
            ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
            if (layoutTop == null) {
                break missingId;
            }

            id = 2131362284;
            ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (layoutBottom == null) {
                break missingId;
            }

            id = 2131362507;
            ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
            if (imageClose == null) {
                break missingId;
            }

            id = 2131363163;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = 2131363164;
            TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = 2131363165;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131363166;
            ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = 2131363450;
            SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
            if (surfaceView == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeed. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new VideoPlayerBinding((ConstraintLayout) rootView, lottieLeft, lottieRight,
                    imageLeft, imageRight, layoutTop, layoutBottom, imageClose, titleText,
                    subtitleText, actionButton, confirmButton, surfaceView);
        }
        // Turns the failing id into a resource name for the message. Only the first missing view
        // is reported, even if several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds a ConstraintLayout-rooted layout holding a FrameLayout, a LottieAnimationView, a nested
 * ConstraintLayout panel and an ImageView badge. The inflate overloads build the tree and pass its
 * root to bind. bind finds the four children by id in order and throws on the first one absent, so
 * callers never receive a binding with a missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ConstraintLayout panel;

  @NonNull
  public final ImageView badge;

  /**
   * Takes the views as given; bind is what ensures each was present under the root.
   */
  public LottieFrameBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull LottieAnimationView animation, @NonNull ConstraintLayout panel,
      @NonNull ImageView badge) {
    this.rootView = rootView;
    this.frame = frame;
    this.animation = animation;
    this.panel = panel;
    this.badge = badge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; the addView below attaches only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(2131558457, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieFrameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The frame is looked up first, so its id is the one reported when several children are
      // missing.
      id = 2131361871;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131361884;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = 2131362323;
      // The panel is a nested ConstraintLayout found by id like the other children; it is a
      // different view from rootView, which is cast rather than looked up.
      ConstraintLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = 2131362612;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      // Cast of the root throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new LottieFrameBinding((ConstraintLayout) rootView, frame, animation, panel, badge);
    }
    // The message uses the resource name of whichever id was set when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

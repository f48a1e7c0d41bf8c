/*
 * Binds a video screen layout to typed fields: a player display view, a frame, an image, a
 * progress bar, a Toolbar, a text view and a shaped linear container under a ConstraintLayout
 * root. inflate creates the tree and delegates to bind, which finds every child or throws naming
 * the first absent one, so the constructor only receives views that were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aliyun.player.videoview.AliDisplayView;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class VideoPlayerBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AliDisplayView player;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final ShapeLinearLayout container;

  /**
   * Assigns the views without validation; callers that skip bind must supply non-null views
   * themselves.
   */
  public VideoPlayerBinding3(@NonNull ConstraintLayout rootView, @NonNull AliDisplayView player,
      @NonNull FrameLayout frame, @NonNull ImageView imageView, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar, @NonNull TextView textView,
      @NonNull ShapeLinearLayout container) {
    this.rootView = rootView;
    this.player = player;
    this.frame = frame;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.textView = textView;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, while attachment happens separately and
    // only if requested, which then needs a non-null parent.
    View root = inflater.inflate(2131558463, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding3 bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the view that was not found.
    missingId: {
      // The player view is checked first, so when several views are absent, the player's id is the
      // one reported.
      id = 2131362374;
      AliDisplayView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = 2131362440;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = 2131362599;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362881;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131363103;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363339;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131363360;
      ShapeLinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root must itself be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new VideoPlayerBinding3((ConstraintLayout) rootView, player, frame, imageView,
          progressBar, toolbar, textView, container);
    }
    // Turns the id of the first missing view into its resource name so the exception reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

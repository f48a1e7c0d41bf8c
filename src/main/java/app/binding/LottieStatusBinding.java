/*
 * Exposes a ConstraintLayout-rooted status layout made of a Lottie animation, two image views and
 * a message text. The views are resolved once by bind, either after inflate builds the tree or on
 * a view supplied by the caller. bind checks four children in order and throws a
 * NullPointerException naming the first one that is absent. Only after all four are found does it
 * cast the root and build the instance.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView checked;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView messageText;

  /**
   * The constructor takes checked and icon before animationView, which differs from the field
   * order; bind passes arguments in exactly this order.
   */
  public LottieStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView checked,
      @NonNull ImageView icon, @NonNull LottieAnimationView animationView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.checked = checked;
    this.icon = icon;
    this.animationView = animationView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LottieStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so the parent still shapes its layout params; when
    // attachToParent is true, the explicit addView needs a non-null parent.
    View root = inflater.inflate(2131558694, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LottieStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // checked uses an id from the appcompat R class and icon uses one from the loader R class,
      // while the later two are numeric literals; all are ints, so the lookups behave alike.
      id = R.id.checked;
      ImageView checked = ViewBindings.findChildViewById(rootView, id);
      if (checked == null) {
        break missingId;
      }

      id = androidx.loader.R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // Reaching this lookup means checked and icon were both found; a miss here reports this id,
      // not an earlier one.
      id = 2131362707;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131362822;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after every child lookup has succeeded.
      return new LottieStatusBinding((ConstraintLayout) rootView, checked, icon, animationView,
          messageText);
    }
    // id holds whichever value was assigned just before the break, and that value is resolved into
    // a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

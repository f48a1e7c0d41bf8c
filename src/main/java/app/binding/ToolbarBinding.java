/*
 * Binds a toolbar layout rooted in a ConstraintLayout: a Toolbar, two images and five text views.
 * The inflate overloads create the tree and call bind, which looks up all eight children in field
 * order and throws on the first one absent, so a binding returned by bind never holds a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarFeedback;

  @NonNull
  public final TextView toolbarIcon;

  @NonNull
  public final TextView toolbarRight;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView toolbarTitle2;

  /**
   * Stores the nine views as given without checks; bind is the path that guarantees each is
   * non-null.
   */
  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageOne, @NonNull Toolbar toolbar, @NonNull TextView toolbarFeedback,
      @NonNull TextView toolbarIcon, @NonNull TextView toolbarRight, @NonNull TextView toolbarTitle,
      @NonNull TextView toolbarTitle2) {
    this.rootView = rootView;
    this.image = image;
    this.imageOne = imageOne;
    this.toolbar = toolbar;
    this.toolbarFeedback = toolbarFeedback;
    this.toolbarIcon = toolbarIcon;
    this.toolbarRight = toolbarRight;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitle2 = toolbarTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent set layout params while leaving attachment
    // to the check below; a true attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(2131558428, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and a null result breaks out of the block with id
    // still naming that view; the eight lookups run in field order, so for example a missing
    // toolbar is reported even if toolbarTitle2 is missing too.
    missingId: {
      id = 2131362535;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131362599;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131363103;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363138;
      TextView toolbarFeedback = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFeedback == null) {
        break missingId;
      }

      id = 2131363146;
      TextView toolbarIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = 2131363362;
      TextView toolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = 2131363363;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = 2131363364;
      TextView toolbarTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle2 == null) {
        break missingId;
      }

      return new ToolbarBinding((ConstraintLayout) rootView, image, imageOne, toolbar,
          toolbarFeedback, toolbarIcon, toolbarRight, toolbarTitle, toolbarTitle2);
    }
    // getResourceName maps the id that caused the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a toolbar layout rooted in a ConstraintLayout holding two icons, a Toolbar and three text
 * views. inflate creates the tree and passes it to bind, which looks up the six children in field
 * order and throws naming the first missing one.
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
import androidx.loader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toolbarRight;

  @NonNull
  public final TextView toolbarRight1;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the given views without checking them; only bind confirms each is present.
   */
  public ToolbarTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView iconOne, @NonNull TextView title, @NonNull TextView toolbarRight,
      @NonNull TextView toolbarRight1, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.icon = icon;
    this.iconOne = iconOne;
    this.title = title;
    this.toolbarRight = toolbarRight;
    this.toolbarRight1 = toolbarRight1;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so nothing is attached during inflation; the tree is added to parent
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(2131558455, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTextBinding bind(@NonNull View rootView) {
    int id;
    // The toolbar itself is looked up last, so if both icon and toolbar are absent the error names
    // icon; each id is written before its search so the break keeps the failing one.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131362599;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131363091;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131363092;
      TextView toolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight == null) {
        break missingId;
      }

      id = 2131363093;
      TextView toolbarRight1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRight1 == null) {
        break missingId;
      }

      id = 2131363103;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six children exist; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ToolbarTextBinding((ConstraintLayout) rootView, icon, iconOne, title, toolbarRight,
          toolbarRight1, toolbar);
    }
    // The thrown NullPointerException carries the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted layout holding a nested ConstraintLayout body, a MagicIndicator,
 * a ShapeLinearLayout, a RequestStatusView, a ShapeTextView and a ViewPager2 into final fields.
 * The inflate overloads build the tree and pass its root to bind. bind checks the six children one
 * by one in a fixed order, so a returned binding always has every field set. A missing child
 * produces a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.jalrotro.richway.ui.view.RequestStatusView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout body;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ShapeLinearLayout tabBar;

  @NonNull
  public final RequestStatusView statusView;

  @NonNull
  public final ShapeTextView retryButton;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Assigns each view unchecked; the non-null guarantee comes from bind.
   */
  public TabPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout body,
      @NonNull MagicIndicator tabIndicator, @NonNull ShapeLinearLayout tabBar,
      @NonNull RequestStatusView statusView, @NonNull ShapeTextView retryButton,
      @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.body = body;
    this.tabIndicator = tabIndicator;
    this.tabBar = tabBar;
    this.statusView = statusView;
    this.retryButton = retryButton;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is told not to attach; attaching happens in addView only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(2131558636, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes first, so a missing child throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The body is a nested ConstraintLayout found by id, distinct from rootView, which is
      // obtained by a cast.
      id = 2131362311;
      ConstraintLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = 2131362714;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = 2131362954;
      ShapeLinearLayout tabBar = ViewBindings.findChildViewById(rootView, id);
      if (tabBar == null) {
        break missingId;
      }

      id = 2131363039;
      RequestStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = 2131363222;
      ShapeTextView retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The pager is checked last, so its id is reported only when every earlier child was found.
      id = 2131363453;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // All six lookups succeeded; the cast of the root fails with ClassCastException if it is not
      // a ConstraintLayout.
      return new TabPagerBinding((ConstraintLayout) rootView, body, tabIndicator, tabBar, statusView,
          retryButton, pager);
    }
    // The message carries the resource name of the id that was set when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

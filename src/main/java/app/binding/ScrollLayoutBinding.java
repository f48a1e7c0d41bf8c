/*
 * Gathers typed references to thirty-six child views of one layout under a ConstraintLayout root.
 * The children include ConstraintLayouts, shape-styled layouts and views, plain LinearLayouts, a
 * NestedScrollView, a Toolbar, image views and text views. Both inflate overloads inflate the
 * layout and then call bind, and bind may also be called on a view the caller inflated. bind
 * resolves the children one after another in a fixed order and builds the holder only when every
 * one is found. Otherwise it throws, naming the first id that was not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

public final class ScrollLayoutBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; it is never one of the looked-up children,
   * because each lookup searches below it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeConstraintLayout headerLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ShapeImageView coverImage;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView shareImage;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ShapeLinearLayout tabLayout;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final ShapeLinearLayout actionLayout;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final LinearLayout cardLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout panelLayout;

  @NonNull
  public final LinearLayout sectionLayout;

  @NonNull
  public final ShapeLinearLayout buttonLayout;

  @NonNull
  public final ShapeLinearLayout chipLayout;

  @NonNull
  public final ShapeLinearLayout stripLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShapeTextView submitButton;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ShapeTextView tagText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ShapeLinearLayout bottomBar;

  @NonNull
  public final TextView remarkText;

  @NonNull
  public final TextView totalText;

  /**
   * Stores each view as passed with no checks; bind reaches this constructor only after every
   * child lookup has returned a view.
   */
  public ScrollLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView titleText, @NonNull ShapeConstraintLayout headerLayout,
      @NonNull ImageView avatarImage, @NonNull TextView nameText,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout infoLayout,
      @NonNull ShapeImageView coverImage, @NonNull ImageView arrowImage,
      @NonNull ImageView badgeImage, @NonNull ImageView shareImage,
      @NonNull LinearLayout itemLayout, @NonNull ShapeLinearLayout tabLayout,
      @NonNull LinearLayout rowLayout, @NonNull ShapeLinearLayout actionLayout,
      @NonNull LinearLayout optionLayout, @NonNull LinearLayout cardLayout,
      @NonNull LinearLayout footerLayout, @NonNull LinearLayout menuLayout,
      @NonNull LinearLayout panelLayout, @NonNull LinearLayout sectionLayout,
      @NonNull ShapeLinearLayout buttonLayout, @NonNull ShapeLinearLayout chipLayout,
      @NonNull ShapeLinearLayout stripLayout, @NonNull Toolbar toolbar,
      @NonNull ShapeTextView submitButton, @NonNull TextView priceText,
      @NonNull TextView subtitleText, @NonNull ShapeTextView tagText, @NonNull TextView dateText,
      @NonNull TextView countText, @NonNull TextView statusText,
      @NonNull ShapeLinearLayout bottomBar, @NonNull TextView remarkText,
      @NonNull TextView totalText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.bottomLayout = bottomLayout;
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.scrollView = scrollView;
    this.infoLayout = infoLayout;
    this.coverImage = coverImage;
    this.arrowImage = arrowImage;
    this.badgeImage = badgeImage;
    this.shareImage = shareImage;
    this.itemLayout = itemLayout;
    this.tabLayout = tabLayout;
    this.rowLayout = rowLayout;
    this.actionLayout = actionLayout;
    this.optionLayout = optionLayout;
    this.cardLayout = cardLayout;
    this.footerLayout = footerLayout;
    this.menuLayout = menuLayout;
    this.panelLayout = panelLayout;
    this.sectionLayout = sectionLayout;
    this.buttonLayout = buttonLayout;
    this.chipLayout = chipLayout;
    this.stripLayout = stripLayout;
    this.toolbar = toolbar;
    this.submitButton = submitButton;
    this.priceText = priceText;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.dateText = dateText;
    this.countText = countText;
    this.statusText = statusText;
    this.bottomBar = bottomBar;
    this.remarkText = remarkText;
    this.totalText = totalText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout given as root; after a detached inflate, this is the view
    // to add to a parent or window.
    return rootView;
  }

  @NonNull
  public static ScrollLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. The parent only supplies layout params, and addView below does any attaching,
    // which needs a non-null parent.
    View root = inflater.inflate(2131558642, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on the parent, so views already in the parent are never
    // searched.
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, whoever inflated it; it inflates nothing itself.
   */
  @NonNull
  public static ScrollLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the throw after it can read which lookup failed.
    int id;
    // The labeled block gives one exit for every failed lookup: break skips the return and lands
    // on the throw, with id still holding the value set just before the failing lookup.
    missingId: {
      id = 2131362301;
      // findChildViewById returns null when no view under the root has this id. Its result is
      // typed by the variable it is assigned to, so a view of another class under the id fails
      // with ClassCastException rather than the missing-view error.
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131362302;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131362303;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131362304;
      ShapeConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131362305;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131362306;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131362309;
      // Views placed inside the scroll container are still reached by later lookups, since each
      // search covers the full subtree of the root's children.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131362313;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      // The com.hjq.shape classes are distinct view types, so the layout must declare these ids
      // with matching view classes for the assignments to succeed.
      id = 2131362481;
      ShapeImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = 2131362520;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = 2131362605;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = 2131362610;
      ImageView shareImage = ViewBindings.findChildViewById(rootView, id);
      if (shareImage == null) {
        break missingId;
      }

      // The ids are checked in ascending numeric order throughout, so when several views are
      // absent, the one with the smallest id is the one reported.
      id = 2131362654;
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = 2131362663;
      ShapeLinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = 2131362665;
      LinearLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }

      id = 2131362666;
      ShapeLinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = 2131362669;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = 2131362670;
      LinearLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = 2131362674;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131362675;
      LinearLayout menuLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuLayout == null) {
        break missingId;
      }

      id = 2131362676;
      LinearLayout panelLayout = ViewBindings.findChildViewById(rootView, id);
      if (panelLayout == null) {
        break missingId;
      }

      id = 2131362678;
      LinearLayout sectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLayout == null) {
        break missingId;
      }

      id = 2131362680;
      ShapeLinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = 2131362685;
      ShapeLinearLayout chipLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipLayout == null) {
        break missingId;
      }

      id = 2131362687;
      ShapeLinearLayout stripLayout = ViewBindings.findChildViewById(rootView, id);
      if (stripLayout == null) {
        break missingId;
      }

      id = 2131363103;
      // Assigned to androidx.appcompat.widget.Toolbar, not the platform android.widget.Toolbar; a
      // view of the platform class under this id would fail the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363154;
      ShapeTextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131363213;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = 2131363235;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131363258;
      ShapeTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = 2131363318;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131363325;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131363365;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131363367;
      ShapeLinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = 2131363372;
      TextView remarkText = ViewBindings.findChildViewById(rootView, id);
      if (remarkText == null) {
        break missingId;
      }

      id = 2131363399;
      // The last lookup; getting past its null check means all thirty-six children were found.
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      // The cast of rootView happens only after every lookup. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException even when all children
      // exist.
      return new ScrollLayoutBinding((ConstraintLayout) rootView, contentLayout, bottomLayout,
          titleText, headerLayout, avatarImage, nameText, scrollView, infoLayout, coverImage,
          arrowImage, badgeImage, shareImage, itemLayout, tabLayout, rowLayout, actionLayout,
          optionLayout, cardLayout, footerLayout, menuLayout, panelLayout, sectionLayout,
          buttonLayout, chipLayout, stripLayout, toolbar, submitButton, priceText, subtitleText,
          tagText, dateText, countText, statusText, bottomBar, remarkText, totalText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, so callers of bind or
    // inflate never receive a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

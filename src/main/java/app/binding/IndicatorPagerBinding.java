/*
 * Gives typed access to a ConstraintLayout screen that holds an ImageView, a MagicIndicator, a
 * Toolbar and a ViewPager2. inflate creates the view tree and passes it to bind, which resolves
 * the four children one at a time. The binding is built only once every child is found. Any absent
 * child stops the lookup and raises a NullPointerException carrying the resource name of that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class IndicatorPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  public IndicatorPagerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull MagicIndicator indicator, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the explicit addView below does the attaching, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(2131558446, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorPagerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written. The first null breaks out with id still set to that
    // child's id, and the later children are never searched.
    missingId: {
      id = 2131362599;
      ImageView imageView = ViewBindings.findChildViewById(rootView, 2131362599);
      if (imageView == null) {
        break missingId;
      }

      id = 2131362714;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, 2131362714);
      if (indicator == null) {
        break missingId;
      }

      id = 2131363103;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, 2131363103);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363453;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, 2131363453);
      if (viewPager == null) {
        break missingId;
      }

      // The root cast happens last, after all children are found, so a wrong root type shows up as
      // ClassCastException only when every child is present.
      return new IndicatorPagerBinding((ConstraintLayout) rootView, imageView, indicator, toolbar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

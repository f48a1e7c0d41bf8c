/*
 * Binds a ConstraintLayout root holding a MagicIndicator, a ShapeView and a ViewPager2, all
 * required. inflate builds the tree from a layout resource and delegates to bind. bind resolves
 * the three children by ID, indicator first, and constructs the binding only if each one is
 * present.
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

import com.hjq.shape.view.ShapeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TabPagerBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ShapeView statusBar;

  @NonNull
  public final ViewPager2 viewPager;

  public TabPagerBinding3(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull ShapeView statusBar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.statusBar = statusBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the resource's root layout parameters are not applied to any container; the
    // three-argument form resolves them against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558643, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding3 bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block with id still set to the failed lookup lets one throw site report
    // whichever of the three views is missing.
    missingId: {
      id = 2131362714;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131362989;
      ShapeView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      // For example, with indicator and statusBar present but no ViewPager2 at this ID, the block
      // exits here and the exception names this ID.
      id = 2131363453;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new TabPagerBinding3((ConstraintLayout) rootView, indicator, statusBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares the typed view fields and the bindable checked state of one data-binding layout,
 * leaving the setter for that state to a concrete subclass. The static bind and inflate overloads
 * all lead into the ViewDataBinding helpers with the same layout id. The overloads that take no
 * component argument supply DataBindingUtil.getDefaultComponent() instead.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeView;

public abstract class ShapeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeLinearLayout container;

  @NonNull
  public final ConstraintLayout constraintRoot;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final ShapeView shadowView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final TextView value1;

  @NonNull
  public final TextView value2;

  @NonNull
  public final TextView value3;

  @NonNull
  public final TextView value4;

  @NonNull
  public final TextView value5;

  @NonNull
  public final TextView value6;

  @Bindable
  public Boolean mChecked;

  /**
   * Unlike the ViewBinding classes, this constructor performs no lookups. The caller passes views
   * that are already resolved, and the first three arguments go straight to ViewDataBinding.
   */
  public ShapeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeLinearLayout container, ShapeView shadowView, ImageView iconLeft, ImageView iconRight,
      ShapeConstraintLayout shapeLayout, ConstraintLayout constraintRoot, TextView titleView,
      TextView subtitleView, TextView descView, Guideline guideline, TextView label1,
      TextView label2, TextView label3, Group group1, Group group2, TextView value1,
      TextView value2, TextView value3, TextView value4, TextView value5, TextView value6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.shadowView = shadowView;
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
    this.shapeLayout = shapeLayout;
    this.constraintRoot = constraintRoot;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.descView = descView;
    this.guideline = guideline;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.group1 = group1;
    this.group2 = group2;
    this.value1 = value1;
    this.value2 = value2;
    this.value3 = value3;
    this.value4 = value4;
    this.value5 = value5;
    this.value6 = value6;
  }

  /**
   * A concrete subclass must implement this. Its effect on mChecked and on the views is defined in
   * that subclass.
   */
  public abstract void setChecked(@Nullable Boolean checked);

  @Deprecated
  public static ShapeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with this layout's id and casts the result to this type.
    return (ShapeLayoutBinding)bind(component, view, 2131558617);
  }

  public static ShapeLayoutBinding bind(@NonNull View view) {
    // Supplies the default component so callers need not pass one. The deprecated overload does
    // the actual binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both happen in inflateInternal. root and attachToRoot are passed
    // through unchanged, unlike the ViewBinding classes, which attach manually.
    return (ShapeLayoutBinding)ViewDataBinding.inflateInternal(inflater, 2131558617, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the overload above, but with no parent and no attaching.
    return (ShapeLayoutBinding)ViewDataBinding.inflateInternal(inflater, 2131558617, null, false, component);
  }

  @NonNull
  public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component, then reuses the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShapeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Chains through the deprecated two-argument overload with the default component, so no parent
    // is used.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
}

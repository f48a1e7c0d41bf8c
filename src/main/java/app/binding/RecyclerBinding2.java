/*
 * Binds a layout rooted in a ShapeConstraintLayout that contains one ShapeRecyclerView, and
 * exposes both as final fields. The static inflate path builds the view and calls bind. bind finds
 * the list by id or throws a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;

public final class RecyclerBinding2 implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ShapeRecyclerView recyclerView;

  public RecyclerBinding2(@NonNull ShapeConstraintLayout rootView,
      @NonNull ShapeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558692, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362939;
      // findChildViewById searches beneath the root, not the root itself, so the list must be a
      // descendant.
      ShapeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, 2131362939);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when the list was found; the root must really be a ShapeConstraintLayout or
      // the cast throws.
      return new RecyclerBinding2((ShapeConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

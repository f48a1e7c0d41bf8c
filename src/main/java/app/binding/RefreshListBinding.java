/*
 * Holds typed references to a list, a pull-to-refresh layout and a request status view inside one
 * inflated layout whose root is a ConstraintLayout. The inflate overloads create the view tree and
 * pass it to bind, which looks up each child by id and fails fast if one is absent; bind can also
 * wrap a tree inflated elsewhere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotro.richway.ui.view.RequestStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RequestStatusView status;

  public RefreshListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull SmartRefreshLayout refresh, @NonNull RequestStatusView status) {
    this.rootView = rootView;
    this.list = list;
    this.refresh = refresh;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // without adding the view; the add is done below only when asked, and asking with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(2131558635, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view that was not
    // found; the lookups run in field order.
    missingId: {
      id = 2131362910;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131362914;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = 2131363039;
      RequestStatusView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new RefreshListBinding((ConstraintLayout) rootView, list, refresh, status);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

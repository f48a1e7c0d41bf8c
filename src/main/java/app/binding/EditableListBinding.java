/*
 * Binds the editable_list layout: a RelativeLayout root with a shape layout, a keyword input,
 * three icons, a content list, a refresh layout, a toolbar and a title label. Both inflate
 * overloads end in bind, which checks nine child ids in a fixed order and stops at the first one
 * not found, reporting it by resource name. The container field is not looked up: bind fills it
 * from the root view, so root and container always refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.jalrotro.richway.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class EditableListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  /**
   * Same object as root. bind fills it from the root view rather than from a child lookup, so
   * changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ShapeEditText keywordInput;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleLabel;

  public EditableListBinding(@NonNull RelativeLayout root,
      @NonNull ShapeConstraintLayout shapeLayout,
      @NonNull RelativeLayout container, @NonNull ShapeEditText keywordInput,
      @NonNull ImageView backIcon,
      @NonNull ImageView clearIcon, @NonNull ImageView moreIcon,
      @NonNull RecyclerView contentList,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView titleLabel) {
    this.root = root;
    this.shapeLayout = shapeLayout;
    this.container = container;
    this.keywordInput = keywordInput;
    this.backIcon = backIcon;
    this.clearIcon = clearIcon;
    this.moreIcon = moreIcon;
    this.contentList = contentList;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static EditableListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller must place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditableListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent, which is
    // what bind expects; parent only supplies layout params. If attachToParent is true and parent
    // is null, addView throws.
    View root = inflater.inflate(R.layout.editable_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditableListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.shape_layout;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      // This cast runs after only the shape_layout check. A root that is not a RelativeLayout
      // therefore fails here with ClassCastException, not with the missing-id message, even when
      // later children are also absent.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.keyword_input;
      ShapeEditText keywordInput = ViewBindings.findChildViewById(rootView, id);
      if (keywordInput == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; rootView is passed twice, once as root
      // and once as container.
      return new EditableListBinding((RelativeLayout) rootView, shapeLayout, container,
          keywordInput, backIcon, clearIcon, moreIcon, contentList, refreshLayout, toolbar,
          titleLabel);
    }
    // id names the lookup that broke out. For example, with keyword_input present but back_icon
    // absent, the message carries back_icon's full resource name. The thrown type is
    // NullPointerException, so callers handling a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

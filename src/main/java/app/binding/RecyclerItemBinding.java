/*
 * Binds a ShapeConstraintLayout-rooted layout containing a RecyclerView, two TextViews, an
 * ImageView and a ShapeTextView into final fields. inflate creates the tree and calls bind, which
 * may also be called on an existing root. bind looks up the five children in a fixed order and
 * either builds the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public final class RecyclerItemBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ShapeTextView tagButton;

  @NonNull
  public final TextView detailText;

  /**
   * Stores each view without checks; a binding from bind has all of them non-null.
   */
  public RecyclerItemBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull RecyclerView recycler, @NonNull TextView nameText, @NonNull ImageView avatar,
      @NonNull ShapeTextView tagButton, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.nameText = nameText;
    this.avatar = avatar;
    this.tagButton = tagButton;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached and gets no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done by addView only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(2131558664, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The RecyclerView is searched first, so its id wins the error message if several children
      // are missing.
      id = 2131362475;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = 2131362478;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // The avatar's id comes from the androidx.loader R class rather than a numeric literal; it
      // is searched and checked like the others.
      id = R.id.icon;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131363276;
      ShapeTextView tagButton = ViewBindings.findChildViewById(rootView, id);
      if (tagButton == null) {
        break missingId;
      }

      id = 2131363278;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast fails with ClassCastException
      // for any root that is not a ShapeConstraintLayout.
      return new RecyclerItemBinding((ShapeConstraintLayout) rootView, recycler, nameText, avatar,
          tagButton, detailText);
    }
    // Converts the failing id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

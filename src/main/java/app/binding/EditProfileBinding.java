/*
 * Holds direct references to the views of an editing form: a ConstraintLayout root with two
 * EditTexts, a ShapeImageView, an ImageView, two TextViews, two ShapeViews, a Toolbar and a
 * ShapeTextView. inflate builds the tree from a layout resource and delegates to bind, which
 * resolves all ten children by ID and returns a binding only if every one of them exists. The
 * fields are final, so the binding keeps the exact view instances found at bind time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

public final class EditProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeImageView avatar;

  @NonNull
  public final EditText contentView;

  @NonNull
  public final EditText nameView;

  @NonNull
  public final ImageView nickIcon;

  @NonNull
  public final ShapeView sex1;

  @NonNull
  public final ShapeView sex2;

  @NonNull
  public final ShapeTextView sureView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvSex;

  /**
   * Parameters follow the lookup order in bind, not the field declaration order, so positional
   * callers must follow this list.
   */
  public EditProfileBinding(@NonNull ConstraintLayout rootView, @NonNull EditText contentView,
      @NonNull EditText nameView, @NonNull ShapeImageView avatar, @NonNull ImageView nickIcon,
      @NonNull TextView tvAge, @NonNull ShapeView sex1, @NonNull TextView tvSex,
      @NonNull ShapeView sex2, @NonNull Toolbar toolBar, @NonNull ShapeTextView sureView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contentView = contentView;
    this.nameView = nameView;
    this.nickIcon = nickIcon;
    this.sex1 = sex1;
    this.sex2 = sex2;
    this.sureView = sureView;
    this.toolBar = toolBar;
    this.tvAge = tvAge;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from the resource are not resolved against any
   * container.
   */
  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558464, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before searching, so the exception below reports the first absent
    // view in this order, for example tvAge's ID when the four views before it were found.
    int id;
    missingId: {
      id = 2131362393;
      EditText contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = 2131362398;
      EditText nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = 2131362481;
      ShapeImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131362599;
      ImageView nickIcon = ViewBindings.findChildViewById(rootView, id);
      if (nickIcon == null) {
        break missingId;
      }

      id = 2131362822;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = 2131362823;
      // findChildViewById returns the type of the receiving variable, so a view of another class
      // at this ID fails with ClassCastException at assignment rather than with the missing-view
      // message.
      ShapeView sex1 = ViewBindings.findChildViewById(rootView, id);
      if (sex1 == null) {
        break missingId;
      }

      id = 2131362999;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = 2131363000;
      ShapeView sex2 = ViewBindings.findChildViewById(rootView, id);
      if (sex2 == null) {
        break missingId;
      }

      id = 2131363103;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = 2131363208;
      ShapeTextView sureView = ViewBindings.findChildViewById(rootView, id);
      if (sureView == null) {
        break missingId;
      }

      return new EditProfileBinding((ConstraintLayout) rootView, contentView, nameView, avatar,
          nickIcon, tvAge, sex1, tvSex, sex2, toolBar, sureView);
    }
    // getResourceName needs the ID to exist in the app's resources; an unknown ID throws
    // Resources.NotFoundException instead of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

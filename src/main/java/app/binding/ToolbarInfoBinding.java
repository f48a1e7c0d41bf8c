/*
 * Binds a ConstraintLayout-rooted screen containing a Toolbar, an image view and a set of text
 * views for file name, path, size, time, type, preview status, resolution, description and detail.
 * inflate builds the tree and passes it to bind. bind resolves eleven children in a fixed order,
 * each one required. The first absent child ends binding with a NullPointerException naming its
 * resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView filePath;

  @NonNull
  public final TextView fileSize;

  @NonNull
  public final TextView fileTime;

  @NonNull
  public final TextView fileType;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView previewStatus;

  @NonNull
  public final TextView resolution;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * bind passes arguments in this parameter order, which differs from the field order. With nine
   * TextView parameters in a row, any reordering must be mirrored in bind, or views will be
   * silently swapped.
   */
  public ToolbarInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView,
      @NonNull Toolbar toolbar, @NonNull TextView fileName, @NonNull TextView filePath,
      @NonNull TextView fileSize, @NonNull TextView fileTime, @NonNull TextView fileType,
      @NonNull TextView previewStatus, @NonNull TextView resolution,
      @NonNull TextView descriptionText, @NonNull TextView detailText) {
    this.rootView = rootView;
    this.fileName = fileName;
    this.filePath = filePath;
    this.fileSize = fileSize;
    this.fileTime = fileTime;
    this.fileType = fileType;
    this.imageView = imageView;
    this.previewStatus = previewStatus;
    this.resolution = resolution;
    this.descriptionText = descriptionText;
    this.detailText = detailText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout params; attaching is done below by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558448, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups proceed in declaration order and stop at the first miss, leaving id set to the
      // missing view's id for the error message.
      id = 2131362599;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131363103;
      // The Toolbar type here is the appcompat widget; a platform Toolbar under this id would fail
      // the implicit cast, not the null check.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363221;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = 2131363250;
      TextView filePath = ViewBindings.findChildViewById(rootView, id);
      if (filePath == null) {
        break missingId;
      }

      // fileSize, fileTime, fileType, previewStatus and resolution are found through separate ids.
      // For example, if fileTime is missing, id is 2131363252 and the later six lookups never run.
      id = 2131363251;
      TextView fileSize = ViewBindings.findChildViewById(rootView, id);
      if (fileSize == null) {
        break missingId;
      }

      id = 2131363252;
      TextView fileTime = ViewBindings.findChildViewById(rootView, id);
      if (fileTime == null) {
        break missingId;
      }

      id = 2131363272;
      TextView fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
        break missingId;
      }

      id = 2131363273;
      TextView previewStatus = ViewBindings.findChildViewById(rootView, id);
      if (previewStatus == null) {
        break missingId;
      }

      id = 2131363274;
      TextView resolution = ViewBindings.findChildViewById(rootView, id);
      if (resolution == null) {
        break missingId;
      }

      id = 2131363304;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = 2131363305;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // The root cast runs only after all eleven children are found.
      return new ToolbarInfoBinding((ConstraintLayout) rootView, imageView, toolbar, fileName,
          filePath, fileSize, fileTime, fileType, previewStatus, resolution, descriptionText,
          detailText);
    }
    // id still holds the failed lookup's value, and it is converted into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

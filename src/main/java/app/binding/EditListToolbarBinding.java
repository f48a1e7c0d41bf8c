/*
 * Binds the twelve child views of a layout, among them a search input, a RecyclerView, a toolbar
 * and several text and shape views, into final fields so callers reach them without repeated
 * lookups. Callers either inflate the layout through one of the two inflate overloads, which both
 * end in bind, or pass an already inflated root to bind directly. bind looks up each child by id
 * in a fixed order. It then either builds the binding or throws naming the first id not found, so
 * a returned instance always has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

/**
 * Every field is final and set once in the constructor, so a binding is a fixed snapshot of one
 * inflated view tree.
 */
public final class EditListToolbarBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind obtains it by casting the view it is given
   * rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText searchInput;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final TextView counter;

  @NonNull
  public final ShapeView divider;

  /**
   * Stores the views as given without checking them; bind is the path that guarantees each
   * argument is a view actually found under the root.
   */
  public EditListToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText searchInput, @NonNull FrameLayout content,
      @NonNull ImageView clearButton, @NonNull RecyclerView list, @NonNull Toolbar toolbar,
      @NonNull ShapeTextView confirmButton, @NonNull TextView hintText, @NonNull TextView subtitle,
      @NonNull TextView footer, @NonNull ShapeTextView actionButton, @NonNull TextView counter,
      @NonNull ShapeView divider) {
    this.rootView = rootView;
    this.searchInput = searchInput;
    this.content = content;
    this.clearButton = clearButton;
    this.list = list;
    this.toolbar = toolbar;
    this.confirmButton = confirmButton;
    this.hintText = hintText;
    this.subtitle = subtitle;
    this.footer = footer;
    this.actionButton = actionButton;
    this.counter = counter;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static EditListToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static EditListToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout
    // parameters and the explicit addView below does the attaching.
    View root = inflater.inflate(2131558429, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the root is already in parent when
    // the exception is thrown.
    return bind(root);
  }

  /**
   * Casts rootView itself to ConstraintLayout when building the result, which throws
   * ClassCastException if the root is of another type.
   */
  @NonNull
  public static EditListToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so a break carries the id that failed; lookups run top
    // to bottom, so if both the first and the last views are absent only the first id is reported.
    missingId: {
      id = 2131362395;
      ShapeEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131362441;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = 2131362599;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = 2131362902;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131363103;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131363140;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = 2131363141;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131363142;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131363216;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = 2131363257;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131363288;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = 2131363435;
      ShapeView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new EditListToolbarBinding((ConstraintLayout) rootView, searchInput, content,
          clearButton, list, toolbar, confirmButton, hintText, subtitle, footer, actionButton,
          counter, divider);
    }
    // Turns the numeric id into its resource name so the message names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, keeping the NonNull contract on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

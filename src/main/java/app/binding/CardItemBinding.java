/*
 * Holds typed references to the views of the card_item layout: a ShapeConstraintLayout root with
 * an icon, a recycler list, a title, an action button and footer text. Either inflate overload
 * creates the layout and hands its root to bind. bind looks up the five children by id and builds
 * the binding only when all are found; otherwise it throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;
import com.jalrotro.richway.R;

public final class CardItemBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeRecyclerView recyclerList;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final TextView footerText;

  public CardItemBinding(@NonNull ShapeConstraintLayout root, @NonNull ImageView icon,
      @NonNull ShapeRecyclerView recyclerList, @NonNull TextView title,
      @NonNull ShapeTextView actionButton,
      @NonNull TextView footerText) {
    this.root = root;
    this.icon = icon;
    this.recyclerList = recyclerList;
    this.title = title;
    this.actionButton = actionButton;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params built from a
    // parent; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. attachToRoot
    // stays false so the inflater returns the card root rather than parent, which is the view bind
    // needs. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the first missing one.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.recycler_list;
      ShapeRecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      // The title id constant comes from androidx.loader's R class rather than the app's own R;
      // the title view in the layout must carry that id for this lookup to succeed.
      id = androidx.loader.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.action_button;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // The cast assumes the root is a ShapeConstraintLayout; a root of another type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new CardItemBinding((ShapeConstraintLayout) rootView, icon, recyclerList, title,
          actionButton, footerText);
    }
    // Reached only by a break. For example, if both recycler_list and footer_text are missing, the
    // earlier recycler_list check breaks first, so the message names recycler_list in its full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

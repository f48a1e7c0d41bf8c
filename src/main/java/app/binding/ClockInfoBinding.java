/*
 * Holds references to a RelativeLayout-rooted screen with an image, two TextClock views, several
 * text views and a LinearLayout container, all resolved once from a single inflated tree. inflate
 * creates the tree and hands it to bind. bind looks up eleven children by id in a fixed sequence
 * and only then calls the constructor. The first absent child aborts with a NullPointerException
 * that carries that child's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClockInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextClock clockTextView;

  /**
   * When built through bind this is the same object as rootView, so both fields refer to one view.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final TextClock dateTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView jsonTextView;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final LinearLayout labelFive;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order differs from the field declaration order, and bind passes arguments by
   * position. If parameters are reordered here, the call in bind must change to match. This
   * matters most for the two RelativeLayout slots, the two TextClock slots and the run of TextView
   * slots, because the compiler cannot tell them apart.
   */
  public ClockInfoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RelativeLayout content, @NonNull TextClock clockTextView,
      @NonNull TextClock dateTextView, @NonNull TextView jsonTextView, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5, @NonNull TextView titleText, @NonNull LinearLayout labelFive) {
    this.rootView = rootView;
    this.clockTextView = clockTextView;
    this.content = content;
    this.dateTextView = dateTextView;
    this.imageView = imageView;
    this.jsonTextView = jsonTextView;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.labelFive = labelFive;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here; a true attachToParent
    // calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(2131558869, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first miss. The id variable is overwritten
      // before each lookup, so the error path can report which one failed.
      id = 2131362507;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root view itself doubles as the content container.
      RelativeLayout content = (RelativeLayout) rootView;

      id = 2131363159;
      TextClock clockTextView = ViewBindings.findChildViewById(rootView, id);
      if (clockTextView == null) {
        break missingId;
      }

      id = 2131363336;
      TextClock dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = 2131363382;
      TextView jsonTextView = ViewBindings.findChildViewById(rootView, id);
      if (jsonTextView == null) {
        break missingId;
      }

      id = 2131363383;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131363384;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = 2131363385;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = 2131363386;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = 2131363387;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      id = 2131363388;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131363396;
      // Unlike label5, which is a TextView, this one is a LinearLayout; both are required, and a
      // missing one stops the bind the same way.
      LinearLayout labelFive = ViewBindings.findChildViewById(rootView, id);
      if (labelFive == null) {
        break missingId;
      }

      // content fills both the rootView slot and the content slot of the constructor.
      return new ClockInfoBinding(content, imageView, content, clockTextView, dateTextView,
          jsonTextView, label1, label2, label3, label4, label5, titleText, labelFive);
    }
    // The numeric id is turned into its package:type/name resource name so the failure message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

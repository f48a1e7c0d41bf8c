/*
 * Binds one RelativeLayout-rooted layout that holds a header image and header layout, five
 * TextClock views and four date TextViews, resolving each by id once. inflate builds the tree and
 * passes its root to bind. bind checks each child in a fixed order and either returns a filled
 * instance or throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ClockGridBinding implements ViewBinding {
  /**
   * Same object as contentLayout, because both fields are set from the single cast root in bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextClock clockFive;

  @NonNull
  public final TextClock clockFour;

  @NonNull
  public final TextClock clockOne;

  @NonNull
  public final TextClock clockThree;

  @NonNull
  public final TextClock clockTwo;

  /**
   * Not looked up by id: bind assigns the root view itself to this field.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView dateFour;

  @NonNull
  public final TextView dateOne;

  @NonNull
  public final TextView dateThree;

  @NonNull
  public final TextView dateTwo;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * The parameters interleave clock and date pairs, an order that differs from the field
   * declarations. Each value is assigned to its field by name, so only positional callers such as
   * bind have to match this parameter order.
   */
  public ClockGridBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headerImage,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout contentLayout,
      @NonNull TextClock clockOne, @NonNull TextView dateOne, @NonNull TextClock clockTwo,
      @NonNull TextView dateTwo, @NonNull TextClock clockThree, @NonNull TextView dateThree,
      @NonNull TextClock clockFour, @NonNull TextView dateFour, @NonNull TextClock clockFive) {
    this.rootView = rootView;
    this.headerImage = headerImage;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.clockOne = clockOne;
    this.dateOne = dateOne;
    this.clockTwo = clockTwo;
    this.dateTwo = dateTwo;
    this.clockThree = clockThree;
    this.dateThree = dateThree;
    this.clockFour = clockFour;
    this.dateFour = dateFour;
    this.clockFive = clockFive;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558845, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockGridBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so the error path after the labeled block can report
    // which view was missing.
    int id;
    missingId: {
      id = 2131362507;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = 2131362681;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // This cast comes after the two header lookups succeed. A root that is not a RelativeLayout
      // therefore passes those checks first and then fails here with ClassCastException.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = 2131363159;
      TextClock clockOne = ViewBindings.findChildViewById(rootView, id);
      if (clockOne == null) {
        break missingId;
      }

      id = 2131363160;
      TextView dateOne = ViewBindings.findChildViewById(rootView, id);
      if (dateOne == null) {
        break missingId;
      }

      id = 2131363232;
      TextClock clockTwo = ViewBindings.findChildViewById(rootView, id);
      if (clockTwo == null) {
        break missingId;
      }

      id = 2131363233;
      TextView dateTwo = ViewBindings.findChildViewById(rootView, id);
      if (dateTwo == null) {
        break missingId;
      }

      id = 2131363259;
      TextClock clockThree = ViewBindings.findChildViewById(rootView, id);
      if (clockThree == null) {
        break missingId;
      }

      id = 2131363260;
      TextView dateThree = ViewBindings.findChildViewById(rootView, id);
      if (dateThree == null) {
        break missingId;
      }

      id = 2131363307;
      TextClock clockFour = ViewBindings.findChildViewById(rootView, id);
      if (clockFour == null) {
        break missingId;
      }

      id = 2131363308;
      TextView dateFour = ViewBindings.findChildViewById(rootView, id);
      if (dateFour == null) {
        break missingId;
      }

      id = 2131363373;
      // clockFive has no matching date view, since the four date views pair with clocks one to
      // four.
      TextClock clockFive = ViewBindings.findChildViewById(rootView, id);
      if (clockFive == null) {
        break missingId;
      }

      // contentLayout is passed twice, once as the root and once as the content layout, so getRoot
      // and contentLayout return the same view.
      return new ClockGridBinding(contentLayout, headerImage, headerLayout, contentLayout,
          clockOne, dateOne, clockTwo, dateTwo, clockThree, dateThree, clockFour, dateFour,
          clockFive);
    }
    // Converts the stored numeric id to its resource name, so the exception message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of one inflated header layout, so callers reach each clock,
 * label and icon through a field instead of repeated lookups. Either inflate overload creates the
 * layout and hands the new root to bind. bind searches that tree for every required child by
 * resource ID and passes the results to the constructor. If any child is absent, bind throws
 * instead of returning a partly filled object, so every field of an instance it returns is
 * non-null.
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

public final class ClockHeaderBinding2 implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final ImageView logoLeft;

  @NonNull
  public final ImageView logoRight;

  @NonNull
  public final RelativeLayout weatherPanel;

  /**
   * Not found by ID in bind: it is the root view cast to RelativeLayout, so when built by bind it
   * is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout clockPanel;

  @NonNull
  public final LinearLayout infoRow;

  @NonNull
  public final ImageView weatherIcon;

  @NonNull
  public final TextClock clockTime;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final TextView weekLabel;

  @NonNull
  public final TextClock clockSeconds;

  @NonNull
  public final TextClock clockAlt;

  @NonNull
  public final TextView cityLabel;

  @NonNull
  public final TextClock clockThird;

  @NonNull
  public final TextView tempLabel;

  @NonNull
  public final TextClock clockFourth;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusLabel;

  public ClockHeaderBinding2(@NonNull RelativeLayout rootView, @NonNull LinearLayout headerRow,
      @NonNull ImageView logoLeft, @NonNull ImageView logoRight,
      @NonNull RelativeLayout weatherPanel, @NonNull RelativeLayout clockPanel,
      @NonNull LinearLayout infoRow, @NonNull ImageView weatherIcon, @NonNull TextClock clockTime,
      @NonNull TextView dateLabel, @NonNull TextView weekLabel, @NonNull TextClock clockSeconds,
      @NonNull TextClock clockAlt, @NonNull TextView cityLabel, @NonNull TextClock clockThird,
      @NonNull TextView tempLabel, @NonNull TextClock clockFourth, @NonNull ImageView statusIcon,
      @NonNull TextView statusLabel) {
    // Stores each argument as given with no lookup or null check, so code that calls the
    // constructor directly must supply correct views itself.
    this.rootView = rootView;
    this.headerRow = headerRow;
    this.logoLeft = logoLeft;
    this.logoRight = logoRight;
    this.weatherPanel = weatherPanel;
    this.clockPanel = clockPanel;
    this.infoRow = infoRow;
    this.weatherIcon = weatherIcon;
    this.clockTime = clockTime;
    this.dateLabel = dateLabel;
    this.weekLabel = weekLabel;
    this.clockSeconds = clockSeconds;
    this.clockAlt = clockAlt;
    this.cityLabel = cityLabel;
    this.clockThird = clockThird;
    this.tempLabel = tempLabel;
    this.clockFourth = clockFourth;
    this.statusIcon = statusIcon;
    this.statusLabel = statusLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attach stays
    // false so inflate returns the new root itself, which bind needs, rather than the parent.
    View root = inflater.inflate(2131558861, parent, false);
    if (attachToParent) {
      // Attaching happens here after inflation, so the caller must pass a non-null parent whenever
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockHeaderBinding2 bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a lookup breaks out it still holds the ID of
    // the view that was missing.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception after it.
    missingId: {
      id = 2131362479;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // this ID.
      LinearLayout headerRow = ViewBindings.findChildViewById(rootView, id);
      if (headerRow == null) {
        break missingId;
      }

      id = 2131362503;
      ImageView logoLeft = ViewBindings.findChildViewById(rootView, id);
      if (logoLeft == null) {
        break missingId;
      }

      id = 2131362507;
      ImageView logoRight = ViewBindings.findChildViewById(rootView, id);
      if (logoRight == null) {
        break missingId;
      }

      id = 2131362573;
      RelativeLayout weatherPanel = ViewBindings.findChildViewById(rootView, id);
      if (weatherPanel == null) {
        break missingId;
      }

      // No lookup here: the root must itself be a RelativeLayout, or this cast throws
      // ClassCastException.
      RelativeLayout clockPanel = (RelativeLayout) rootView;

      id = 2131363109;
      LinearLayout infoRow = ViewBindings.findChildViewById(rootView, id);
      if (infoRow == null) {
        break missingId;
      }

      id = 2131363156;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      id = 2131363159;
      TextClock clockTime = ViewBindings.findChildViewById(rootView, id);
      if (clockTime == null) {
        break missingId;
      }

      id = 2131363161;
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = 2131363178;
      TextView weekLabel = ViewBindings.findChildViewById(rootView, id);
      if (weekLabel == null) {
        break missingId;
      }

      id = 2131363190;
      TextClock clockSeconds = ViewBindings.findChildViewById(rootView, id);
      if (clockSeconds == null) {
        break missingId;
      }

      id = 2131363232;
      TextClock clockAlt = ViewBindings.findChildViewById(rootView, id);
      if (clockAlt == null) {
        break missingId;
      }

      id = 2131363254;
      TextView cityLabel = ViewBindings.findChildViewById(rootView, id);
      if (cityLabel == null) {
        break missingId;
      }

      id = 2131363259;
      TextClock clockThird = ViewBindings.findChildViewById(rootView, id);
      if (clockThird == null) {
        break missingId;
      }

      id = 2131363262;
      TextView tempLabel = ViewBindings.findChildViewById(rootView, id);
      if (tempLabel == null) {
        break missingId;
      }

      id = 2131363307;
      TextClock clockFourth = ViewBindings.findChildViewById(rootView, id);
      if (clockFourth == null) {
        break missingId;
      }

      id = 2131363327;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = 2131363373;
      TextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; the root is cast again for the
      // rootView argument.
      return new ClockHeaderBinding2((RelativeLayout) rootView, headerRow, logoLeft, logoRight,
          weatherPanel, clockPanel, infoRow, weatherIcon, clockTime, dateLabel, weekLabel,
          clockSeconds, clockAlt, cityLabel, clockThird, tempLabel, clockFourth, statusIcon,
          statusLabel);
    }
    // Turns the numeric ID into its resource name for the message. For example, if the third
    // lookup fails, id still holds the third ID, the later lookups never run, and only that view
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

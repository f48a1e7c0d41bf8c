package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotro.richway.R;

/**
 * Binds widget_clock2, the second 4x2 clock: a background image and seven text views.
 */
public final class ClockWidget2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hourText;

  @NonNull
  public final TextView dayText;

  @NonNull
  public final TextView weekText;

  @NonNull
  public final TextView pmText;

  @NonNull
  public final TextView dateClock;

  public ClockWidget2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconView,
      @NonNull TextView titleText,
      @NonNull TextView subtitleText,
      @NonNull TextView hourText,
      @NonNull TextView dayText,
      @NonNull TextView weekText,
      @NonNull TextView pmText,
      @NonNull TextView dateClock) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hourText = hourText;
    this.dayText = dayText;
    this.weekText = weekText;
    this.pmText = pmText;
    this.dateClock = dateClock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockWidget2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockWidget2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558859, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockWidget2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362507;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.clock2_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.clock2_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.timeClock;
      TextView hourText = ViewBindings.findChildViewById(rootView, id);
      if (hourText == null) {
        break missingId;
      }

      id = R.id.clock2_day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.clock2_week_text;
      TextView weekText = ViewBindings.findChildViewById(rootView, id);
      if (weekText == null) {
        break missingId;
      }

      id = R.id.clock2_pm_text;
      TextView pmText = ViewBindings.findChildViewById(rootView, id);
      if (pmText == null) {
        break missingId;
      }

      id = R.id.clock2_date;
      TextView dateClock = ViewBindings.findChildViewById(rootView, id);
      if (dateClock == null) {
        break missingId;
      }

      return new ClockWidget2Binding((RelativeLayout) rootView, iconView, titleText, subtitleText, hourText, dayText, weekText, pmText, dateClock);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

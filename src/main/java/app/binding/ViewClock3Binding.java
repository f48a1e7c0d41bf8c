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
 * Binds widget_small_clock3, the small clock with month, weekday and day fields over one background.
 */
public final class ViewClock3Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWBg;

  @NonNull
  public final TextView textClockMonth;

  @NonNull
  public final TextView textWeek;

  @NonNull
  public final TextView textClockDay;

  public ViewClock3Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWBg,
      @NonNull TextView textClockMonth,
      @NonNull TextView textWeek,
      @NonNull TextView textClockDay) {
    this.rootView = rootView;
    this.ivWBg = ivWBg;
    this.textClockMonth = textClockMonth;
    this.textWeek = textWeek;
    this.textClockDay = textClockDay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClock3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClock3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558872, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClock3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362507;
      ImageView ivWBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWBg == null) {
        break missingId;
      }

      id = R.id.textClockMonth;
      TextView textClockMonth = ViewBindings.findChildViewById(rootView, id);
      if (textClockMonth == null) {
        break missingId;
      }

      id = R.id.textWeek;
      TextView textWeek = ViewBindings.findChildViewById(rootView, id);
      if (textWeek == null) {
        break missingId;
      }

      id = R.id.textClockDay;
      TextView textClockDay = ViewBindings.findChildViewById(rootView, id);
      if (textClockDay == null) {
        break missingId;
      }

      return new ViewClock3Binding((RelativeLayout) rootView, ivWBg, textClockMonth, textWeek, textClockDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

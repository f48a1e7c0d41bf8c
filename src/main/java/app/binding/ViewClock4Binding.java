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
 * Binds widget_small_clock4, the small flip clock: a background, the hour and minute card pieces and three text fields.
 */
public final class ViewClock4Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWBg;

  @NonNull
  public final ImageView ivWBgBottom;

  @NonNull
  public final ImageView ivWBgBottom2;

  @NonNull
  public final ImageView ivWBgLine;

  @NonNull
  public final ImageView ivWBgBottom3;

  @NonNull
  public final ImageView ivWBgBottom4;

  @NonNull
  public final ImageView ivWBgLine2;

  @NonNull
  public final TextView textClockMonth;

  @NonNull
  public final TextView textWeek;

  @NonNull
  public final TextView textClockDay;

  public ViewClock4Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWBg,
      @NonNull ImageView ivWBgBottom,
      @NonNull ImageView ivWBgBottom2,
      @NonNull ImageView ivWBgLine,
      @NonNull ImageView ivWBgBottom3,
      @NonNull ImageView ivWBgBottom4,
      @NonNull ImageView ivWBgLine2,
      @NonNull TextView textClockMonth,
      @NonNull TextView textWeek,
      @NonNull TextView textClockDay) {
    this.rootView = rootView;
    this.ivWBg = ivWBg;
    this.ivWBgBottom = ivWBgBottom;
    this.ivWBgBottom2 = ivWBgBottom2;
    this.ivWBgLine = ivWBgLine;
    this.ivWBgBottom3 = ivWBgBottom3;
    this.ivWBgBottom4 = ivWBgBottom4;
    this.ivWBgLine2 = ivWBgLine2;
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
  public static ViewClock4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewClock4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558874, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClock4Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131362507;
      ImageView ivWBg = ViewBindings.findChildViewById(rootView, id);
      if (ivWBg == null) {
        break missingId;
      }

      id = 2131363436;
      ImageView ivWBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivWBgBottom == null) {
        break missingId;
      }

      id = 2131363438;
      ImageView ivWBgBottom2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWBgBottom2 == null) {
        break missingId;
      }

      id = 2131363437;
      ImageView ivWBgLine = ViewBindings.findChildViewById(rootView, id);
      if (ivWBgLine == null) {
        break missingId;
      }

      id = 2131363442;
      ImageView ivWBgBottom3 = ViewBindings.findChildViewById(rootView, id);
      if (ivWBgBottom3 == null) {
        break missingId;
      }

      id = 2131363444;
      ImageView ivWBgBottom4 = ViewBindings.findChildViewById(rootView, id);
      if (ivWBgBottom4 == null) {
        break missingId;
      }

      id = 2131363443;
      ImageView ivWBgLine2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWBgLine2 == null) {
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

      return new ViewClock4Binding((RelativeLayout) rootView, ivWBg, ivWBgBottom, ivWBgBottom2, ivWBgLine, ivWBgBottom3, ivWBgBottom4, ivWBgLine2, textClockMonth, textWeek, textClockDay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

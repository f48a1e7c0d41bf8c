package androidx.databinding;

import android.view.View;

import app.binding.LottieControlsBinding;
import app.binding.PagerDetailBinding;
import app.binding.ThemeSwitchBinding;

import com.jalrotro.richway.R;

import java.util.Collections;
import java.util.List;

/**
 * The mapper that the data-binding compiler generates and DataBindingUtil loads by this name: it
 * hands each data-binding layout's root to the binding class that binds it, checking the root's
 * "layout/NAME_0" tag as the generated mapper does.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.activity_home) {
      if ("layout/activity_home_0".equals(tag)) {
        return new LottieControlsBinding(component, view);
      }
    } else if (layoutId == R.layout.dialog_member_and_ad) {
      if ("layout/dialog_member_and_ad_0".equals(tag)) {
        return new ThemeSwitchBinding(component, view);
      }
    } else if (layoutId == R.layout.activity_member_detail) {
      if ("layout/activity_member_detail_0".equals(tag)) {
        return new PagerDetailBinding(component, view);
      }
    } else {
      return null;
    }
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}

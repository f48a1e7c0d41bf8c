package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jalrotro.richway.R;
import com.jalrotro.richway.ui.view.RequestStatusView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selnenex.tagflowlayout.TagFlowLayout;

/**
 * Binds activity_search: the search bar, the history tags, hot searches and recommended fonts, and the paged result list.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout statusBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView searchButton;

  @NonNull
  public final RequestStatusView stateLayout;

  @NonNull
  public final LinearRootBinding loadingLayout;

  @NonNull
  public final NestedScrollView normalLayout;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final TagFlowLayout tagFlowLayout;

  @NonNull
  public final LinearLayout hotLayout;

  @NonNull
  public final LinearLayout hotContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final View emptyGroup;

  @NonNull
  public final TextView resultHeader;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView hotList;

  public ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout statusBar, @NonNull ImageView backButton, @NonNull EditText searchEdit, @NonNull ImageView clearButton, @NonNull TextView searchButton, @NonNull RequestStatusView stateLayout, @NonNull LinearRootBinding loadingLayout, @NonNull NestedScrollView normalLayout, @NonNull TextView historyTitle, @NonNull TagFlowLayout tagFlowLayout, @NonNull LinearLayout hotLayout, @NonNull LinearLayout hotContainer, @NonNull TextView emptyView, @NonNull RecyclerView resultList, @NonNull View emptyGroup, @NonNull TextView resultHeader, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView hotList) {
    this.rootView = rootView;
    this.statusBar = statusBar;
    this.backButton = backButton;
    this.searchEdit = searchEdit;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.stateLayout = stateLayout;
    this.loadingLayout = loadingLayout;
    this.normalLayout = normalLayout;
    this.historyTitle = historyTitle;
    this.tagFlowLayout = tagFlowLayout;
    this.hotLayout = hotLayout;
    this.hotContainer = hotContainer;
    this.emptyView = emptyView;
    this.resultList = resultList;
    this.emptyGroup = emptyGroup;
    this.resultHeader = resultHeader;
    this.refreshLayout = refreshLayout;
    this.hotList = hotList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131558454, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131363109;
      LinearLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = 2131362599;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = 2131362397;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = 2131362517;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = 2131363306;
      TextView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = 2131363039;
      RequestStatusView stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = 2131362708;
      View loadingLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayoutView == null) {
        break missingId;
      }
      LinearRootBinding loadingLayout = LinearRootBinding.bind(loadingLayoutView);

      id = 2131362840;
      NestedScrollView normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = 2131362962;
      TextView historyTitle = ViewBindings.findChildViewById(rootView, id);
      if (historyTitle == null) {
        break missingId;
      }

      id = 2131362433;
      TagFlowLayout tagFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagFlowLayout == null) {
        break missingId;
      }

      id = 2131362476;
      LinearLayout hotLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotLayout == null) {
        break missingId;
      }

      id = 2131362434;
      LinearLayout hotContainer = ViewBindings.findChildViewById(rootView, id);
      if (hotContainer == null) {
        break missingId;
      }

      id = 2131363301;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = 2131362939;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = 2131362402;
      View emptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.result_header;
      TextView resultHeader = ViewBindings.findChildViewById(rootView, id);
      if (resultHeader == null) {
        break missingId;
      }

      id = 2131362914;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = 2131362475;
      RecyclerView hotList = ViewBindings.findChildViewById(rootView, id);
      if (hotList == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, statusBar, backButton, searchEdit, clearButton, searchButton, stateLayout, loadingLayout, normalLayout, historyTitle, tagFlowLayout, hotLayout, hotContainer, emptyView, resultList, emptyGroup, resultHeader, refreshLayout, hotList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

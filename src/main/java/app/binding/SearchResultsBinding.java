/*
 * Binds the search_results layout: a ConstraintLayout root with twenty-three required descendants.
 * They include an input, a tag flow layout, label and icon rows, an included sub-layout, a tab
 * indicator, a result list, a scroll container, a status view, toolbar texts, a divider and a
 * ViewPager2. inflate creates the layout and passes its root to bind, which looks up each id in
 * turn and throws a NullPointerException naming the first one missing. The included child is not
 * kept as a raw view: bind passes it to LinearRootBinding.bind and stores that result.
 */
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.jalrotro.richway.R;
import com.jalrotro.richway.ui.view.RequestStatusView;
import com.selnenex.tagflowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SearchResultsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final LinearLayout footerBar;

  /**
   * Holds the result of LinearRootBinding.bind on the view with id included, not that view itself.
   */
  @NonNull
  public final LinearRootBinding included;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final NestedScrollView scrollContainer;

  @NonNull
  public final TextView emptyHint;

  @NonNull
  public final ShapeConstraintLayout shapeContainer;

  @NonNull
  public final RequestStatusView statusView;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as plain View, so the lookup accepts a view of any class that carries the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Several parameters share a type: six TextViews, three ImageViews and two LinearLayouts. The
   * compiler cannot catch swapped arguments, so the order here, in the field list and in bind's
   * constructor call must stay in step.
   */
  public SearchResultsBinding(@NonNull ConstraintLayout root, @NonNull EditText searchInput,
      @NonNull TagFlowLayout tagFlow, @NonNull LinearLayout filterBar,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView moreIcon,
      @NonNull LinearLayout footerBar, @NonNull LinearRootBinding included,
      @NonNull MagicIndicator tabIndicator,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView resultList,
      @NonNull NestedScrollView scrollContainer, @NonNull TextView emptyHint,
      @NonNull ShapeConstraintLayout shapeContainer, @NonNull RequestStatusView statusView,
      @NonNull TextView headerText,
      @NonNull Toolbar toolbar, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull View divider,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.searchInput = searchInput;
    this.tagFlow = tagFlow;
    this.filterBar = filterBar;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.moreIcon = moreIcon;
    this.footerBar = footerBar;
    this.included = included;
    this.tabIndicator = tabIndicator;
    this.contentLayout = contentLayout;
    this.resultList = resultList;
    this.scrollContainer = scrollContainer;
    this.emptyHint = emptyHint;
    this.shapeContainer = shapeContainer;
    this.statusView = statusView;
    this.headerText = headerText;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the search_results root rather than parent,
    // which bind requires; parent only lends layout params. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchResultsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so the error can name the first missing one.
    int id;
    missingId: {
      // Lookups run top to bottom and the first miss ends them, so this order decides which id the
      // error reports when several are absent.
      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.tag_flow;
      TagFlowLayout tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.filter_bar;
      LinearLayout filterBar = ViewBindings.findChildViewById(rootView, id);
      if (filterBar == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.first_icon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.second_icon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.more_icon;
      ImageView moreIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreIcon == null) {
        break missingId;
      }

      id = R.id.footer_bar;
      LinearLayout footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }

      id = R.id.included;
      // Looked up as a plain View because only its presence is checked here. The found view is
      // then handed to LinearRootBinding.bind.
      View includedView = ViewBindings.findChildViewById(rootView, id);
      if (includedView == null) {
        break missingId;
      }
      // Any exception thrown inside LinearRootBinding.bind propagates straight out of this method.
      // It does not pass through a break or the missing-id message below, even though id still
      // holds included.
      LinearRootBinding included = LinearRootBinding.bind(includedView);

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.result_list;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      NestedScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.empty_hint;
      TextView emptyHint = ViewBindings.findChildViewById(rootView, id);
      if (emptyHint == null) {
        break missingId;
      }

      id = R.id.shape_container;
      ShapeConstraintLayout shapeContainer = ViewBindings.findChildViewById(rootView, id);
      if (shapeContainer == null) {
        break missingId;
      }

      id = R.id.status_view;
      RequestStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Built only after all twenty-three lookups succeed. The root must be a ConstraintLayout, or
      // the cast throws ClassCastException at this point.
      return new SearchResultsBinding((ConstraintLayout) rootView, searchInput, tagFlow,
          filterBar, firstLabel, secondLabel, firstIcon, secondIcon, moreIcon, footerBar,
          included, tabIndicator, contentLayout, resultList, scrollContainer, emptyHint,
          shapeContainer, statusView, headerText, toolbar, titleText, subtitleText, divider,
          viewPager);
    }
    // id holds the constant of the lookup that broke out. For example, if only view_pager is
    // missing, all twenty-two earlier checks pass and the message names view_pager by its full
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

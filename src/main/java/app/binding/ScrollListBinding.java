/*
 * Binds a NestedScrollView-rooted layout holding two LinearLayout sections, a RecyclerView, a
 * RequestStatusView, a message text and a BannerViewPager. inflate creates the tree and forwards
 * it to bind. bind resolves all six children in order before casting the root. A missing child
 * stops the process with a NullPointerException that names its resource id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrotro.richway.ui.view.RequestStatusView;
import com.zhpan.bannerview.BannerViewPager;

public final class ScrollListBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final RequestStatusView statusView;

  /**
   * The parameter order matches bind's lookup order, not the field order. The two LinearLayout
   * parameters sit next to each other, so swapping them would compile but wire the wrong sections.
   */
  public ScrollListBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout firstLayout, @NonNull LinearLayout secondLayout,
      @NonNull RecyclerView recyclerView, @NonNull RequestStatusView statusView,
      @NonNull TextView messageText, @NonNull BannerViewPager bannerPager) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.firstLayout = firstLayout;
    this.messageText = messageText;
    this.recyclerView = recyclerView;
    this.secondLayout = secondLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is created unattached so it picks up layout params from parent; when attachToParent
    // is true, addView is then called on parent, which must not be null.
    View root = inflater.inflate(2131558654, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup overwrites id before searching. A null result breaks out with that id kept, so
      // if recyclerView is missing, id stays 2131362910 and statusView, messageText and
      // bannerPager are skipped.
      id = 2131362708;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = 2131362840;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = 2131362910;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131363039;
      // RequestStatusView and BannerViewPager come from outside the androidx libraries but are
      // looked up the same way as the platform views.
      RequestStatusView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = 2131363338;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // This is the last required child; only when it is found does control reach the constructor.
      id = 2131363454;
      BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      // The cast to NestedScrollView happens after all lookups, so a root of the wrong type throws
      // ClassCastException, not the missing-id exception.
      return new ScrollListBinding((NestedScrollView) rootView, firstLayout, secondLayout,
          recyclerView, statusView, messageText, bannerPager);
    }
    // The failing id is turned into its resource name so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

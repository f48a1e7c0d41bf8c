/*
 * Binds the native_ad_container layout: a FrameLayout root holding one ATNativeAdView found by the
 * ad_view id. inflate builds the layout and passes its root to bind. bind throws a
 * NullPointerException naming ad_view when that child is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.anythink.nativead.api.ATNativeAdView;
import com.jalrotro.richway.R;

public final class NativeAdContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ATNativeAdView adView;

  public NativeAdContainerBinding(@NonNull FrameLayout root, @NonNull ATNativeAdView adView) {
    this.root = root;
    this.adView = adView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static NativeAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the FrameLayout root rather than parent. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.native_ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdContainerBinding bind(@NonNull View rootView) {
    ATNativeAdView adView = ViewBindings.findChildViewById(rootView, R.id.ad_view);
    if (adView == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.ad_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Only reached after the ad view is found; the root must be a FrameLayout or the cast throws
    // ClassCastException.
    return new NativeAdContainerBinding((FrameLayout) rootView, adView);
  }
}

/*
 * Screen that lists status bar items in a two-column grid. initView applies ImmersionBar to the
 * title bar, wires the back button, attaches the lazily built adapter with an item click listener,
 * and prepares an ApiRequest whose callback receives the list.
 */
package com.jalrotro.richway.ui.activity;

import androidx.recyclerview.widget.GridLayoutManager;

import b3.StatusBarBinding;

import c3.BackClickListener;
import c3.ItemClickListener;
import c3.StatusBarListCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.jalrotro.richway.net.api.StatusBarListApi;

import d3.StatusBarAdapter;

import k3.KotlinUtils;

import o4.Lazy;

import r2.ApiRequest;

import z2.BaseActivity;

public final class StatusBarActivity extends BaseActivity<StatusBarBinding> {
  public static final int defaultIndex = 0;
  /**
   * Lazy keeps one adapter, while AdapterFactory builds a fresh empty one per call. This cache is
   * what makes the RecyclerView and the click listener share the same instance.
   */
  public final Lazy adapter = KotlinUtils.lazy(AdapterFactory.instance);

  @Override
  public void initView() {
    ImmersionBar immersionBar = ImmersionBar.with(this);
    immersionBar.j(((StatusBarBinding) getBinding()).titleBar);
    immersionBar.e();
    ((StatusBarBinding) getBinding()).backButton.setOnClickListener(new BackClickListener(1, this));
    ((StatusBarBinding) getBinding()).recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    ((StatusBarBinding) getBinding()).recyclerView.setAdapter((StatusBarAdapter) adapter.getValue());
    ((StatusBarAdapter) adapter.getValue()).itemClickListener = new ItemClickListener(this);

    ApiRequest request = new ApiRequest(this);
    request.setApi(new StatusBarListApi());
    request.setCallback(new StatusBarListCallback(this));
  }
}

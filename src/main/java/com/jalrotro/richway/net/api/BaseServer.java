/*
 * Supplies the network layer's API settings: a base URL picked by the debug flag, the OkHttp
 * client shared through HttpManager, and JSON as the data format.
 */
package com.jalrotro.richway.net.api;

import i2.HttpManager;

import m2.ApiConfig;

import okhttp3.OkHttpClient;

import q2.DataFormat;

/** 网络请求服务器配置。 */
public final class BaseServer implements ApiConfig {

  /**
   * Defaults to false, so getBaseUrl returns the HTTPS URL unless this is set to true.
   */
  private boolean isDebug;
    @Override
  public void init() {}

  @Override
  public String getBaseUrl() {
    if (isDebug) {
      return "http://203.0.113.10:14008/en/v1.1.0/";
    }
    return "https://api.server.example/en/v1.1.0/";
  }

  @Override
  public OkHttpClient getOkHttpClient() {
    return HttpManager.getInstance().okHttpClient;
  }

  @Override
  public DataFormat getDataFormat() {
    return DataFormat.JSON;
  }
}

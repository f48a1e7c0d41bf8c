// Stand-in for the EasyHttp library's OnHttpListener (not served by the registries here), written for this
// project; not the library's code.
package com.hjq.http.listener;

import okhttp3.Call;

/**
 * The callbacks of a request, all on the main thread. T, the type argument given where a listener
 * class names this interface or HttpCallback, is what the response is turned into.
 */
public interface OnHttpListener<T> {

    default void onStart(Call call) {}

    void onSucceed(T result);

    void onFail(Exception e);

    default void onEnd(Call call) {}
}

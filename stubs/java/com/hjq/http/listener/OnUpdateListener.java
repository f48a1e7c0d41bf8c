// Stand-in for the EasyHttp library's OnUpdateListener (not served by the registries here), written for this
// project; not the library's code.
package com.hjq.http.listener;

/** The listener of an upload: a request listener that is also told how far the body has been sent. */
public interface OnUpdateListener<T> extends OnHttpListener<T> {

    /** Percent of the request body sent, 0 to 100, on the main thread. */
    void onProgress(int progress);
}

// Stand-in for the EasyHttp library's EasyHttp (not served by the registries here), written for this project
// on OkHttp; not the library's code. Entry points of the requests the app builds.
package com.hjq.http;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.request.DownloadRequest;
import com.hjq.http.request.PostRequest;

public final class EasyHttp {

    private EasyHttp() {}

    /** A POST request whose callbacks are dropped once the owner is destroyed. */
    public static PostRequest post(LifecycleOwner lifecycleOwner) {
        return new PostRequest(lifecycleOwner);
    }

    /** A download to a file whose callbacks are dropped once the owner is destroyed. */
    public static DownloadRequest download(LifecycleOwner lifecycleOwner) {
        return new DownloadRequest(lifecycleOwner);
    }
}

// Stand-in for the EasyHttp library's OnDownloadListener (not served by the registries here), written for this
// project; not the library's code.
package com.hjq.http.listener;

import java.io.File;

/** The callbacks of a download, all on the main thread; onEnd follows both onComplete and onError. */
public interface OnDownloadListener {

    void onStart(File file);

    /** Percent of the file received, 0 to 100; not called when the server gives no length. */
    void onProgress(File file, int progress);

    void onComplete(File file);

    void onError(File file, Exception e);

    void onEnd(File file);
}

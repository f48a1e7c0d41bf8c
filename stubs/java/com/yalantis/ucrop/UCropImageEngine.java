// Stand-in for the image-cropper library's UCropImageEngine (not served by the registries here):
// how the cropper gets its images loaded. Written for this project; not the library's code.
package com.yalantis.ucrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public interface UCropImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    /** Loads the image at most maxWidth by maxHeight and hands the bitmap, or null, to call. */
    void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call);

    interface OnCallbackListener<T> {
        void onCall(T data);
    }
}

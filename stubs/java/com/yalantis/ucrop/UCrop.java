// Stand-in for the image-cropper library's UCrop (not served by the registries here). There is no crop screen:
// start() loads the source through the image engine, cuts the largest centred part that has the asked aspect
// ratio, writes it to the destination as JPEG, and answers the fragment's onActivityResult as the crop screen
// would (the output Uri and size in the extras, or RESULT_ERROR). Written for this project; not the library's code.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.fragment.app.Fragment;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    private static final int RESULT_ERROR = 96;
    private static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    private static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    private static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    private static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    private static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** dataSource lists the paths of a multiple crop; this stand-in crops the single source. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        imageEngine = engine;
    }

    public void start(Context context, Fragment fragment, int requestCode) {
        if (imageEngine == null) {
            answer(fragment, requestCode, RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR,
                    new IllegalStateException("No image engine to load the source with.")));
            return;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int maxSize = Math.max(metrics.widthPixels, metrics.heightPixels);
        imageEngine.loadImage(context, source, maxSize, maxSize, bitmap -> crop(context, fragment, requestCode, bitmap));
    }

    private void crop(Context context, Fragment fragment, int requestCode, Bitmap bitmap) {
        if (bitmap == null) {
            answer(fragment, requestCode, RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR,
                    new IllegalStateException("The source image could not be read: " + source)));
            return;
        }
        Bitmap cropped = centreCrop(bitmap);
        try (OutputStream out = "file".equals(destination.getScheme())
                ? new FileOutputStream(destination.getPath())
                : context.getContentResolver().openOutputStream(destination)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            answer(fragment, requestCode, RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, e));
            return;
        }
        answer(fragment, requestCode, Activity.RESULT_OK, new Intent()
                .putExtra(EXTRA_OUTPUT_URI, destination)
                .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth())
                .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight())
                .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, cropped.getWidth() / (float) cropped.getHeight()));
    }

    private void answer(Fragment fragment, int requestCode, int resultCode, Intent data) {
        new Handler(Looper.getMainLooper()).post(() -> fragment.onActivityResult(requestCode, resultCode, data));
    }

    private Bitmap centreCrop(Bitmap bitmap) {
        if (options.aspectRatioX <= 0 || options.aspectRatioY <= 0) {
            return bitmap;
        }
        float ratio = options.aspectRatioX / options.aspectRatioY;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > height * ratio) {
            width = Math.round(height * ratio);
        } else {
            height = Math.round(width / ratio);
        }
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
    }

    /** The crop's settings. Only the aspect ratio counts here: the others set up a crop screen, which this has not. */
    public static class Options {
        private float aspectRatioX;
        private float aspectRatioY;

        /** The crop keeps this width to height ratio. */
        public void withAspectRatio(float x, float y) {
            aspectRatioX = x;
            aspectRatioY = y;
        }

        public void setHideBottomControls(boolean hide) {
        }

        public void setFreeStyleCropEnabled(boolean enabled) {
        }

        public void setShowCropFrame(boolean show) {
        }

        public void setShowCropGrid(boolean show) {
        }

        public void setSkipCropMimeType(String... mimeTypes) {
        }

        public void isForbidCropGifWebp(boolean forbid) {
        }

        public void setMaxScaleMultiplier(float multiplier) {
        }
    }
}

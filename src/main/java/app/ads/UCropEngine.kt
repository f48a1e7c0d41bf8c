/*
 * Starts UCrop image cropping for the picture selector with an aspect ratio fixed at construction,
 * loading the crop screen's images with Glide. onStartCrop builds options from ratioX and ratioY,
 * attaches an image engine whose view loader checks the context through UCropUtils, and launches
 * the crop from the fragment's activity so the result returns to that fragment under the given
 * request code.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CropFileEngine
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

internal class UCropEngine (private val ratioX:Float, private val ratioY:Float) : CropFileEngine {
    /**
     * Free-style cropping is off, so the frame stays at ratioX to radioY, for example 1f and 1f
     * for a square; GIF and WEBP inputs are in the skip list, and zoom may reach 100 times.
     */
    fun buildOptions(ratioX: Float, radioY: Float): UCrop.Options {
        val options = UCrop.Options()
        options.setHideBottomControls(false)
        options.setFreeStyleCropEnabled(false)
        options.setShowCropFrame(true)
        options.setShowCropGrid(true)
        options.withAspectRatio(ratioX, radioY)
        options.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP())
        options.isForbidCropGifWebp(false)
        options.setMaxScaleMultiplier(100f)
        return options
    }

    override fun onStartCrop(fragment: Fragment, srcUri: Uri?, destinationUri: Uri?, dataSource: ArrayList<String>?, requestCode: Int) {
        val options = buildOptions(ratioX,ratioY)
        // Both uris are asserted non-null, so a null source or destination throws
        // NullPointerException before cropping starts.
        val uCrop = UCrop.of(srcUri!!, destinationUri!!, dataSource)
        uCrop.withOptions(options)
        uCrop.setImageEngine(object : UCropImageEngine {

            override fun loadImage(context: Context, url: String, imageView: ImageView) {
               if (!UCropUtils.isContextValid(context)) return
                Glide.with(context).load(url).override(180, 180).into(imageView)
            }


            // Unlike the view loader above, no context check runs here; the callback gets the
            // bitmap when ready or null when the load is cleared.
            override fun loadImage(context: Context, url: Uri, maxWidth: Int, maxHeight: Int, call: UCropImageEngine.OnCallbackListener<Bitmap>) {
                Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        if (call != null) {
                            call.onCall(resource)
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                        if (call != null) {
                            call.onCall(null)
                        }
                    }
                })
            }
        })
        uCrop.start(fragment.requireActivity(), fragment, requestCode)
    }

    object UCropUtils {
        /**
         * A ContextWrapper whose base context is an Activity is judged by that Activity; null
         * passes neither type check and also returns true.
         */
        fun isContextValid(context: Context?): Boolean {
            // 检查是否是Activity
            if (context is Activity) {
                return !isActivityInvalid(context)
            }
            if (context is ContextWrapper) {
                if (context.baseContext is Activity) {
                    return !isActivityInvalid(context.baseContext as Activity)
                }
            }
            // 如果context不是Activity，返回true
            return true
        }

        fun isActivityInvalid(activity: Activity?): Boolean {
            return activity == null || activity.isFinishing || activity.isDestroyed
        }

    }
}

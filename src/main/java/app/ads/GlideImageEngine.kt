/*
 * Supplies the picture selector's ImageEngine with Glide-backed loading through one lazily created
 * shared instance. Every method first checks ActivityCompatHelper.assertValidRequest on the
 * context and returns silently when it fails, so no Glide request starts for a rejected context.
 */
package app.ads

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.jalrotro.richway.R
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

class GlideImageEngine : ImageEngine {
    companion object {
        private val lazyInstance: Lazy<GlideImageEngine> = lazy { GlideImageEngine() }

        /**
         * Returns the same object as fetchInstance; the lazy value is created on first access.
         */
        fun getInstance(): GlideImageEngine {
            return fetchInstance()
        }

        fun fetchInstance(): GlideImageEngine = lazyInstance.value
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // The 180 by 180 override scaled by sizeMultiplier 0.5 decodes about 90 by 90; center-crop
        // runs before the 8-pixel corner rounding, so the rounding applies to the cropped square.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(R.mipmap.image_error)
            .into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // Grid cells load at 200 by 200, center-cropped, with the same placeholder while loading.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(R.mipmap.image_error)
            .into(imageView)
    }

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // No override or placeholder, so Glide sizes the load from the view itself.
        Glide.with(context).load(url).into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        Glide.with(context).resumeRequests()
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }
        // The url may be null and goes straight to Glide; maxWidth and maxHeight become the
        // override size.
        Glide.with(context)
            .load(url)
            .override(maxWidth, maxHeight)
            .into(imageView)
    }
}

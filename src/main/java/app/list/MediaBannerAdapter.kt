/*
 * Binds a two-layout banner where the page type is the position modulo the list size: type 0 shows
 * a looping promo video and any other type shows prices from the stored product config. The
 * companion fields hold the video and cover image of the most recently bound video page, shared
 * across all adapter instances.
 */
package app.list

import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import app.preload.SettingStore
import app.ads.DeviceCheck
import com.jalrotro.richway.App
import com.jalrotro.richway.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class MediaBannerAdapter(private val array: List<Int>) : BaseBannerAdapter<Int>() {

    companion object {
        var currentVideo: VideoView? = null
        var currentImage: ImageView? = null
    }

    override fun bindData(holder: BaseViewHolder<Int>?, bean: Int?, position: Int, pageSize: Int) {
        when (getViewType(position)) {
            0 -> {
                // video
                holder?.findView<TextView>(R.id.topText)?.text =
                    "${if (DeviceCheck.isSupported()) 33 else 27}套VIP绝美素材任你使用"
                val videoView = holder?.findView<VideoView>(R.id.videoView)
                val imageView = holder?.findView<ImageView>(R.id.imageView)
                currentImage = imageView
                currentVideo = videoView
                videoView?.visibility = View.GONE
                imageView?.visibility = View.VISIBLE
                val uri = Uri.parse("android.resource://${App.context.packageName}/${R.raw.vip_video}")
                videoView?.setVideoURI(uri)
                // The image stays visible as a cover until playback is prepared, then the two
                // swap; the completion listener restarts playback so the clip loops.
                videoView?.setOnPreparedListener {
                    it.start()
                    videoView.visibility = View.VISIBLE
                    imageView?.visibility = View.GONE
                }
                videoView?.setOnCompletionListener { mediaPlayer ->
                    mediaPlayer.start()
                }
            }

            else -> {
                // When ksProductOne is null, nothing is written and the price texts are left
                // untouched.
                val data = SettingStore.config.ksProductOne
                data?.also { bean ->
                    holder?.findView<TextView>(R.id.beforePriceText)?.also {
                        it.text = bean.beforePrice
                    }
                    holder?.findView<TextView>(R.id.priceText)?.also {
                        it.text = bean.price
                    }
                    holder?.findView<TextView>(R.id.topText)?.also {
                        it.text = "永久大会员超值券￥${bean.price}"
                    }
                }
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return if (viewType == 0) {
            R.layout.item_kuaishou_welfare1
        } else {
            R.layout.item_kuaishou_welfare2
        }
    }

    /**
     * array must not be empty, since the modulo throws ArithmeticException for size 0; with two
     * entries, position 3 gives type 1 and the second layout.
     */
    override fun getViewType(position: Int): Int {
        return position % array.size
    }
}

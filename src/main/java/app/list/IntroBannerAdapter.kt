/*
 * Binds intro banner pages for the banner view. Each BannerBean supplies a title, a row of label
 * buttons, and a resource that plays either as a looping raw video or as a Lottie animation. The
 * third page (position 2) takes the video path only when DeviceCheck.isSupported() is true, and
 * every other page uses Lottie. The isMarketing flag is fixed per adapter: it shows the top image
 * and enlarges the gradient background.
 */
package app.list

import android.content.res.Resources
import android.media.MediaPlayer
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import app.binding.ActionButtonBinding
import app.ads.DeviceCheck
import com.airbnb.lottie.LottieAnimationView
import com.jalrotro.richway.App
import com.jalrotro.richway.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

class IntroBannerAdapter(private val isMarketing: Boolean) : BaseBannerAdapter<IntroBannerAdapter.BannerBean>() {

    companion object {
        /**
         * These are the listener targets for the video view; restarting on completion makes the
         * clip loop.
         */
        fun onVideoPrepared(it: MediaPlayer) {
            it.start()
        }

        fun onVideoCompletion(mediaPlayer: MediaPlayer) {
            mediaPlayer.start()
        }
    }

    override fun bindData(holder: BaseViewHolder<BannerBean>?, bean: BannerBean?, position: Int, pageSize: Int) {
        if (bean == null) return
        if (holder == null) return
        // bean.img is read as a raw resource id here and as a Lottie animation resource id below,
        // so the same field must suit whichever path the page takes.
        if (position == 2 && DeviceCheck.isSupported()) {
            val videoView = holder.findView<VideoView>(R.id.introVideoView)
            val uri = Uri.parse("android.resource://${App.context.packageName}/${bean.img}")
            videoView.setVideoURI(uri)
            videoView.setOnPreparedListener { onVideoPrepared(it) }
            videoView.setOnCompletionListener { onVideoCompletion(it) }
            videoView.visibility = View.VISIBLE
            holder.findView<LottieAnimationView>(R.id.lottieImage).visibility = View.GONE
        } else {
            holder.findView<VideoView>(R.id.introVideoView).visibility = View.GONE
            val imageView = holder.findView<LottieAnimationView>(R.id.lottieImage)
            imageView.setAnimation(bean.img)
            imageView.visibility = View.VISIBLE
        }
        holder.findView<ImageView>(R.id.topImage).visibility = if (isMarketing) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.findView<TextView>(R.id.topTextView).text = bean.title
        val linearLayout = holder.findView<LinearLayout>(R.id.labelLayout)
        // Holders are recycled between pages, so old labels are cleared before one ActionButton is
        // inflated per label string; without this, labels would pile up.
        linearLayout.removeAllViews()
        bean.label.forEach { text ->
            val labelBinding = ActionButtonBinding.inflate(LayoutInflater.from(linearLayout.context))
            labelBinding.btnAction.text = text
            linearLayout.addView(labelBinding.root)
        }
        val gradientView = holder.findView<View>(R.id.gradientBg)
        if (isMarketing) {
            val layoutParams = gradientView.layoutParams as ViewGroup.MarginLayoutParams
            // Each dp value is converted and truncated separately before summing; at density 2.75,
            // 85dp gives 233 px and 25dp gives 68 px, so the height is 301 px.
            layoutParams.height =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    85F,
                    Resources.getSystem().displayMetrics
                ).toInt() + TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    25F,
                    Resources.getSystem().displayMetrics
                ).toInt()
            gradientView.layoutParams = layoutParams
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_intro_banner
    }

    data class BannerBean(
        val img: Int,
        val gradientImg: Int,
        val title: String,
        val label: List<String>,
    ) {
    }
}

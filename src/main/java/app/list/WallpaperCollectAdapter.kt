/*
 * Shows collected wallpaper items in a single-type BaseMultiItemAdapter list; each row has a
 * rounded Glide thumbnail, a name and a marker for app-skin items. Every bound thumbnail gets its
 * item as the view tag and the shared clickListener, so the listener can read the clicked item
 * from the tag.
 */
package app.list

import com.chad.library.adapter.base.BaseMultiItemAdapter
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconPairBinding
import app.ads.ImageViewFallbackListener
import com.bumptech.glide.Glide
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.WallpaperCollectListApi.WallpaperCollectItem
import com.jalrotro.richway.net.api.WallpaperReportApi.WallpaperReportType
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class WallpaperCollectAdapter(data: List<WallpaperCollectItem>) : BaseMultiItemAdapter<WallpaperCollectItem>(data) {

    /**
     * Read at bind time, so assign it before the list is bound; rows bound earlier keep the
     * listener they were given.
     */
    var clickListener: View.OnClickListener? = null

    init {
        addItemType(
            0,
            WallpaperHolder::class.java,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<WallpaperCollectItem, WallpaperHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): WallpaperHolder {
                    val binding = IconPairBinding.inflate(LayoutInflater.from(context), parent, false)
                    return WallpaperHolder(binding)
                }

                override fun onBind(holder: WallpaperHolder, position: Int, bean: WallpaperCollectItem?) {
                    bean?.url?.also {
                        val radius = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10F,
                            Resources.getSystem().displayMetrics
                        ).toInt()

                        // Uses a 10dp corner radius after CenterCrop; with no url the thumbnail is
                        // cleared, so a recycled row does not show an old image.
                        Glide.with(holder.viewBinding.iconImage).load(it).placeholder(R.drawable.bg_placeholder)
                            .listener(ImageViewFallbackListener(holder.viewBinding.iconImage))
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .transform(CenterCrop(), RoundedCorners(radius))
                            .into(holder.viewBinding.iconImage)
                    } ?: Glide.with(holder.viewBinding.iconImage).clear(holder.viewBinding.iconImage)
                    holder.viewBinding.label.text = bean?.name
                    // The tag carries the item, or null, to clickListener, which receives only the
                    // view.
                    holder.viewBinding.iconImage.tag = bean
                    // The second image is shown only for items whose wallpaperType equals
                    // WallpaperReportType.APP_SKIN.type.
                    holder.viewBinding.secondImage.visibility = if (bean != null) {
                        if (bean.wallpaperType == WallpaperReportType.APP_SKIN.type) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    } else {
                        View.GONE
                    }
                    holder.viewBinding.iconImage.setOnClickListener(clickListener)
                }
            })
        // Every position maps to type 0, the one type registered above.
        onItemViewType { _, _ -> 0 }
    }

    class WallpaperHolder(val viewBinding: IconPairBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}

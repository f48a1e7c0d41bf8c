/*
 * A RecyclerView adapter shows a list of Icon items, each as either an image-and-text row or a
 * native ad slot. The type of each position is chosen from the item's id: -1 gives an ad slot, any
 * other id an icon row. Icon rows load homeImg with Glide and fill in the name and download count.
 * Ad rows ask AdManager for a native ad and pass it a callback that removes that row from the
 * adapter's data.
 */
package app.list

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalrotro.richway.R
import com.jalrotro.richway.net.model.Icon
import ads.AdManager
import ads.AdSpace
import app.ads.ImageViewLoadListener
import app.binding.NativeAdBinding
import app.binding.ShapeImageTextBinding2
import com.chad.library.adapter.base.BaseMultiItemAdapter

class IconAdapter(data: List<Icon>) :
    BaseMultiItemAdapter<Icon>(data) {
    init {
        addItemType(IconAdapter.ITEM_TYPE_ICON, IconViewHolder::class.java, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Icon, IconViewHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): IconViewHolder {
                return IconViewHolder(
                    ShapeImageTextBinding2.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                )
            }

            override fun onBind(holder: IconViewHolder, position: Int, item: Icon?) {
                // A null item or homeImg clears any Glide request on the recycled view, so an
                // image from an earlier row does not stay shown. The corner radius is 10 dp
                // converted to pixels with the system display metrics, e.g. 30 px at density 3.0.
                item?.homeImg?.let { homeImg ->
                    Glide.with(holder.viewBinding.image).load(homeImg)
                        .placeholder(R.drawable.third_activityhint).listener(
                            ImageViewLoadListener(holder.viewBinding.image)
                        ).transition(DrawableTransitionOptions.withCrossFade()).transform(
                            CenterCrop(), RoundedCorners(
                                TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 10f,
                                    Resources.getSystem().displayMetrics
                                ).toInt()
                            )
                        ).into(holder.viewBinding.image)
                } ?: Glide.with(holder.viewBinding.image).clear(holder.viewBinding.image)

                // A null item or name leaves the first line empty.
                holder.viewBinding.firstText.text = item?.name
                // The second line is set when downloadNum is present, formatted as an Int
                // through the downloadNum string resource, and cleared otherwise.
                item?.downloadNum?.let { downloadNum ->
                    holder.viewBinding.secondText.text = context.resources.getString(R.string.downloadNum, downloadNum.toInt())
                } ?: run { holder.viewBinding.secondText.text = null }
            }
        })
        addItemType(IconAdapter.ITEM_TYPE_AD, AdViewHolder::class.java, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Icon, AdViewHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AdViewHolder {
                return AdViewHolder(
                    NativeAdBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), parent, false
                    )
                )
            }

            override fun onBind(holder: AdViewHolder, position: Int, item: Icon?) {
                // When AdManager invokes the trailing callback, this ad row is removed from the
                // list.
                AdManager.showNativeAd(holder.viewBinding.adView, AdSpace.nav1_wap, 326) {
                    // The position is read again at callback time because the position given to
                    // onBind can be stale after other inserts or removals. NO_POSITION means the
                    // holder is no longer bound, so nothing is removed.
                    val currentPosition = holder.bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) removeAt(currentPosition)
                }
            }

            override fun isFullSpanItem(itemType: Int): Boolean {
                // Ad rows are treated as full-span items, so in a grid layout they take a whole
                // row.
                return true
            }
        })
        // 条目类型的解析器
        onItemViewType { position, list ->
            if (list[position].id == -1) { //广告
                ITEM_TYPE_AD
            } else { //icon
                ITEM_TYPE_ICON
            }
        }
    }
    companion object {
        /**
         * These are the view type keys registered in init. onItemViewType must return only one of
         * them.
         */
        private const val ITEM_TYPE_ICON = 0
        private const val ITEM_TYPE_AD = 1
    }
    /**
     * Each holder only keeps its view binding, which onBind uses to reach the row's views.
     */
    class IconViewHolder(val viewBinding: ShapeImageTextBinding2) : RecyclerView.ViewHolder(viewBinding.root)
    class AdViewHolder(val viewBinding: NativeAdBinding) : RecyclerView.ViewHolder(viewBinding.root)

}

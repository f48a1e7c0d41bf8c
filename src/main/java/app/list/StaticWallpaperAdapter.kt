/*
 * Shows a ranked list of static wallpapers, with native ad rows mixed into the same data. Rows
 * whose id is -1 use the full-width ad layout, and all others use WallpaperItemDelegate. The
 * delegate loads each wallpaper image and sets its name. It also shows a rank number, derived from
 * the row's place among non-ad rows, and a VIP badge whose icon depends on GiftIdQuery. An ad row
 * asks AdManager to fill its view and removes itself from the list when AdManager's callback runs.
 */
package app.list

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ads.AdManager
import ads.AdSpace
import app.ads.GiftIdQuery
import app.ads.ImageViewFallbackListener
import app.binding.NativeAdBinding
import app.binding.ShapeTextBinding
import com.bumptech.glide.Glide
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.StaticWallpaperListApi.Wallpaper
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemAdapter

class StaticWallpaperAdapter(data: List<Wallpaper>) : BaseMultiItemAdapter<Wallpaper>(data) {

    init {
        // WallpaperItemDelegate is an inner class so it can read the adapter's items when it
        // computes rank numbers.
        addItemType(0, WallpaperViewHolder::class.java, WallpaperItemDelegate())
            .addItemType(1, AdViewHolder::class.java, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Wallpaper, AdViewHolder> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): AdViewHolder {
                    val binding = NativeAdBinding.inflate(LayoutInflater.from(context), parent, false)
                    return AdViewHolder(binding)
                }

                override fun onBind(holder: AdViewHolder, position: Int, item: Wallpaper?) {
                    // The callback removes this placeholder using the holder's position at the
                    // time the callback runs.
                    AdManager.showNativeAd(holder.viewBinding.adView, AdSpace.nav2_card) {
                        // Ad rows are not counted in ranks, so removing one leaves the rank of
                        // every remaining wallpaper unchanged.
                        val current = holder.bindingAdapterPosition
                        if (current != RecyclerView.NO_POSITION) removeAt(current)
                    }
                }

                // Ad rows span the full width when the layout manager uses spans.
                override fun isFullSpanItem(itemType: Int): Boolean = true
            })
            .onItemViewType { position, list ->
                if (list[position].id != -1) {
                    // 正常数据项
                    0
                } else {
                    // 广告项
                    1
                }
            }
    }

    /**
     * Binds content rows. It reads the adapter's whole item list, not only the bound item, because
     * the rank depends on the rows before it.
     */
    inner class WallpaperItemDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<Wallpaper, WallpaperViewHolder> {

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): WallpaperViewHolder {
            val binding = ShapeTextBinding.inflate(LayoutInflater.from(context), parent, false)
            return WallpaperViewHolder(binding)
        }

        /**
         * A null url shows the fallback image and a null name clears the text. A null item still
         * updates the number label and hides the badge.
         */
        override fun onBind(holder: WallpaperViewHolder, position: Int, item: Wallpaper?) {

            item?.let {
                it.url?.let{url->
                    val image = holder.viewBinding.image
                    val imageRequest = Glide.with(image)
                        .load(url)
                        .placeholder(R.mipmap.wallpaper_fallback)
                        .listener(ImageViewFallbackListener(image))
                        .transition(DrawableTransitionOptions.withCrossFade())
                    // The radius is 10 dp in pixels from the system display metrics, for example
                    // 30 px at density 3.0, applied after CenterCrop.
                    imageRequest.transform(CenterCrop(), RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()))
                    imageRequest.into(image)
                } ?: run {
                    // Clearing first cancels any load still pending for this ImageView from an
                    // earlier bind. Without it, that load could replace the fallback image when it
                    // finishes.
                    Glide.with(holder.viewBinding.image).clear(holder.viewBinding.image)
                    holder.viewBinding.image.setImageResource(R.mipmap.wallpaper_fallback)
                }

                holder.viewBinding.text.text = item.name ?: ""
            }

            // The label is the rank: the wallpapers before this row (ad rows, id -1, not counted)
            // plus 4, so position 0 shows "4" and, with one ad row before it, position 6 shows "9".
            holder.viewBinding.shape.text = (items.subList(0, position).count { it.id != -1 } + 4).toString()
            // Visibility is set on every bind, so a recycled holder never keeps a badge from the
            // row it showed before.
            holder.viewBinding.imageOne.visibility = if (item?.vipFlag == true) {
                View.VISIBLE
            }else {
                View.GONE
            }
            // This check reuses the visibility just set, so an icon is chosen only for VIP rows.
            // The gift icon is used when GiftIdQuery.containsAnyId accepts the id, and the price
            // icon otherwise.
            if(holder.viewBinding.imageOne.visibility == View.VISIBLE) {
                holder.viewBinding.imageOne.setImageResource(if (GiftIdQuery.containsAnyId(item?.id)){
                    R.mipmap.ic_vip_gift
                }else {
                    R.mipmap.ic_vip_price
                })
            }
        }
    }

    class WallpaperViewHolder(val viewBinding: ShapeTextBinding) : RecyclerView.ViewHolder(viewBinding.root)

    class AdViewHolder(val viewBinding: NativeAdBinding): RecyclerView.ViewHolder(viewBinding.root)

    companion object
}

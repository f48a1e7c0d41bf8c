/*
 * Feeds a RecyclerView that mixes status bar cards with native ad rows through
 * BaseMultiItemAdapter. Items whose id is -1 act as ad placeholders (type 1), and all others
 * render as cards (type 0). Cards load a rounded cover with Glide, show an optional download
 * count, and show a badge whose drawable depends on GiftIdQuery. Ad rows ask AdManager to fill
 * their view and remove themselves from the list when AdManager calls back.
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
import app.binding.NativeAdBinding
import app.binding.ShapeImageItemBinding
import app.ads.DeviceCheck
import app.ads.GiftIdQuery
import app.ads.ImageViewLoadListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.jalrotro.richway.R
import com.jalrotro.richway.net.model.StatusBar

class StatusBarAdapter(data: List<StatusBar>) : BaseMultiItemAdapter<StatusBar>(data) {

    companion object {
        /**
         * Maps a list entry to its item type; for ids [5, -1], index 1 returns 1. index must lie
         * within the list.
         */
        fun itemTypeOf(index: Int, list: List<StatusBar>): Int {
            return if (list[index].id == -1) {
                1
            } else {
                0
            }
        }
    }

    init {
        addItemType(
            0,
            StatusBarHolder::class.java,
            object : OnMultiItemAdapterListener<StatusBar, StatusBarHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): StatusBarHolder {
                    val binding = ShapeImageItemBinding.inflate(LayoutInflater.from(context), parent, false)
                    return StatusBarHolder(binding)
                }

                override fun onBind(holder: StatusBarHolder, position: Int, bean: StatusBar?) {
                    bean?.also { statusBar ->
                        statusBar.homeImg?.also {
                            // The 10dp radius is converted with system display metrics; CenterCrop
                            // runs before RoundedCorners, so the corners are cut from the cropped
                            // image.
                            val radius = TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                10F,
                                Resources.getSystem().displayMetrics
                            ).toInt()
                            Glide.with(holder.viewBinding.shapeImage).load(it).placeholder(R.drawable.bg_placeholder)
                                .listener(ImageViewLoadListener(holder.viewBinding.shapeImage))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .transform(CenterCrop(), RoundedCorners(radius))
                                .into(holder.viewBinding.shapeImage)
                        } ?: Glide.with(holder.viewBinding.shapeImage).clear(holder.viewBinding.shapeImage)
                    }
                    holder.viewBinding.nameText.text = bean?.name
                    // A count of 0 or null hides the label; for 0 the text is still formatted
                    // below, just not shown.
                    if (bean?.downloadNum == 0 || bean?.downloadNum == null) {
                        holder.viewBinding.valueText.visibility = View.GONE
                    } else {
                        holder.viewBinding.valueText.visibility = View.VISIBLE
                    }
                    bean?.downloadNum?.also {
                        holder.viewBinding.valueText.text = context.resources.getString(
                            R.string.home_download_num,
                            it
                        )
                    }
                    // The badge appears only when DeviceCheck.isSupported() is true and vipFlag is
                    // true; a null bean hides it.
                    holder.viewBinding.badgeImage.visibility = if (DeviceCheck.isSupported()) {
                        if (bean?.vipFlag == true) {
                            View.VISIBLE
                        } else View.GONE
                    } else View.GONE
                    // The drawable is set only for visible badges; hidden ones keep whatever image
                    // they last had.
                    if (holder.viewBinding.badgeImage.visibility == View.VISIBLE) {
                        val drawable = if (GiftIdQuery.containsBarId(bean?.id)) {
                            R.drawable.ic_status_bar_free_given
                        } else {
                            R.drawable.ic_status_bar_free
                        }
                        holder.viewBinding.badgeImage.setImageResource(drawable)
                    }
                }
            })
        addItemType(
            1,
            AdHolder::class.java,
            object : OnMultiItemAdapterListener<StatusBar, AdHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AdHolder {
                    val binding = NativeAdBinding.inflate(LayoutInflater.from(context), parent, false)
                    return AdHolder(binding)
                }

                // Ad rows are not laid out across the full span.
                override fun isFullSpanItem(itemType: Int): Boolean {
                    return false
                }

                override fun onBind(holder: AdHolder, position: Int, bean: StatusBar?) {
                    // When the callback fires, this ad row is removed at its current position in
                    // the list.
                    AdManager.showNativeAd(
                        holder.viewBinding.adView,
                        AdSpace.nav1_wap,
                        326
                    ) {
                        // The row is found by identity rather than by the bound position, because
                        // the list may have changed by the time the callback runs; if the row is
                        // already gone, index is -1 and nothing happens.
                        val index = items.indexOfFirst { it === bean }
                        if (index >= 0) removeAt(index)
                    }
                }
            })
        // Every index resolves to 0 or 1, both of which are registered above.
        onItemViewType { index, list -> itemTypeOf(index, list) }
    }

    class StatusBarHolder(val viewBinding: ShapeImageItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class AdHolder(val viewBinding: NativeAdBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}

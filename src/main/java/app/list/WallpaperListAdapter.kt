/*
 * Shows wallpapers in a RecyclerView with three row layouts: a full card, a smaller card used only
 * at position 1, and a native ad slot for entries whose id is -1. resolveItemType assigns each
 * row's type from the entry's id and position. The two wallpaper binders fill the same fields the
 * same way: image through Glide, name, a title line or formatted download count, and a VIP badge.
 * The ad binder asks AdManager to fill its slot and passes a callback that removes that entry from
 * the list.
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
import app.ads.GiftIdQuery
import app.ads.ImageViewFallbackListener
import app.binding.NativeAdBinding
import app.binding.WallpaperItemBinding
import app.binding.WallpaperSmallItemBinding
import ads.AdManager
import ads.AdSpace
import com.bumptech.glide.Glide
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Ad rows are ordinary Wallpaper entries marked with id -1, so the data list mixes real wallpapers
 * and ad placeholders.
 */
class WallpaperListAdapter(data: List<StaticWallpaperListApi.Wallpaper>) :
    BaseMultiItemAdapter<StaticWallpaperListApi.Wallpaper>(data) {
    class WallpaperHolder(val viewBinding: WallpaperItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class WallpaperSmallHolder(val viewBinding: WallpaperSmallItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class AdHolder(val viewBinding: NativeAdBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * These values must match what resolveItemType returns: 0 normal, 1 ad, 2 small.
     */
    companion object {
        private const val TYPE_NORMAL = 0
        private const val TYPE_AD = 1
        private const val TYPE_NORMAL_SMALL = 2
    }

    init {
        addItemType(TYPE_NORMAL, WallpaperHolder::class.java, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<StaticWallpaperListApi.Wallpaper, WallpaperHolder> {
            override fun onBind(holder: WallpaperHolder, position: Int, item: StaticWallpaperListApi.Wallpaper?) {

                // With a url, the image loads with a placeholder, a cross-fade, and center-crop
                // plus 10dp rounded corners. Without one, the view is cleared so a recycled holder
                // does not keep the previous wallpaper's image.
                item?.url?.let { url ->
                    Glide.with(holder.viewBinding.image)
                        .load(url)
                        .placeholder(R.drawable.icon_project_default)
                        .listener(ImageViewFallbackListener(holder.viewBinding.image))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(CenterCrop(),
                            RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()))
                        .into(holder.viewBinding.image)


                } ?: Glide.with(holder.viewBinding.image).clear(holder.viewBinding.image)

                // Every view below is set on each bind, in both branches, because holders are
                // reused and would otherwise show values from an earlier entry.
                holder.viewBinding.nameText.text = item?.name
                item?.title?.let { title ->
                    item.let {
                        holder.viewBinding.typeIcon.visibility = View.VISIBLE
                        // listType "1", "2" and "3" pick the hot, best and fit icon with a
                        // matching title color; any other value hides the icon and uses white
                        // text.
                        when(it.listType){
                            "1"->{
                                holder.viewBinding.typeIcon.setImageResource(R.drawable.icon_hot)
                                holder.viewBinding.titleText.setTextColor(context.getColor(R.color.orange_hot))
                            }
                            "2"->{
                                holder.viewBinding.typeIcon.setImageResource(R.drawable.icon_best)
                                holder.viewBinding.titleText.setTextColor(context.getColor(R.color.blue_best))
                            }
                            "3"->{
                                holder.viewBinding.typeIcon.setImageResource(R.drawable.icon_fit)
                                holder.viewBinding.titleText.setTextColor(context.getColor(R.color.blue_)  )
                            }
                            else->{
                                holder.viewBinding.typeIcon.visibility = View.GONE
                                // Resource 0 leaves the hidden view with no drawable, so the
                                // previous entry's icon is not kept.
                                holder.viewBinding.typeIcon.setImageResource(0)
                                holder.viewBinding.titleText.setTextColor(context.getColor(R.color.white))
                            }

                        }
                        holder.viewBinding.titleText.text = title
                    }

                }?: run{
                    // Without a title, the line shows the download count in white with no icon. If
                    // downloadNum is null too, the text is set to null and the line is empty.
                    holder.viewBinding.typeIcon.visibility = View.GONE
                    holder.viewBinding.titleText.setTextColor(context.getColor(R.color.white))
                    holder.viewBinding.titleText.text = item?.downloadNum?.let {
                        formatDownloadNum(it)
                    }
                }
                // vipFlag is nullable, so only an explicit true shows the badge.
                holder.viewBinding.ivVip.visibility =
                    if (item?.vipFlag==true) View.VISIBLE else View.GONE
                // 当 ivVip 可见时，根据 id 选择不同的图片
                if (holder.viewBinding.ivVip.visibility == View.VISIBLE) {
                    val wallpaperId = item?.id
                    val isLoopGiftId = GiftIdQuery.containsAnyId(wallpaperId)
                    holder.viewBinding.ivVip.setImageResource(
                        if (isLoopGiftId) {
                            R.drawable.icon_vip_free
                        } else {
                            R.drawable.icon_vip
                        }
                    )
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): WallpaperHolder {
                val inflate =
                    WallpaperItemBinding.inflate(LayoutInflater.from(context), parent, false)
                return WallpaperHolder(inflate)
            }

        })
        // The small layout is bound exactly like the normal one; only the inflated binding
        // differs, so display rules have to be changed in both binders to keep the two layouts
        // consistent.
        addItemType(TYPE_NORMAL_SMALL, WallpaperSmallHolder::class.java, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<StaticWallpaperListApi.Wallpaper, WallpaperSmallHolder> {
            override fun onBind(holder: WallpaperSmallHolder, position: Int, item: StaticWallpaperListApi.Wallpaper?) {

                item?.url?.let { url ->
                    Glide.with(holder.viewBinding.image)
                        .load(url)
                        .placeholder(R.drawable.icon_project_default)
                        .listener(ImageViewFallbackListener(holder.viewBinding.image))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(CenterCrop(),
                            RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()))
                        .into(holder.viewBinding.image)

                } ?: Glide.with(holder.viewBinding.image).clear(holder.viewBinding.image)
                holder.viewBinding.nameText.text = item?.name
                item?.title?.let { title ->
                    item.let {
                        holder.viewBinding.typeIcon.visibility = View.VISIBLE
                        when(it.listType){
                            "1"->{
                                holder.viewBinding.typeIcon.setImageResource(R.drawable.icon_hot)
                                holder.viewBinding.titleText.setTextColor(context.getColor(R.color.orange_hot))
                            }
                            "2"->{
                                holder.viewBinding.typeIcon.setImageResource(R.drawable.icon_best)
                                holder.viewBinding.titleText.setTextColor(context.getColor(R.color.blue_best))
                            }
                            "3"->{
                                holder.viewBinding.typeIcon.setImageResource(R.drawable.icon_fit)
                                holder.viewBinding.titleText.setTextColor(context.getColor(R.color.blue_)  )
                            }
                            else->{
                                holder.viewBinding.typeIcon.visibility = View.GONE
                                holder.viewBinding.typeIcon.setImageResource(0)
                                holder.viewBinding.titleText.setTextColor(context.getColor(R.color.white))
                            }

                        }
                        holder.viewBinding.titleText.text = title
                    }

                }?: run{
                    holder.viewBinding.typeIcon.visibility = View.GONE
                    holder.viewBinding.titleText.setTextColor(context.getColor(R.color.white))
                    holder.viewBinding.titleText.text = item?.downloadNum?.let {
                        formatDownloadNum(it)
                    }
                }
                holder.viewBinding.ivVip.visibility =
                    if (item?.vipFlag==true) View.VISIBLE else View.GONE
                // 当 ivVip 可见时，根据 id 选择不同的图片
                if (holder.viewBinding.ivVip.visibility == View.VISIBLE) {
                    val wallpaperId = item?.id
                    val isLoopGiftId = GiftIdQuery.containsAnyId(wallpaperId)
                    holder.viewBinding.ivVip.setImageResource(
                        if (isLoopGiftId) {
                            R.drawable.icon_vip_free
                        } else {
                            R.drawable.icon_vip
                        }
                    )
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): WallpaperSmallHolder {
                val inflate =
                    WallpaperSmallItemBinding.inflate(LayoutInflater.from(context), parent, false)
                return WallpaperSmallHolder(inflate)
            }

        })
        addItemType(TYPE_AD, AdHolder::class.java, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<StaticWallpaperListApi.Wallpaper, AdHolder> {
            override fun onBind(holder: AdHolder, position: Int, item: StaticWallpaperListApi.Wallpaper?) {
                // Position 1 gets 250 as the height passed to showNativeAd; every other ad
                // position gets 280.
                val height = if (position == 1) 250 else 280
                AdManager.showNativeAd(
                    holder.viewBinding.adView,
                    AdSpace.nav1_wap,
                    height
                ) {
                    // Looks up the row's current position and removes that entry from the
                    // adapter's list.
                    val current = holder.bindingAdapterPosition
                    // bindingAdapterPosition is NO_POSITION when the holder is no longer tied to
                    // an entry, and the check skips removal then instead of passing -1. Removing
                    // shifts later entries down by one, which can move a different entry into
                    // position 1 and so change the type resolveItemType gives it.
                    if (current != RecyclerView.NO_POSITION) removeAt(current)
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): AdHolder {
                val binding = NativeAdBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                return AdHolder(binding)
            }
        })
        // Refers to the top-level resolveItemType below; TabAdapter's function of that name is
        // private to its file and takes TabBean, so it is not the one chosen here.
        onItemViewType(::resolveItemType)
    }

    /**
     * Counts above 9999 are shown in units of ten thousand with a "w" suffix, rounded up to two
     * decimals. For 12345, the quotient 1.2345 rounds up to 1.24, giving "1.24w" followed by the
     * user_num text with its %d removed; 10000 gives "1.00w".
     */
    fun formatDownloadNum(downloadNum: Int): String {
        return if (downloadNum > 9999) {
            val value = BigDecimal(downloadNum)
                .divide(BigDecimal("10000"), 2, RoundingMode.CEILING)
            value.toString() + "w" + context.resources.getString(R.string.user_num).replace("%d", "")
        } else {
            // Up to 9999, including zero and negatives, the count is passed to user_num as its
            // format argument.
            context.resources.getString(R.string.user_num, downloadNum)
        }
    }

}

/**
 * Checks run in order, so an id of -1 at position 1 is an ad, not a small card. For ids [5, 7, -1]
 * the types are 0, 2, 1. list[position] requires position to be within the list.
 */
fun resolveItemType(position: Int, list: List<StaticWallpaperListApi.Wallpaper>): Int {
    return when {
        list[position].id == -1 -> {
            1
        }

        position ==  1 ->
            2

        else -> {
            0
        }
    }
}

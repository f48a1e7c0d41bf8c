/*
 * Feeds a RecyclerView from one mixed list: ItemTitle entries become section headers, nested lists
 * become horizontal rows of skins, and Wallpaper entries become cards, or native ad slots when
 * their id is -1. The onItemViewType lambda sends each position through viewTypeOf, and the code
 * it returns selects which registered listener inflates and binds the holder. The card and grid
 * binders share formatDownloadNum and the skinType fixed at construction. Row binders pass the
 * listeners stored on this adapter to each nested SkinListAdapter. Headers and rows are stretched
 * across every column when the list uses a staggered grid.
 */
package app.list

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.StaticWallpaperListApi.Wallpaper
import com.jalrotro.richway.ui.activity.AppSkinListActivity

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.chad.library.adapter.base.BaseQuickAdapter

import app.ads.GiftIdQuery
import app.ads.ImageViewFallbackListener
import app.binding.ImageShapeViewBinding
import app.binding.NativeAdContainerBinding
import app.binding.RecyclerItemBinding
import app.binding.ShapeTextBinding2
import app.binding.WallpaperItemBinding

import ads.AdManager
import ads.AdSpace

import java.math.RoundingMode

class WallpaperAdapter(data: List<Any>, val skinType: Int) : BaseMultiItemAdapter<Any>(data) {
    /**
     * View type codes passed to addItemType and returned by viewTypeOf. Each must differ from the
     * others, because the adapter picks a listener by its code.
     */
    private val typeWallpaper = -1
    private val typeWallpaperGrid = 2
    private val typeTitle = 1
    private val typeRow = 100
    private val typeAd = -2

    init {
        // The ad slot binds AdManager's native ad into the holder's adView, and the callback it
        // passes can remove the slot from the list.
        addItemType(typeAd, AdHolder::class.java, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, AdHolder> {
            override fun onBind(holder: AdHolder, position: Int, data: Any?) {
                // A size of 250 is passed at position 1 and 280 everywhere else. The callback
                // removes the item at the holder's current position, which shifts every later item
                // up by one.
                AdManager.showNativeAd(holder.viewBinding.adView, AdSpace.nav1_wap, if (position==1)250 else 280,
                    {
                        // The position is read again when the callback fires instead of reusing
                        // the bind-time position, because earlier removals may have moved this
                        // item. NO_POSITION means the holder is no longer bound, so nothing is
                        // removed.
                        val current = holder.bindingAdapterPosition
                        if (current != RecyclerView.NO_POSITION) removeAt(current)
                    })
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): AdHolder {
                return AdHolder(NativeAdContainerBinding.inflate(LayoutInflater.from(context), parent, false))
            }
        })
        addItemType(typeWallpaperGrid, WallpaperGridHolder::class.java, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, WallpaperGridHolder> {
            override fun onBind(holder: WallpaperGridHolder, position: Int, data: Any?) {
                // Entries that are not Wallpaper are skipped, and the holder's views are left as
                // they were.
                if (data !is Wallpaper) return
                val wallpaper = data
                // A null url clears any pending Glide load and the shown image, so a recycled
                // holder does not keep the previous picture.
                wallpaper.url?.let {
                    holder.viewBinding.image.setBackgroundResource(2131100579)
                    // 10dp is converted with the system display metrics, not the view's context.
                    // At a density of 3.0 this gives a 30 px corner radius.
                    val roundCorners = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
                    Glide.with(holder.viewBinding.image).load(it)
                        .placeholder(2131231422)
                        .listener(ImageViewFallbackListener(holder.viewBinding.image))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(CenterCrop(),RoundedCorners(roundCorners)
                        ).into(holder.viewBinding.image)
                } ?: Glide.with(holder.viewBinding.image).clear(holder.viewBinding.image)
                // The download count is shown through formatDownloadNum, so values above 9999
                // appear in the "w" form.
                val num = wallpaper.downloadNum
                holder.viewBinding.title.text = formatDownloadNum(num)
                if (skinType == AppSkinListActivity.SkinType.APP_SKIN.code) {//皮肤
                    holder.viewBinding.overlay.visibility = View.VISIBLE
                    holder.viewBinding.overlay.setImageResource(2131231601)
                }
            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): WallpaperGridHolder {
                return WallpaperGridHolder(ImageShapeViewBinding.inflate(LayoutInflater.from(context), parent, false))
            }

        })
        addItemType(typeWallpaper, WallpaperCardHolder::class.java, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, WallpaperCardHolder> {

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): WallpaperCardHolder {
                return WallpaperCardHolder(
                    WallpaperItemBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            override fun onBind(holder: WallpaperCardHolder, position: Int, data: Any?) {
                if (data !is Wallpaper) return
                // The corner badge is hidden on every bind, so no card in this adapter shows it.
                holder.viewBinding.cornerBadge.visibility = View.GONE
                val wallpaper = data
                wallpaper.url?.let { url ->
                    holder.viewBinding.image.setBackgroundResource(2131100579)
                    val roundCorners = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()
                    Glide.with(holder.viewBinding.image).load(url)
                        .placeholder(2131231422)
                        .listener(ImageViewFallbackListener(holder.viewBinding.image))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .transform(CenterCrop(), RoundedCorners(roundCorners)
                        ).into(holder.viewBinding.image)
                } ?: Glide.with(holder.viewBinding.image).clear(holder.viewBinding.image)
                holder.viewBinding.nameText.text = wallpaper.name
                val tag = wallpaper.title
                // With a title, the tag shows that text. Without one, its compound drawables are
                // cleared and it shows the download count from formatDownloadNum instead.
                tag?.let {
                    holder.viewBinding.tagText.setTextColor(context.getColor(R.color.white))
                    holder.viewBinding.tagText.text = tag
                }?:let {
                    holder.viewBinding.tagText.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        0,
                        0
                    )
                    holder.viewBinding.tagText.setTextColor(context.getColor(R.color.white))
                    holder.viewBinding.tagText.text = formatDownloadNum(wallpaper.downloadNum)
                }
                holder.viewBinding.ivVip.visibility= if (wallpaper.vipFlag) View.VISIBLE else View.GONE
                // For VIP wallpapers, the icon is chosen by whether GiftIdQuery.containsAnyId
                // reports this wallpaper's id.
                if (holder.viewBinding.ivVip.visibility==View.VISIBLE) {
                    var isDown = GiftIdQuery.containsAnyId(wallpaper.id)
                    holder.viewBinding.ivVip.setImageResource(if (isDown)2131231383 else 2131231401)
                }

                if (skinType == AppSkinListActivity.SkinType.APP_SKIN.code) {//皮肤
                    holder.viewBinding.overlay.visibility = View.VISIBLE
                    holder.viewBinding.overlay.setImageResource(2131231601)
                }
            }

        })
        addItemType(typeTitle, TitleHolder::class.java, TitleBinder())
        addItemType(typeRow, ListRowHolder::class.java,object: BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, ListRowHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): ListRowHolder {
                return ListRowHolder(
                    RecyclerItemBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                )
            }

            override fun onBind(holder: ListRowHolder, position: Int, data: Any?) {
                // A row's data is the nested list itself. The name comes from its second element,
                // and the count leaves out the first element, so a list of five entries shows
                // "4款". Name and count are set only when there are at least two elements and the
                // second is a Wallpaper.
                if (data !is MutableList<*>) return
                val skins = data as MutableList<Any>
                if (skins.size > 1 && skins[1] is Wallpaper) {
                    holder.viewBinding.nameText.text = (skins[1] as Wallpaper).typeName
                    holder.viewBinding.detailText.run {
                        visibility = android.view.View.VISIBLE
                        text = (skins.size - 1).toString() + "款"
                    }
                }
                // A skinType matching none of the three codes passes resource 0 to
                // setImageResource.
                holder.viewBinding.avatar.setImageResource(
                    when (skinType) {
                        AppSkinListActivity.SkinType.APP_SKIN.code -> 2131231385
                        AppSkinListActivity.SkinType.CHARGE.code -> 2131231347
                        AppSkinListActivity.SkinType.CALL.code -> 2131231343
                        else -> 0
                    }
                )
                // A new SkinListAdapter and LinearLayoutManager are built on every bind, over the
                // whole list including its first element.
                val skinListAdapter = SkinListAdapter(skins as MutableList<Wallpaper>, skinType)
                holder.viewBinding.recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                holder.viewBinding.recycler.adapter = skinListAdapter
                // Both listeners are read at bind time, so a row already bound keeps whatever was
                // set then. Assign them before rows are bound.
                itemListener?.let { skinListAdapter.setOnItemClickListener(it) }
                clickListener?.let { skinListAdapter.onItemClickListener = it }
            }

        })
        onItemViewType { position, data ->
            viewTypeOf(position, data)
        }
    }

    /**
     * Checks run in order: ItemTitle first, then any List, and every other entry must be a
     * Wallpaper because it is cast. Its id then decides between the ad slot and the card.
     */
    private fun viewTypeOf(position: Int, data: List<Any>): Int {
        if (data[position] is ItemTitle) {
            return typeTitle
        }else if (data[position] is List<*>){
            return typeRow
        } else {
            //id 为 -1 时是广告
            return when ((data[position] as Wallpaper).id) {
                -1 -> typeAd
                else -> typeWallpaper
            }
        }
    }

    /**
     * Counts above 9999 are divided by 10000, rounded up to two decimals and given a "w" suffix,
     * followed by the user_num string with its "%d" removed. For example, 12345 becomes "1.24w"
     * and 10000 becomes "1.00w". Smaller counts are formatted into user_num directly, so 9999
     * fills its "%d".
     */
    fun formatDownloadNum(num: Int): String {
        return if (num > 9999) {
            var number = num.toBigDecimal().divide("10000".toBigDecimal(), 2, RoundingMode.CEILING)
                .toString() + "w"
            number.plus(context.resources.getString(R.string.user_num).replace("%d", ""))
        } else context.resources.getString(R.string.user_num, num)
    }

    /**
     * Set as onItemClickListener on each nested SkinListAdapter when a row binds.
     */
    var clickListener: View.OnClickListener? = null

    /**
     * Passed to setOnItemClickListener of each nested SkinListAdapter when a row binds. It is not
     * attached to this adapter's own items here.
     */
    var itemListener: BaseQuickAdapter.OnItemClickListener<Any>? = null

    class ListRowHolder(val viewBinding: RecyclerItemBinding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * The holder's adView is the container that AdManager.showNativeAd fills.
     */
    class AdHolder(val viewBinding: NativeAdContainerBinding) : RecyclerView.ViewHolder(viewBinding.root)

    // 分组标题项
    data class ItemTitle(val title: String?, var num: Int)
    class TitleHolder(val viewBinding: ShapeTextBinding2) : RecyclerView.ViewHolder(viewBinding.root)

    class TitleBinder : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, TitleHolder> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TitleHolder {
            return TitleHolder(
                ShapeTextBinding2.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        /**
         * When title is null, nothing is set and the holder's views are left as they were.
         * Otherwise the title goes into subtitleText, and num appears in titleText as "N款".
         */
        override fun onBind(holder: TitleHolder, position: Int, data: Any?) {
            if (data !is ItemTitle) return
            data.title?.let { s ->
                holder.viewBinding.subtitleText.text = s
                holder.viewBinding.titleText.run {
                    visibility = android.view.View.VISIBLE
                    text = data.num.toString() + "款"
                }
            }
        }
    }

    class WallpaperCardHolder(val viewBinding: WallpaperItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class WallpaperGridHolder(val viewBinding: ImageShapeViewBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Under a StaggeredGridLayoutManager, row and title items are marked full span so they cover
     * every column. Layout params of other managers are left unchanged.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder.itemViewType == typeRow || holder.itemViewType == typeTitle) {
            val layoutParams = holder.itemView.layoutParams
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
    }

}

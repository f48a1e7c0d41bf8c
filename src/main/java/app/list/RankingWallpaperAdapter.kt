/*
 * Fills the pages of a banner view with ranked wallpapers. bindData picks the static or dynamic
 * wallpaper by tab type, formats the ranking count and picks a label string by rankingTypeId. It
 * loads the image with Glide, marks the first three positions with crowns and colors a VIP badge
 * by GiftIdQuery. Image taps send the position to the lambda from setListener, which must be
 * called first.
 */
package app.list

import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ads.GiftIdQuery
import app.ads.ImageViewFallbackListener
import app.fontlist.WallpaperHostFragment
import com.bumptech.glide.Glide
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.net.api.WallpaperRankingListApi
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import java.text.DecimalFormat

class RankingWallpaperAdapter(
    private val tabType: WallpaperHostFragment.WallpaperType,
    private val rankingTypeId: Int
) :
    BaseBannerAdapter<WallpaperRankingListApi.WallpaperRankingData>() {
    /**
     * Unset until setListener runs. A tap before then throws UninitializedPropertyAccessException.
     */
    private lateinit var listener: (position: Int) -> Unit

    @SuppressLint("StringFormatInvalid")
    override fun bindData(
        holder: BaseViewHolder<WallpaperRankingListApi.WallpaperRankingData>,
        data: WallpaperRankingListApi.WallpaperRankingData?,
        position: Int,
        pageSize: Int
    ) {
        // A null entry returns early, leaving the page's views as previously bound.
        val item = data ?: return
        // Any tabType other than STATIC_WALLPAPER uses dynamicWallpaper.
        val wallpaper: StaticWallpaperListApi.Wallpaper = if (tabType == WallpaperHostFragment.WallpaperType.STATIC_WALLPAPER) item.wallpaper else item.dynamicWallpaper
        var number = item.number.toString()
        // Counts from 10000 on are shown in units of ten thousand ("w")
        if (item.number >= 10000) {
            // Example: 12345 becomes 1.2345 and is formatted to one decimal as "1.2w"; 9999 stays
            // "9999".
            number = (DecimalFormat("0.0").format(item.number / 10000.0)) + "w"
        }
        holder.findView<TextView>(R.id.name).text = wallpaper.name
        // rankingTypeId 3 selects the user-count label, 2 the download-count label, and any other
        // value the view-count label, each filled with the formatted number.
        holder.findView<TextView>(R.id.iv_consumerRecord).text =
            if (rankingTypeId == 3)
                holder.findView<TextView>(R.id.iv_consumerRecord).context.resources
                    .getString(R.string.fx_str_daily_ranking_user_count, number)
            else
                if (rankingTypeId == 2)
                    holder.findView<TextView>(R.id.iv_consumerRecord).context.resources
                        .getString(R.string.fx_str_daily_ranking_download_count, number)
                else
                    holder.findView<TextView>(R.id.iv_consumerRecord).context.resources
                        .getString(R.string.fx_str_daily_ranking_view_count, number)

        val imageBanner = holder.findView<ImageView>(R.id.image_banner)
        // CenterCrop runs before RoundedCorners so the 12dp corners are cut on the final cropped
        // shape; the placeholder shows while loading.
        Glide.with(imageBanner).load(wallpaper.url)
            .placeholder(R.drawable.fx_ic_default)
            .listener(ImageViewFallbackListener(imageBanner))
            .transition(DrawableTransitionOptions.withCrossFade())
            .transform(
                CenterCrop(),
                RoundedCorners(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        12f,
                        Resources.getSystem().displayMetrics
                    ).toInt()
                )
            )
            .into(imageBanner)

        // The position captured here is the one bindData received, and it is passed on unchanged.
        holder.findView<ImageView>(R.id.image_banner).setOnClickListener {
            onItemClick(position, it)
        }

        // Visibility is reset first because holders are reused: a view hidden for position 3 or
        // later would otherwise stay hidden when rebound at 0 to 2.
        holder.findView<ImageView>(R.id.iv_consumerCard).visibility = View.VISIBLE
        when (position) {
            0 -> holder.findView<ImageView>(R.id.iv_consumerCard)
                .setImageResource(R.drawable.fx_ic_top1_crown)

            1 -> holder.findView<ImageView>(R.id.iv_consumerCard)
                .setImageResource(R.drawable.fx_ic_top2_crown)

            2 -> holder.findView<ImageView>(R.id.iv_consumerCard)
                .setImageResource(R.drawable.fx_ic_top3_crown)

            else -> holder.findView<ImageView>(R.id.iv_consumerCard).visibility =
                View.GONE
        }

        holder.findView<ImageView>(R.id.vip)
            .visibility = if (wallpaper.vipFlag) View.VISIBLE else View.GONE
        // The visibility just set from vipFlag is read back, so the icon is only chosen for VIP
        // wallpapers: red when GiftIdQuery holds the id, otherwise white.
        if (holder.findView<ImageView>(R.id.vip).visibility == View.VISIBLE) {
            val id =
                if (GiftIdQuery.containsAnyId(wallpaper.id))
                    R.drawable.fx_ic_vip_red2
                else R.drawable.fx_ic_vip_white
            holder.findView<ImageView>(R.id.vip)
                .setImageResource(id)
        }
    }

    /**
     * Only the position reaches the listener; the clicked view is not forwarded.
     */
    private fun onItemClick(position: Int, view: View?) {
        listener.invoke(position)
    }

    /**
     * Every page uses this one layout whatever itemViewType is.
     */
    override fun getLayoutId(itemViewType: Int): Int {
        return R.layout.fx_item_daily_ranking
    }

    fun setListener(listener: (position: Int) -> Unit) {
        this.listener = listener
    }
}

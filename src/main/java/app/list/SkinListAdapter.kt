/*
 * Shows a mixed skin list where `ItemDIY` entries use the DIY row and every other item uses the
 * wallpaper row. The wallpaper row fixes the card size, loads the image and shows either the title
 * or a formatted download count. It also shows a VIP or gift badge. The DIY row shows a local
 * video thumbnail when a path exists, and a text prompt otherwise. `mSkinType` decides whether
 * install icons appear. Both row kinds take their clicks from the shared `onItemClickListener`.
 */
package app.list

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ads.GiftIdQuery
import app.ads.ImageViewFallbackListener
import app.binding.ImageShapeBinding
import app.binding.ShapeImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.StaticWallpaperListApi
import com.jalrotro.richway.ui.activity.AppSkinListActivity
import com.jalrotro.richway.ui.activity.DIYSkinActivity
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

class SkinListAdapter(data: List<Any>,val mSkinType:Int): BaseMultiItemAdapter<Any>(data) {
    private val wallpaperViewType =1
    private val diyViewType = 2
    /**
     * The listener is read during binding, so rows bound before it is assigned keep the old value
     * until they are bound again. Whichever view was clicked is passed to the listener.
     */
    var onItemClickListener: View.OnClickListener? = null
    init {
        addItemType(wallpaperViewType,WallpaperViewHolder::class.java,object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, WallpaperViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): WallpaperViewHolder {
                val itemView  = ShapeImageBinding.inflate(LayoutInflater.from(context),parent,false)
                return WallpaperViewHolder(itemView)
            }

            override fun onBind(holder: WallpaperViewHolder, position: Int, data: Any?) {
                // An item that is neither `ItemDIY` nor `Wallpaper` reaches this row type but is
                // skipped, so a recycled view keeps its earlier content.
                if (data !is StaticWallpaperListApi.Wallpaper) return
                // Fixes every card at 154 × 273 dp in pixels, truncated. For example, at density 2
                // that gives 308 × 546 px.
                val layoutParams = holder.viewBinding.root.layoutParams
                // 设置宽度和高度（单位：像素）
                layoutParams.width = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 154f, Resources.getSystem().displayMetrics).toInt()
                layoutParams.height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 273f, Resources.getSystem().displayMetrics).toInt()
                // 应用修改后的布局参数
                holder.viewBinding.root.layoutParams = layoutParams
                // With a null url nothing is loaded and the image is cleared; the background from
                // an earlier bind stays.
                data.url?.run {
                    // The background sits behind the shimmer placeholder and the cross-faded
                    // image. `ImageViewFallbackListener` receives the load's result callbacks.
                    holder.viewBinding.image.setBackgroundResource(R.drawable.ic_image_bg)
                    Glide.with(holder.viewBinding.image).load(this)
                        .placeholder(R.drawable.shimmer_background)
                        .listener(ImageViewFallbackListener(holder.viewBinding.image))
                        .transition(DrawableTransitionOptions.withCrossFade()).transform(
                        CenterCrop(),
                        RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt())
                    ).into(holder.viewBinding.image)
                } ?: Glide.with(holder.viewBinding.image).clear(holder.viewBinding.image)
                data.name?.run {
                    // textTwo is made visible here and hidden when there is no name.
                    holder.viewBinding.time.isVisible = true
                    holder.viewBinding.time.setText(this)
                } ?: run {
                    holder.viewBinding.time.isVisible = false
                }
                data.title?.run {
                    holder.viewBinding.text.setTextColor(context.getColor(R.color.white))
                    holder.viewBinding.text.text = this
                } ?: let {
                    // Without a title, the text's compound drawables are cleared and the download
                    // count is shown instead. The title branch leaves those drawables as they are.
                    holder.viewBinding.text.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                    holder.viewBinding.text.setTextColor(context.getColor(R.color.white))
                    holder.viewBinding.text.text = formatDownloadNum(data.downloadNum)

                }
                val vipBadge = holder.viewBinding.imageOne
                // Visibility follows `vipFlag` directly, so recycled badges are hidden for non-VIP
                // wallpapers.
                vipBadge.isVisible = data.vipFlag
                if(vipBadge.isVisible){
                    // This row uses `GiftIdQuery.containsAnyId`, while the font list uses
                    // `containsFontId`.
                    vipBadge.setImageResource(if (GiftIdQuery.containsAnyId(data.id)) R.drawable.ic_gift_icon_red else R.drawable.ic_vip_icon)
                }
                // Only the app-skin type shows the install icon on wallpaper cards.
                if(mSkinType == AppSkinListActivity.SkinType.APP_SKIN.code){
                    holder.viewBinding.add.isVisible = true
                    holder.viewBinding.add.setImageResource(R.drawable.ic_wallpaper_install)
                }

            }
        })
            .addItemType(diyViewType, DIYViewHolder::class.java,object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, DIYViewHolder> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): DIYViewHolder {
                    val itemView = ImageShapeBinding.inflate(LayoutInflater.from(context),parent,false)
                    return DIYViewHolder(itemView)
                }

                override fun onBind(holder: DIYViewHolder, position: Int, data: Any?) {
                    if (data !is ItemDIY) return
                    // The path is read as a local file, and Glide loads a frame from it,
                    // center-cropped with 10 dp rounded corners.
                    data.videoPath?.let {
                        Glide.with(context).load(Uri.fromFile(File(it))).apply(
                            RequestOptions()
                            .transform(
                                RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt())
                            )
                                .transform(CenterCrop(),
                                    RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt())
                                ))
                            .into(holder.viewBinding.shapeImage)
                        if(mSkinType == AppSkinListActivity.SkinType.APP_SKIN.code){
                            holder.viewBinding.secondImage.isVisible = true
                            holder.viewBinding.secondImage.setImageResource(R.drawable.ic_wallpaper_install)
                        }
                        // With a video, the first image becomes clickable through the shared
                        // listener. The label text is hidden so the thumbnail view shows.
                        holder.viewBinding.firstImage.isVisible = true
                        holder.viewBinding.shapeText.isVisible = true
                        holder.viewBinding.textView.isVisible = false
                        holder.viewBinding.firstImage.setOnClickListener(onItemClickListener)

                    } ?: let {
                        // Without a video, every overlay from an earlier bind is hidden and only
                        // the text prompt remains.
                        holder.viewBinding.secondImage.isVisible = false
                        holder.viewBinding.firstImage.isVisible = false
                        holder.viewBinding.shapeText.isVisible = false
                        holder.viewBinding.textView.isVisible = true
                    }
                    // The root is clickable whether or not a video exists, using the same listener
                    // as `firstImage`.
                    holder.viewBinding.root.setOnClickListener(onItemClickListener)
                }
            })
            .onItemViewType { position, list -> if(list[position] is ItemDIY) diyViewType else wallpaperViewType }
    }

    class WallpaperViewHolder(val viewBinding: ShapeImageBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class DIYViewHolder(val viewBinding: ImageShapeBinding) : RecyclerView.ViewHolder(viewBinding.root)
    /**
     * As a data class, two entries are equal when both the source type and the path match. Both
     * fields are mutable.
     */
    data class ItemDIY(var dIYSource: DIYSkinActivity.SkinType, var videoPath:String?)
    /**
     * Counts above 9999 are divided by 10000 to two decimals, rounding up. For example, 12345
     * becomes 1.2345, which is shown as 1.24. Exactly 10000 becomes 1.00. Counts of 9999 or less,
     * including zero and negatives, go straight into the `user_num` format.
     */
    fun formatDownloadNum(num: Int): String {
        return if(num > 9999){
            var ceilNum = BigDecimal(num).divide(BigDecimal("10000"),2,
                RoundingMode.CEILING).toString()
            val w = context.resources.getString(R.string.user_num)
            val replace = w.replace("%d","",false)
            // Appends the "w" unit, then the `user_num` text with its `%d` placeholder removed, so
            // only that string's remaining wording follows the number.
            ceilNum += "w"
            ceilNum+replace
        }else{
            context.resources.getString(R.string.user_num,num)
        }
    }
}

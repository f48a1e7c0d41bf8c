package app.list

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ads.ImageViewFallbackListener
import app.binding.ImageTextBinding2
import app.binding.NativeAdBinding
import ads.AdManager
import ads.AdSpace
import com.bumptech.glide.Glide
import com.jalrotro.richway.R
import com.jalrotro.richway.net.api.LoverWallpaperListApi.LoverWallpapers
import g2.i_2
import g2.y_2
import i2.d_2
import x2.BaseMultiItemAdapter

/**
 * Holds two row kinds: a row with id -1 is an ad placeholder of type 1, and every other row is a
 * couple item of type 0.
 */
class CoupleWallpaperAdapter(data: MutableList<LoverWallpapers>) : BaseMultiItemAdapter<LoverWallpapers>(data) {
    init {
        addItemType(0, CoupleViewHolder::class.java,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<LoverWallpapers, CoupleViewHolder> {

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): CoupleViewHolder {
                    val binding = ImageTextBinding2.inflate(LayoutInflater.from(context), parent, false)
                    return CoupleViewHolder(binding)
                }

                // A null name or null downloadNum leaves the matching text view as it was, so a
                // recycled holder keeps its earlier content in that field.
                override fun onBind(holder: CoupleViewHolder, position: Int, item: LoverWallpapers?) {
                    if (item != null) {
                        item.name?.let {
                            holder.viewBinding.valueText.text = it
                        }
                    }

                    // When downloadNum is null the label is hidden. This branch never makes it
                    // visible again.
                    item?.downloadNum?.let {
                        holder.viewBinding.labelText.text = context.resources.getString(R.string.text_down_num, it)
                    } ?: run {
                        holder.viewBinding.labelText.visibility = View.GONE
                    }

                    // 加载前两张壁纸
                    item?.coupleWallpapers?.let { coupleWallpapers ->
                        if (coupleWallpapers.size > 1) {
                            // Reached only when the list holds at least two wallpapers, and only
                            // the first two are loaded. With fewer, the images, click handlers and
                            // VIP badge are left untouched.
                            val image = holder.viewBinding.image
                            val imageRequest = Glide.with(image)
                                .load(coupleWallpapers[0].url)
                                .T(R.mipmap.wallpaper_fallback)
                                .v0(ImageViewFallbackListener(image))
                                .transition(d_2.i())
                            // The 10dp value is converted with the system display metrics and
                            // truncated to pixels. At density 2.75 that gives 27.5, which becomes
                            // 27.
                            imageRequest.g0(i_2(), y_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()))
                            imageRequest.into(image)
                            // Both images carry the same item as their tag, so the shared click
                            // listener gets the whole pair from either one.
                            holder.viewBinding.image.tag = item
                            // The listener is read at bind time. It must be assigned before rows
                            // bind, or they get null.
                            holder.viewBinding.image.setOnClickListener(onItemClickListener)

                            val image2 = holder.viewBinding.image2
                            val image2Request = Glide.with(image2)
                                .load(coupleWallpapers[1].url)
                                .T(R.mipmap.wallpaper_fallback)
                                .v0(ImageViewFallbackListener(image2))
                                .transition(d_2.i())
                            image2Request.g0(i_2(), y_2(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()))
                            image2Request.into(image2)
                            holder.viewBinding.image2.tag = item
                            holder.viewBinding.image2.setOnClickListener(onItemClickListener)

                            if (item.vipFlag) {
                                holder.viewBinding.ivVip.visibility = View.VISIBLE
                            } else {
                                holder.viewBinding.ivVip.visibility = View.GONE
                            }
                        }
                    }
                }

            }).addItemType(1, AdViewHolder::class.java, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<LoverWallpapers, AdViewHolder> {
            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ): AdViewHolder {
                val binding = NativeAdBinding.inflate(LayoutInflater.from(context), parent, false)
                return AdViewHolder(binding)
            }

            override fun onBind(holder: AdViewHolder, position: Int, item: LoverWallpapers?) {
                // The callback removes this placeholder using the position captured when the row
                // was bound.
                AdManager.showNativeAd(holder.viewBinding.adContainer, AdSpace.nav2_card) {
                    removeAt(position)
                }
            }

            // Ad rows span the full width in a multi-column layout.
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

    class CoupleViewHolder(val viewBinding: ImageTextBinding2) : RecyclerView.ViewHolder(viewBinding.root)

    class AdViewHolder(val viewBinding: NativeAdBinding): RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Shared by both images of every couple row. The clicked item is read from the view's tag.
     */
    var onItemClickListener: View.OnClickListener? = null

    companion object
}

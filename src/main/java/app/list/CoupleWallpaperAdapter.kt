/*
 * Shows a list of couple wallpaper sets in a RecyclerView, with native ad rows mixed into the same
 * data. Each row's view type comes from its id: -1 selects the full-width ad layout, and any other
 * id selects the two-image layout. A content row loads the first two wallpapers of its set into
 * two images and stores the set in each image's tag. Taps on either image go to
 * onItemClickListener, which callers assign on the adapter. An ad row asks AdManager to fill its
 * view and removes itself from the list when AdManager's callback runs.
 */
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
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemAdapter

/**
 * Ad rows are LoverWallpapers entries whose id is -1, so they have to be placed in the data passed
 * here like any other item.
 */
class CoupleWallpaperAdapter(data: List<LoverWallpapers>) : BaseMultiItemAdapter<LoverWallpapers>(data) {
    init {
        // Type 0 is the content row, and it has to match the value onItemViewType returns for
        // every id other than -1.
        addItemType(0, CoupleViewHolder::class.java,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<LoverWallpapers, CoupleViewHolder> {

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): CoupleViewHolder {
                    // Passing parent with attachToParent false gives the row its layout params and
                    // leaves attaching to the RecyclerView.
                    val binding = ImageTextBinding2.inflate(LayoutInflater.from(context), parent, false)
                    return CoupleViewHolder(binding)
                }

                // A null name clears the name text, so a recycled holder does not keep an earlier
                // name.
                override fun onBind(holder: CoupleViewHolder, position: Int, item: LoverWallpapers?) {
                    if (item != null) {
                        holder.viewBinding.valueText.text = item.name
                    }

                    // When downloadNum is null the label is hidden. Otherwise it is shown again.
                    item?.downloadNum?.let {
                        holder.viewBinding.labelText.visibility = View.VISIBLE
                        holder.viewBinding.labelText.text = context.resources.getString(R.string.text_down_num, it)
                    } ?: run {
                        holder.viewBinding.labelText.visibility = View.GONE
                    }

                    // 加载前两张壁纸
                    item?.coupleWallpapers?.let { coupleWallpapers ->
                        if (coupleWallpapers.size > 1) {
                            // Only indexes 0 and 1 are read, and size > 1 guarantees both exist.
                            // With zero or one wallpaper this block is skipped, so the images,
                            // tags, click listeners and closeImage visibility stay as they were.
                            val image = holder.viewBinding.thumbImage
                            val imageRequest = Glide.with(image)
                                .load(coupleWallpapers[0].url)
                                .placeholder(R.mipmap.wallpaper_fallback)
                                .listener(ImageViewFallbackListener(image))
                                .transition(DrawableTransitionOptions.withCrossFade())
                            // The corner radius is 10 dp converted with the system display
                            // metrics, for example 30 px at density 3.0. CenterCrop is listed
                            // first, so the corners are rounded on the cropped image.
                            imageRequest.transform(CenterCrop(), RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()))
                            imageRequest.into(image)
                            // The tag holds the whole set so the shared listener can tell which
                            // row was tapped. The listener is read at bind time, so rows bound
                            // before onItemClickListener is assigned keep the earlier value until
                            // they are rebound.
                            holder.viewBinding.thumbImage.tag = item
                            holder.viewBinding.thumbImage.setOnClickListener(onItemClickListener)

                            val image2 = holder.viewBinding.bannerImage
                            val image2Request = Glide.with(image2)
                                .load(coupleWallpapers[1].url)
                                .placeholder(R.mipmap.wallpaper_fallback)
                                .listener(ImageViewFallbackListener(image2))
                                .transition(DrawableTransitionOptions.withCrossFade())
                            image2Request.transform(CenterCrop(), RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt()))
                            image2Request.into(image2)
                            // Both images carry the same item and listener, so a tap on either one
                            // reports the same set.
                            holder.viewBinding.bannerImage.tag = item
                            holder.viewBinding.bannerImage.setOnClickListener(onItemClickListener)

                            // closeImage is shown only for sets whose vipFlag is true, and it is
                            // hidden otherwise.
                            if (item.vipFlag) {
                                holder.viewBinding.closeImage.visibility = View.VISIBLE
                            } else {
                                holder.viewBinding.closeImage.visibility = View.GONE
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

            // The item is not used here; every ad row requests the same ad space.
            override fun onBind(holder: AdViewHolder, position: Int, item: LoverWallpapers?) {
                // The callback removes this placeholder using the holder's current position.
                AdManager.showNativeAd(holder.viewBinding.adView, AdSpace.nav2_card) {
                    // bindingAdapterPosition is read when the callback runs, not taken from
                    // position, because rows above may have been added or removed since binding.
                    // NO_POSITION means the holder no longer has a position, so nothing is
                    // removed.
                    val currentPosition = holder.bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) {
                        removeAt(currentPosition)
                    }
                }
            }

            // Ad rows take the whole width when the layout manager lays rows out in spans.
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
     * Passed to each content image at bind time; the tapped view's tag holds its LoverWallpapers
     * item.
     */
    var onItemClickListener: View.OnClickListener? = null

    companion object
}

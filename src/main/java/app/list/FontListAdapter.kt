/*
 * Binds a font list in which each `Font` row becomes one of three row kinds, chosen by its `id`:
 * -1 gives a native ad row, -999 a title row, and any other id a font card. Font cards load the
 * cover with rounded corners and show a VIP or gift badge. Title rows are drawn by
 * `FontTitleBinder`. Ad rows request an ad on every bind. When an ad is dismissed, `AdRetryAction`
 * removes that row from the adapter's list by its current index.
 */
package app.list

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ads.DeviceCheck
import app.ads.GiftIdQuery
import app.binding.NativeAdBinding
import app.binding.ShapeCardBinding
import app.binding.ShapeImageTextBinding
import ads.AdManager
import ads.AdSpace
import com.bumptech.glide.Glide
import com.jalrotro.richway.R
import com.jalrotro.richway.net.model.Font
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemAdapter

class FontListAdapter(data: List<Font>): BaseMultiItemAdapter<Font>(data) {

    companion object {}

    /**
     * Registers view type 0 for font cards, 2 for titles and 1 for ads. The `onItemViewType`
     * mapping at the end of the chain must return only these three numbers. A row whose id is -1
     * or -999 is never drawn as a font card.
     */
    init {
        addItemType(0,FontViewHolder::class.java,object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Font, FontViewHolder> {
            override fun onBind(holder: FontViewHolder, position: Int, data: Font?) {
                data?.run {
                    // With a cover url, Glide loads it behind the default header placeholder, with
                    // corners of 10 dp converted to pixels and truncated by `toInt()`. For
                    // example, at density 2.75 the 27.5 px radius becomes 27 px.
                    data.homeImg?.let {
                        Glide.with(context).load(it)
                            .placeholder(R.drawable.ic_default_header).transform(
                              RoundedCorners(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics).toInt())
                            ).into(holder.viewBinding.icon)
                    } ?: run {
                        // Clearing cancels any load still pending for this recycled view, so an
                        // earlier row's cover cannot land on it after the default image is set.
                        Glide.with(context).clear(holder.viewBinding.icon)
                        holder.viewBinding.icon.setImageResource(R.drawable.ic_default_header)
                    }
                }
                // A null `Font` or a null name sets null text, which blanks any label left from a
                // recycled row.
                holder.viewBinding.label.text=data?.name
                holder.viewBinding.value.text = context.resources.getString(R.string.download_num,data?.downloadNum)
                val icon = holder.viewBinding.arrow
                // The badge shows only when both `DeviceCheck.isSupported()` and `vipFlag == true`
                // hold. Otherwise it is set to gone, so it takes no layout space.
                if(DeviceCheck.isSupported() && data?.vipFlag == true){
                    icon.isVisible = true
                }else{
                    icon.isGone = true
                }
                // Reads back the visibility just set, so the badge art is chosen only for rows
                // that show it.
                if(icon.isVisible){
                    // Uses the gift art when `GiftIdQuery.containsFontId` matches this font's id,
                    // and the VIP art otherwise.
                    icon.setImageResource(if (GiftIdQuery.containsFontId(data?.id)) R.drawable.ic_gift_icon_red else R.drawable.ic_vip_icon)
                }

            }

            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): FontViewHolder {
                // Inflates with `attachToParent` false, since RecyclerView attaches the row view
                // itself.
                return FontViewHolder(ShapeCardBinding.inflate(LayoutInflater.from(context),parent,false))
            }

        })
            .addItemType(2, FontTitleViewHolder::class.java, FontTitleBinder())
            .addItemType(1,
                AdViewHolder::class.java,
                object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Font, AdViewHolder> {
                    override fun onBind(holder: AdViewHolder, position: Int, data: Font?) {
                        // The dismiss lambda looks for this exact object with `===`, not `equals`,
                        // so an equal `Font` elsewhere in the list is not matched. If the row is
                        // already gone, the index is -1 and nothing is removed.
                        val adContainer = holder.viewBinding.adView
                        // The ad is requested on every bind. On failure, the callback gets the
                        // row's current position, looked up when it fires.
                        AdManager.showNativeAd(
                            adContainer,
                            AdSpace.nav2_card,
                            dismiss = {
                                val current = items.indexOfFirst { it === data }
                                if (current >= 0) AdRetryAction(this@FontListAdapter, current).invoke()
                            }
                        )
                    }

                    override fun onCreate(
                        context: Context,
                        parent: ViewGroup,
                        viewType: Int
                    ): AdViewHolder {
                        return AdViewHolder(NativeAdBinding.inflate(LayoutInflater.from(context), parent, false))
                    }

                    // Asks the adapter to let the ad row span the full width when the list uses a
                    // multi-column grid.
                    override fun isFullSpanItem(itemType: Int): Boolean = true
                }
            )
            .onItemViewType { position, list ->
                when(list[position].id){
                    -1 -> 1
                    -999 -> 2
                    else -> 0
                }
            }
    }

    class FontViewHolder(val viewBinding: ShapeCardBinding) : RecyclerView.ViewHolder(viewBinding.root)
    class FontTitleViewHolder(val viewBinding: ShapeImageTextBinding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Title rows, built from a font category: name is the title, and typeId 1 and 2 pick the
     * friend and like art; any other value, including null, falls back to the recommend art.
     */
    class FontTitleBinder : BaseMultiItemAdapter.OnMultiItemAdapterListener<Font, FontTitleViewHolder> {
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): FontTitleViewHolder {
            // The title row view comes from `ShapeImageTextBinding`, which keeps the image and
            // text that `onBind` swaps.
            val itemView = ShapeImageTextBinding.inflate(LayoutInflater.from(context),parent,false)
            return FontTitleViewHolder(itemView)
        }

        override fun onBind(holder: FontTitleViewHolder, position: Int, data: Font?) {
            // A null name leaves whatever title text the recycled view already had.
            data?.name?.run { holder.viewBinding.textView.text = this }
            // Each branch sets both the large image and the small left drawable, so no art from a
            // previously bound category remains.
            when(data?.typeId){
                1 -> {
                    holder.viewBinding.imageView.setImageResource(R.drawable.ic_font_friend)
                    holder.viewBinding.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_font_friend_small,0,0,0)
                }
                2 -> {
                    holder.viewBinding.imageView.setImageResource(R.drawable.ic_font_like)
                    holder.viewBinding.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_font_like_small,0,0,0)
                }
                else -> {
                    holder.viewBinding.imageView.setImageResource(R.drawable.ic_font_recommend)
                    holder.viewBinding.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_font_recommend_small,0,0,0)
                }
            }
        }
    }
    /**
     * 广告回调，交由适配器处理对应位置
     * @param adapter 适配器实例
     * @param position 广告在列表中的位置
     */
    private class AdRetryAction(
        private val adapter: FontListAdapter,
        private val position: Int
    ) : () -> Unit {
        /**
         * `removeAt` drops the item and notifies the adapter, which shifts every later row up by
         * one.
         */
        override fun invoke() {
            // Passes on the position given at construction; the ad callback builds this when it
            // fires, with the row's current position.
            adapter.removeAt(position)
        }
    }

    class AdViewHolder(val viewBinding: NativeAdBinding) : RecyclerView.ViewHolder(viewBinding.root)
}

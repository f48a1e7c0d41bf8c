/*
 * Shows Font items as cards. The init block registers a single item type, 0: its listener inflates
 * a ShapeCardBinding for each new FontViewHolder, and onBind fills in that card's icon and name
 * from the Font. onItemViewType then returns 0 for every position, so every row goes through this
 * one listener and holder class.
 */
package app.list

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ShapeCardBinding
import com.bumptech.glide.Glide
import com.jalrotro.richway.R
import com.jalrotro.richway.net.model.Font
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemAdapter

class FontAdapter(data: List<Font>) : BaseMultiItemAdapter<Font>(data) {

    /**
     * addItemType returns the adapter, which lets onItemViewType be chained straight onto it
     * inside the same init block.
     */
    init {
        // 通过条目类型绑定 ViewHolder
        addItemType(
            0,
            FontViewHolder::class.java,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Font, FontViewHolder> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int,
                ): FontViewHolder {
                    // Passing false for attachToParent inflates the card with the parent's layout
                    // params but leaves adding the view to the RecyclerView.
                    return FontViewHolder(
                        ShapeCardBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false,
                        ),
                    )
                }

                override fun onBind(
                    holder: FontViewHolder,
                    position: Int,
                    item: Font?,
                ) {
                    // 绑定数据
                    item?.let {
                        // Without homeImg the icon is cleared to the default, so a recycled card
                        // drops the previous icon. RoundedCorners gets 10dp in pixels from the system
                        // metrics, for example 30 at density 3.0.
                        it.homeImg?.let { homeImg ->
                            Glide.with(context).load(homeImg)
                                .placeholder(R.drawable.default_icon)
                                .transform(
                                    RoundedCorners(
                                        TypedValue.applyDimension(
                                            TypedValue.COMPLEX_UNIT_DIP,
                                            10f, Resources.getSystem().displayMetrics
                                        ).toInt()
                                    )
                                ).into(holder.binding.icon)
                        } ?: holder.binding.icon.let { icon ->
                            Glide.with(context).clear(icon)
                            icon.setImageResource(R.drawable.default_icon)
                        }
                    }
                    // This line sits outside the null check, so a null item sets the label to
                    // null, which clears the text left by the previous card in a recycled holder.
                    holder.binding.label.text = item?.name
                }
            },
        )
            // 所有条目都使用类型 0
            .onItemViewType { _: Int, _: List<Font> ->

                0
            }
    }

    companion object

    /**
     * The holder only keeps the generated binding, so onBind can reach icon and label directly
     * without any view lookups.
     */
    class FontViewHolder(val binding: ShapeCardBinding) : RecyclerView.ViewHolder(binding.root)
}

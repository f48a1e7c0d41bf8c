package app.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameTextBinding
import app.binding.ImageTextBinding
import app.binding.ItemIconTextBinding
import com.chad.library.adapter.base.BaseMultiItemAdapter
import com.jalrotro.richway.net.model.WidgetPreviewData

/**
 * The widget picker grid: a title row opening each section, the design previews, and the row
 * that closes the section.
 */
class WidgetListAdapter(data: List<WidgetPreviewData>) : BaseMultiItemAdapter<WidgetPreviewData>(data) {

    init {
        addItemType(
            TYPE_TITLE,
            TitleViewHolder::class.java,
            object : OnMultiItemAdapterListener<WidgetPreviewData, TitleViewHolder> {
                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
                    TitleViewHolder(
                        ItemIconTextBinding.inflate(LayoutInflater.from(context), parent, false)
                    )

                override fun onBind(holder: TitleViewHolder, position: Int, item: WidgetPreviewData?) {
                    holder.binding.labelText.text = item?.name
                }
            })
            .addItemType(
                TYPE_END,
                EndViewHolder::class.java,
                object : OnMultiItemAdapterListener<WidgetPreviewData, EndViewHolder> {
                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
                        EndViewHolder(
                            FrameTextBinding.inflate(LayoutInflater.from(context), parent, false)
                        )

                    override fun onBind(holder: EndViewHolder, position: Int, item: WidgetPreviewData?) {
                        holder.binding.caption.text = item?.name
                    }
                })
            .addItemType(
                TYPE_PREVIEW,
                PreviewViewHolder::class.java,
                object : OnMultiItemAdapterListener<WidgetPreviewData, PreviewViewHolder> {
                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) =
                        PreviewViewHolder(
                            ImageTextBinding.inflate(LayoutInflater.from(context), parent, false)
                        )

                    override fun onBind(holder: PreviewViewHolder, position: Int, item: WidgetPreviewData?) {
                        item ?: return
                        holder.binding.iconImage.setImageResource(item.previewRes)
                        holder.binding.labelText.text = item.name
                    }
                })
            .onItemViewType { position, list ->
                when (list[position].id) {
                    "title" -> TYPE_TITLE
                    "ban" -> TYPE_END
                    else -> TYPE_PREVIEW
                }
            }
    }

    class TitleViewHolder(val binding: ItemIconTextBinding) : RecyclerView.ViewHolder(binding.root)

    class EndViewHolder(val binding: FrameTextBinding) : RecyclerView.ViewHolder(binding.root)

    class PreviewViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_END = 1
        const val TYPE_PREVIEW = 2
    }
}

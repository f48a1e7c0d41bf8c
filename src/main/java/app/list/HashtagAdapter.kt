/*
 * Shows a list of strings as hashtag labels, using a single view type. HashtagBinder inflates
 * TextLayoutBinding for each row and writes each item into its label with a leading '#'.
 */
package app.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.TextLayoutBinding
import com.chad.library.adapter.base.BaseMultiItemAdapter

class HashtagAdapter(data: List<String>) :
    BaseMultiItemAdapter<String>(data) {

    companion object {}

    init {
        // Every item uses the single view type 0
        addItemType(0, HashtagViewHolder::class.java, HashtagBinder()).onItemViewType { position, list -> 0 }
    }

    class HashtagViewHolder(val binding: TextLayoutBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds no state, so one instance can serve every row.
     */
    class HashtagBinder :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<String, HashtagViewHolder> {
        override fun onCreate(
            context: Context,
            parent: ViewGroup,
            viewType: Int
        ): HashtagViewHolder {
            val binding =
                TextLayoutBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            return HashtagViewHolder(binding)
        }

        override fun onBind(holder: HashtagViewHolder, position: Int, item: String?) {
            // A null item leaves the label unchanged, so a recycled row keeps its old text. The
            // item "kotlin" is shown as "#kotlin".
            item?.let {
                holder.binding.label.text = "#$item"
            }
        }
    }

}

/*
 * Renders a list of TabBean entries as RecyclerView tabs through a multi-type adapter. Every entry
 * except the last uses the icon-and-title layout, with a background chosen by its position and
 * isCheck. The last entry uses a separate layout with its own background and a fixed end margin.
 * resolveItemType picks between the two registered types for each position. Both binders report
 * clicks to onClick with the row's position.
 */
package app.list

import com.chad.library.adapter.base.BaseMultiItemAdapter
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.IconTextItemBinding
import app.binding.ImageTextBinding3
import com.jalrotro.richway.R

/**
 * onClick receives the position captured when the row was last bound. The adapter itself never
 * changes isCheck, so selection state comes from whoever owns the TabBean list.
 */
class TabAdapter(
    data: List<TabBean>,
    val onClick: (position: Int) -> Unit
) :
    BaseMultiItemAdapter<TabAdapter.TabBean>(data) {
    class TabHolder(val viewBinding: IconTextItemBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class TabEndHolder(val viewBinding: ImageTextBinding3) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * isCheck is a var read on every bind to choose between the enable and normal drawable, so a
     * changed value shows only after that row is bound again.
     */
    data class TabBean(
        val icon: Int,
        val name: String,
        var isCheck: Boolean = false,
    )

    companion object {}

    init {
        // Type 0 covers every position but the last; its binder sets icon, title, background and
        // start margin.
        addItemType(0, TabHolder::class.java, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<TabBean, TabHolder> {
            override fun onBind(holder: TabHolder, position: Int, item: TabBean?) = with(holder.viewBinding) {
                item?.let {
                    iconView.setImageResource(it.icon)
                    titleText.text = it.name


                    root.setBackgroundResource(
                        when (position) {
                            0 -> {
                                if (it.isCheck) {
                                    R.drawable.tab_bg_live1_enable
                                } else {
                                    R.drawable.tab_bg_live1_normal
                                }
                            }

                            1 -> {
                                if (it.isCheck) {
                                    R.drawable.tab_bg_live2_enable
                                } else {
                                    R.drawable.tab_bg_live2_normal
                                }
                            }

                            2 -> {
                                if (it.isCheck) {
                                    R.drawable.tab_bg_list1_enable
                                } else {
                                    R.drawable.tab_bg_list1_normal
                                }
                            }

                            3 -> {
                                if (it.isCheck) {
                                    R.drawable.tab_bg_list2_enable
                                } else {
                                    R.drawable.tab_bg_list2_normal
                                }
                            }

                            else -> 0
                        }
                    )
                }

                // Only the first tab gets the 20dp start margin; every other tab gets back the
                // layout's 4dp. The cast requires the parent to supply MarginLayoutParams, or it
                // throws.
                if (position == 0) {
                    // Assigning layoutParams back, rather than only changing them in place, makes
                    // the view request a new layout so the margin takes effect. applyDimension
                    // uses the system display metrics, so at density 2.0 the 20dp becomes 40px.
                    root.layoutParams = root.layoutParams.apply {
                        (this as ViewGroup.MarginLayoutParams).marginStart =
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt()
                    }
                } else {
                    root.layoutParams = root.layoutParams.apply {
                        (this as ViewGroup.MarginLayoutParams).marginStart =
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics).toInt()
                    }
                }
                // A new listener is set on every bind so the captured position matches the row's
                // latest binding.
                root.setOnClickListener {
                    onClick(position)
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ) = TabHolder(
                IconTextItemBinding.inflate(LayoutInflater.from(context), parent, false)
            )
        })
        // Type 1 is used for the last entry only; it always gets a 20dp end margin, and its start
        // margin is never set here.
        addItemType(1, TabEndHolder::class.java, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<TabBean, TabEndHolder> {
            override fun onBind(holder: TabEndHolder, position: Int, item: TabBean?) = with(holder.viewBinding) {
                item?.let {
                    iconView.setImageResource(it.icon)
                    labelText.text = it.name

                    root.setBackgroundResource(
                        if (it.isCheck)
                            R.drawable.tab_bg_setting_enable
                        else
                            R.drawable.tab_bg_setting_normal
                    )
                }
                root.layoutParams = root.layoutParams.apply {
                    (this as ViewGroup.MarginLayoutParams).marginEnd =
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, Resources.getSystem().displayMetrics).toInt()
                }
                root.setOnClickListener {
                    onClick(position)
                }
            }

            override fun onCreate(
                context: Context,
                parent: ViewGroup,
                viewType: Int
            ) = TabEndHolder(
                ImageTextBinding3.inflate(LayoutInflater.from(context), parent, false)
            )
        })
        // The type is worked out from the current list each time, so appending a tab moves the end
        // layout to the new last entry once rows are rebound.
        onItemViewType { position, list ->
            resolveItemType(position, list)
        }
    }
}

/**
 * Returns 1 only when position is the last index, e.g. size 5 and position 4; every other position
 * gives 0. A one-entry list therefore shows only the end layout.
 */
private fun resolveItemType(position: Int, list: List<TabAdapter.TabBean>): Int {
    return if (list.size == position + 1) {
        1
    } else {
        0
    }
}

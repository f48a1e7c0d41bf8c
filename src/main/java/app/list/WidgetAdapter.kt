/*
 * Lists widget models as cards in a RecyclerView, using a single view type, 0, whose listener
 * inflates a StatusItemBinding and binds one WidgetModel per row. Binding first resizes the
 * preview icon and moves the title and action-button margins to match the widget's size type,
 * converting dp to pixels with the system display metrics. It then fills in the bitmap and name.
 * Clicks on the action button, frame container and content layout all go to the shared
 * onItemClickListener, after the clicked view's tag has been set to the row position. Whether the
 * action button shows depends on the context being a MatchWidgetActivity.
 */
package app.list

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.recyclerview.widget.RecyclerView
import app.binding.StatusItemBinding
import com.jalrotro.richway.ui.activity.MatchWidgetActivity
import com.jalrotro.richway.widget.room.WidgetModel
import com.chad.library.adapter.base.BaseMultiItemAdapter
import app.widget.WidgetConfig.WidgetType

class WidgetAdapter(data: MutableList<WidgetModel>) : BaseMultiItemAdapter<WidgetModel>(data) {

    /**
     * The only click sink for all three clickable views. The view passed in is the one that was
     * clicked, and its tag already holds the Int row position, so the listener tells rows apart by
     * tag and targets by view.
     */
    var onItemClickListener: View.OnClickListener? = null

    // 通过时间计算
    private val timeCode by lazy {
        val now = System.currentTimeMillis()
        // 86400000 = 24 * 60 * 60 * 1000
        val day = 86400000L
        now / day % 19460 * 15 + System.currentTimeMillis() % day % 24
    }

    init {
        // Type 0 is the only type registered, and it matches the constant that onItemViewType
        // returns for every position below.
        addItemType(
            0,
            WidgetViewHolder::class.java,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<WidgetModel, WidgetViewHolder> {
                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int
                ): WidgetViewHolder {
                    // The binding is inflated against the parent without attaching it, so the
                    // margin layout params cast below come from the parent's layout type.
                    return WidgetViewHolder(
                        StatusItemBinding.inflate(
                            LayoutInflater.from(context),
                            parent, false
                        )
                    )
                }

                override fun onBind(
                    holder: WidgetViewHolder,
                    position: Int,
                    item: WidgetModel?
                ) {
                    // Each of the three size branches writes the same six values: icon width,
                    // height, top and bottom margin, title top margin and button bottom margin.
                    // That fully overwrites what a recycled holder had. For any other widgetType,
                    // or a null item, none of them is touched, and the views keep whatever sizes
                    // the holder last had.
                    if (item?.widgetType == WidgetType.TWO_TWO) {
                        // The cast throws ClassCastException if the parent gives rightIcon layout
                        // params that do not carry margins. The same variable is then reused for
                        // titleText and actionButton.
                        var layoutParams =
                            holder.binding.rightIcon.layoutParams as MarginLayoutParams
                        // applyDimension returns a float and toInt truncates it. For example,
                        // 110dp at density 2.0 gives 220px, while 5dp at density 2.625 gives
                        // 13.125 and becomes 13.
                        layoutParams.width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            110f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                        layoutParams.height = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            110f,
                            Resources.getSystem().displayMetrics
                        ).toInt()

                        layoutParams.bottomMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            5f,
                            Resources.getSystem().displayMetrics
                        ).toInt()

                        // This is reset to 0 because the FOUR_FOUR branch gives the icon a 15dp
                        // top margin, which would otherwise stay on a reused holder.
                        layoutParams.topMargin = 0

                        // Editing the params object alone does not request a new layout;
                        // setLayoutParams does, so the new size takes effect on this pass.
                        holder.binding.rightIcon.setLayoutParams(layoutParams)


                        layoutParams =
                            holder.binding.titleText.layoutParams as MarginLayoutParams
                        layoutParams.topMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            5f,
                            Resources.getSystem().displayMetrics
                        ).toInt()

                        holder.binding.titleText.setLayoutParams(layoutParams)

                        layoutParams =
                            holder.binding.actionButton.layoutParams as MarginLayoutParams
                        // In the 2x2 card the button sits 10dp above the bottom, while in the 4x2
                        // card it sits 5dp above it.
                        layoutParams.bottomMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            Resources.getSystem().displayMetrics
                        ).toInt()

                        holder.binding.actionButton.setLayoutParams(layoutParams)
                    } else if (item?.widgetType == WidgetType.FOUR_TWO) {
                        // The 4x2 preview is a wide 190 by 100dp box, for example 570 by 300px at
                        // density 3.0, instead of the square boxes the other two branches use.
                        var layoutParams =
                            holder.binding.rightIcon.layoutParams as MarginLayoutParams
                        layoutParams.width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            190f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                        layoutParams.height = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            100f,
                            Resources.getSystem().displayMetrics
                        ).toInt()

                        layoutParams.bottomMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            10f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                        layoutParams.topMargin = 0

                        holder.binding.rightIcon.setLayoutParams(layoutParams)


                        layoutParams =
                            holder.binding.titleText.layoutParams as MarginLayoutParams
                        layoutParams.topMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            5f,
                            Resources.getSystem().displayMetrics
                        ).toInt()

                        holder.binding.titleText.setLayoutParams(layoutParams)

                        layoutParams =
                            holder.binding.actionButton.layoutParams as MarginLayoutParams
                        layoutParams.bottomMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            5f,
                            Resources.getSystem().displayMetrics
                        ).toInt()

                        holder.binding.actionButton.setLayoutParams(layoutParams)
                    } else if (item?.widgetType == WidgetType.FOUR_FOUR) {
                        var layoutParams =
                            holder.binding.rightIcon.layoutParams as MarginLayoutParams
                        // The 4x4 preview is a 160dp square, the largest of the three, and the
                        // button gets the largest bottom margin, 20dp.
                        layoutParams.width = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            160f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                        layoutParams.height = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            160f,
                            Resources.getSystem().displayMetrics
                        ).toInt()

                        // This branch sets the icon's top margin and clears the bottom margin the
                        // other branches set.
                        layoutParams.topMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            15f,
                            Resources.getSystem().displayMetrics
                        ).toInt()
                        layoutParams.bottomMargin = 0

                        holder.binding.rightIcon.setLayoutParams(layoutParams)


                        layoutParams =
                            holder.binding.titleText.layoutParams as MarginLayoutParams
                        layoutParams.topMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            5f,
                            Resources.getSystem().displayMetrics
                        ).toInt()

                        holder.binding.titleText.setLayoutParams(layoutParams)

                        layoutParams =
                            holder.binding.actionButton.layoutParams as MarginLayoutParams
                        layoutParams.bottomMargin = TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            20f,
                            Resources.getSystem().displayMetrics
                        ).toInt()

                        holder.binding.actionButton.setLayoutParams(layoutParams)
                    }

                    // The bitmap is only set when present, so a row without widgetImage shows
                    // whatever bitmap the recycled icon last held.
                    item?.widgetImage?.let {
                        holder.binding.rightIcon.setImageBitmap(it)
                    }

                    // A null item or name sets the text to null, which clears the title.
                    holder.binding.titleText.text = item?.name

                    // This compares the adapter's context itself, so the same adapter hides the
                    // action button in MatchWidgetActivity and shows it anywhere else.
                    if (context is MatchWidgetActivity) {
                        holder.binding.subtitleText.visibility = View.GONE
                        holder.binding.actionButton.visibility = View.GONE
                    } else {
                        // The subtitle is hidden in both branches; only the action button's
                        // visibility and listener differ.
                        holder.binding.subtitleText.visibility = View.GONE
                        holder.binding.actionButton.visibility = View.VISIBLE
                        // The position is the one captured when this row was bound. It is written
                        // to the tag only at click time, just before the shared listener reads it.
                        holder.binding.actionButton.setOnClickListener { view: View? ->
                            holder.binding.actionButton.tag = position
                            onItemClickListener?.onClick(view)
                        }
                    }


                    // A new listener is set on every bind, replacing the one from the holder's
                    // previous row, so the tag always gets this row's position.
                    holder.binding.frameContainer.setOnClickListener { view: View? ->
                        holder.binding.frameContainer.tag = position
                        onItemClickListener?.onClick(view)
                    }

                    // The content layout reports to the same listener as the frame container, so
                    // the listener can only tell them apart by the view it receives.
                    holder.binding.contentLayout.setOnClickListener { view: View? ->
                        holder.binding.contentLayout.tag = position
                        onItemClickListener?.onClick(view)
                    }
                }

            })
            .onItemViewType { _: Int, _: List<WidgetModel> ->
                0
            }
    }

    companion object

    /**
     * The holder keeps only the binding, which onBind uses to reach the icon, texts, button and
     * containers.
     */
    class WidgetViewHolder(val binding: StatusItemBinding) : RecyclerView.ViewHolder(binding.root)


}

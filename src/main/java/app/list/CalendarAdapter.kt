/*
 * Shows a calendar grid where each item's string form is one cell's text, and marks today's cell
 * with an image. onBindViewHolder reads five mutable fields (today's day, text colour resource,
 * text size, cell width, cell height) for every cell. Each setter changes one field and calls
 * notifyDataSetChanged, so every visible cell is bound again with the new value. The first seven
 * positions are treated as a header row.
 */
package app.list

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextBinding4
import com.chad.library.adapter.base.BaseQuickAdapter
import app.calendar.DayInfo
import java.util.Date

class CalendarAdapter :
    BaseQuickAdapter<Any, CalendarAdapter.CalendarViewHolder>() {

    /**
     * Computed once, when the adapter is built, so an adapter kept past midnight still marks the
     * earlier day.
     */
    private var todayDay: Int = DayInfo.fromDate(Date()).day

    /**
     * Color resource id passed to getColor for every cell; setTextColorRes replaces it.
     */
    private var textColorRes: Int = 2131099786

    private var textSize: Float = 16f //dp

    /**
     * Set only from the text size at construction: (4.2 * 16).toInt() = 67, used directly as
     * pixels in the layout params. setTextSize does not recompute it.
     */
    private var cellWidth = (4.2 * textSize).toInt()

    // 0 means the cell height follows the cell width
    private var cellHeight = 0

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CalendarViewHolder {
        return CalendarViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: CalendarViewHolder,
        position: Int,
        item: Any?
    ) {
        // The first row (weekday headers) uses a larger text size
        if (position < 7) {
            // With the default 16 dp, header cells get 18 dp text.
            holder.binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize + 2)
        } else {
            holder.binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        }

        // The check needs the item to be a String equal to the day number: with todayDay 15, the
        // item "15" shows the image, but an Int 15 does not.
        if (todayDay.toString() == item) {
            holder.binding.imageView.visibility = View.VISIBLE
        } else {
            holder.binding.imageView.visibility = View.GONE
        }

        // A cell height of 0 gives square cells, as wide as they are high.
        holder.binding.contentLayout.layoutParams.height = if(cellHeight==0)cellWidth else cellHeight
        holder.binding.contentLayout.layoutParams.width = cellWidth
        holder.binding.textView.setText(item.toString())
        holder.binding.textView.setTextColor(context.resources.getColor(textColorRes))

    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCellHeight(height: Int) {
        // Converts dp to pixels with the system display metrics: 40 dp at density 3 gives 120 px.
        // Passing 0 gives square cells again.
        cellHeight =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,height.toFloat(),Resources.getSystem().getDisplayMetrics()).toInt()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setCellWidth(width: Int) {
        // Same dp-to-pixel conversion as setCellHeight; this replaces the default of 67 raw
        // pixels.
        cellWidth =TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,width.toFloat(),Resources.getSystem().getDisplayMetrics()).toInt()
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTextColorRes(textColorRes: Int) {
        this.textColorRes = textColorRes
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setTextSize(textSize: Float) {
        this.textSize = textSize
        notifyDataSetChanged()
    }

    /**
     * The binding is inflated from the parent's context with attachToRoot false, so RecyclerView
     * can attach the root view itself.
     */
    class CalendarViewHolder(
        parent: ViewGroup,
        val binding:ImageTextBinding4 = ImageTextBinding4.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) :
        RecyclerView.ViewHolder(binding.root) {
    }
}

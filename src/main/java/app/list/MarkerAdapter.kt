/*
 * Shows a row of markers: each item must be an Int drawable resource id, which is set as the image
 * view's background. A selection border is drawn as the foreground image at selectedPosition.
 */
package app.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.FrameImageBinding
import com.jalrotro.richway.R
import com.chad.library.adapter.base.BaseQuickAdapter

class MarkerAdapter(
) :
    BaseQuickAdapter<Any, MarkerAdapter.MarkerViewHolder>() {

    /**
     * Starts at 0, and position 0 never gets the border, so at first no marker looks selected.
     */
    private var selectedPosition = 0


    fun getSelectedPosition():Int{
        return selectedPosition
    }



    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): MarkerViewHolder {
        return MarkerViewHolder(parent)
    }

    override fun onBindViewHolder(
        holder: MarkerViewHolder,
        position: Int,
        item: Any?
    ) {
        // Position 0 never shows the selection border
        if (position == selectedPosition && position!=0) {
            // With selectedPosition 3, only row 3 gets the border; every other row has its
            // foreground cleared.
            holder.binding.imageView.setImageResource(R.drawable.sel_circle_border)
        } else {
            holder.binding.imageView.setImageDrawable(null)
        }
        // An item that is not an Int throws ClassCastException here.
        holder.binding.imageView.setBackgroundResource(item as Int)
    }

    /**
     * Does not notify the adapter, so callers must refresh the old and new positions for the
     * border to move.
     */
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
    }

    class MarkerViewHolder(
        parent: ViewGroup,
        val binding: FrameImageBinding = FrameImageBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    ) :
        RecyclerView.ViewHolder(binding.root)
}

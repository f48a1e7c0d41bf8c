/*
 * Shows the keys of WidgetConfig.fontColorMap as a horizontal, single-selection list and passes
 * the colour value mapped to a tapped key to changeListener. The layout is inflated first in init,
 * so the lazy views are looked up only after their ids exist in this view.
 */
package com.jalrotro.richway.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.widget.WidgetConfig
import com.jalrotro.richway.R
import app.list.MarkerAdapter

@SuppressLint("ViewConstructor")
class FontColorView(
    context: Context?,
    var changeListener: (Int) -> Unit
) :
    LinearLayout(context) {


    private val tvSettingFontColTitle: TextView by lazy { findViewById(R.id.tv_setting_font_col_title) }
    private val recCol: RecyclerView by lazy { findViewById(R.id.rec_col) }
    private val colAdapter: MarkerAdapter by lazy { MarkerAdapter() }

    init {
        inflate(context, R.layout.layout_font_color, this)
        recCol.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recCol.adapter = colAdapter
        // This one key snapshot feeds both the adapter and the click handler, so a clicked
        // position indexes the same key in both.
        val keyList = WidgetConfig.fontColorMap.keys.toList()
        colAdapter.submitList(keyList)
        colAdapter.setOnItemClickListener { _, _, position ->
            // move the selection from the previous item to the clicked one
            val i = colAdapter.getSelectedPosition()
            colAdapter.setSelectedPosition(position)
            // Redrawing both the previous row and the clicked row lets the old one drop its
            // selected look and the new one show it.
            colAdapter.notifyItemChanged(i)
            colAdapter.notifyItemChanged(position)
            // If the key has no mapped value, the listener is not called.
            WidgetConfig.fontColorMap[keyList[position]]?.let { changeListener.invoke(it) }
        }
        tvSettingFontColTitle.text = context?.resources?.getString(
            R.string.widget_set_center_def_color_hint
        )
    }

}

/*
 * Builds each tag's TextView for the TagAdapter in TagSelActivity: 12sp black text from
 * tags[position].title, with 16dp horizontal and 8dp vertical padding. The padding is converted to
 * pixels with the system display metrics, for example 32 and 16 px at density 2. Each view is also
 * added to the activity's dataTags so the activity can recolour its text later.
 */
package com.jalrotro.richway.ui.activity

import android.content.res.Resources
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.jalrotro.richway.net.api.GetTagApi
import com.selnenex.tagflowlayout.TagFlowLayout

internal class TagTextViewFactory(
    private val activity: TagSelActivity,
    private val tags: List<GetTagApi.TagData>
) : (TagFlowLayout, Int, GetTagApi.TagData) -> View {

    override fun invoke(parent: TagFlowLayout, position: Int, item: GetTagApi.TagData): View {
        val tv = TextView(parent.context)
        tv.setTextColor(Color.parseColor("#000000"))
        tv.textSize = 12f
        tv.text = tags[position].title
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics
        ).toInt()
        val paddingV = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics
        ).toInt()
        tv.setPadding(padding,
            paddingV,
            padding,
            paddingV)
        activity.dataTags.add(tv)
        return tv
    }
}

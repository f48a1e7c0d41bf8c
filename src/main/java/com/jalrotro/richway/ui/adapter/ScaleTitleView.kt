/*
 * A tab title for a pager indicator that restyles itself on selection. onSelected and onDeselected
 * each run the base behaviour, then set the text colour, fake bold, background and a bottom
 * compound drawable.
 */
package com.jalrotro.richway.ui.adapter

import android.content.Context

import com.jalrotro.richway.R

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class ScaleTitleView(context: Context) : SimplePagerTitleView(context) {

    private val scale = 0.88f

    override fun onDeselected(index: Int, totalCount: Int) {
        super.onDeselected(index, totalCount)
        setTextColor(resources.getColor(R.color.text_999999))
        textSize = 13f
        paint.isFakeBoldText = false
        // Resource 0 removes the background that onSelected sets.
        setBackgroundResource(0)
        // Both states keep a bottom drawable, and only its resource differs between them.
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_255292ff_r2)
    }

    /**
     * onLeave and onEnter add nothing beyond the base class, so styling changes only at the
     * selection callbacks and not during a swipe.
     */
    override fun onLeave(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, percent, leftToRight)
    }

    /**
     * Black fake-bold text with a background drawable. The size is 13f here and in onDeselected, so only
     * colour, weight and drawables change.
     */
    override fun onSelected(index: Int, totalCount: Int) {
        super.onSelected(index, totalCount)
        setTextColor(resources.getColor(R.color.black))
        textSize = 13f
        paint.isFakeBoldText = true
        setBackgroundResource(R.drawable.shape_fcd24c_r2)
        setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.shape_25fcd24c_r2)
    }

    override fun onEnter(index: Int, totalCount: Int, percent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, percent, leftToRight)
    }
}

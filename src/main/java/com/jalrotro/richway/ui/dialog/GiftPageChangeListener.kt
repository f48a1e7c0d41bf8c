/*
 * Keeps the gift dialog's button label matched to the pager by showing the one-based selected page
 * out of two, and ignores scroll events.
 */
package com.jalrotro.richway.ui.dialog

import androidx.viewpager.widget.ViewPager

class GiftPageChangeListener(private val dialog: OpenGiftDialog) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        // Writes to the dialog's public binding, so it must only run after that binding has been
        // assigned.
        dialog.binding.button.text =
            "开心收下${position + 1}/2"
    }

    override fun onPageScrollStateChanged(state: Int) {}
}

package com.jalrotro.richway.widget.setting.picture

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.jalrotro.richway.R

/** Square picture design 1: widget_small_picture1, widget_small_picture1_44 on a 4x4 widget. */
class SmallPictureWidgetView1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SmallPictureWidgetBase(
    context, attrs, defStyle, R.layout.widget_small_picture1, R.layout.widget_small_picture1_44
) {
    override val picture: ImageView by lazy { findViewById(R.id.img_bg) }
}

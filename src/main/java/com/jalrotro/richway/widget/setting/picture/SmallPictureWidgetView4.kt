package com.jalrotro.richway.widget.setting.picture

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.binding.ImageRelativeBinding
import com.jalrotro.richway.R

/** Square picture design 4: widget_small_picture4, widget_small_picture4_44 on a 4x4 widget. */
class SmallPictureWidgetView4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SmallPictureWidgetBase(
    context, attrs, defStyle, R.layout.widget_small_picture4, R.layout.widget_small_picture4_44
) {
    override val picture: ImageView by lazy { ImageRelativeBinding.bind(this).image }
}

package com.jalrotro.richway.widget.setting.picture

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.binding.RelativeImageBinding2
import com.jalrotro.richway.R

/** Square picture design 3: widget_small_picture3, widget_small_picture3_44 on a 4x4 widget. */
class SmallPictureWidgetView3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SmallPictureWidgetBase(
    context, attrs, defStyle, R.layout.widget_small_picture3, R.layout.widget_small_picture3_44
) {
    override val picture: ImageView by lazy { RelativeImageBinding2.bind(this).icon }
}

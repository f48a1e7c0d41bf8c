package com.jalrotro.richway.widget.setting.picture

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import app.binding.RelativeImageBinding
import com.jalrotro.richway.R

/** Square picture design 2: widget_small_picture2, widget_small_picture2_44 on a 4x4 widget. */
class SmallPictureWidgetView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : SmallPictureWidgetBase(
    context, attrs, defStyle, R.layout.widget_small_picture2, R.layout.widget_small_picture2_44
) {
    override val picture: ImageView by lazy { RelativeImageBinding.bind(this).image }
}

// Stand-in for the video player SDK's AliDisplayView (a renderer: not rebuilt) (not served by the registries here):
// the view type that layouts and bindings name, no more. Written for this project; not the library's code.
package com.aliyun.player.videoview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class AliDisplayView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}

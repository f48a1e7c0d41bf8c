// Stand-in for the indicator library's IndicatorView (not served by the registries here):
// the view type that layouts and bindings name, no more. Written for this project; not the library's code.
package com.zhpan.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class IndicatorView : View {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}

// Stand-in for the banner library's BannerViewPager (not served by the registries here):
// the view type that layouts and bindings name, no more. Written for this project; not the library's code.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

open class BannerViewPager<T> : RelativeLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}

// Stand-in for the banner library's BannerViewPager (not served by the registries here):
// a looping ViewPager2 of the adapter's pages that can play itself, shows the pages beside the current one
// (reveal width) and drives an indicator. Written for this project; not the library's code.
package com.zhpan.bannerview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.indicator.IndicatorView
import com.zhpan.indicator.base.IIndicator

open class BannerViewPager<T> : RelativeLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    private val viewPager = ViewPager2(context)
    private var bannerAdapter: BaseBannerAdapter<T>? = null
    private var indicator: IIndicator? = null
    private var builtInIndicator: IndicatorView? = null
    private var indicatorVisibility = View.VISIBLE
    private var autoPlay = true
    private var interval = 3000
    private var revealLeft = 0
    private var revealRight = 0
    private var created = false
    private var paused = false
    private val callbacks = mutableListOf<ViewPager2.OnPageChangeCallback>()

    private val loop = object : Runnable {
        override fun run() {
            val adapter = bannerAdapter ?: return
            if (adapter.listSize > 1) {
                val next = viewPager.currentItem + 1
                if (next < adapter.itemCount) viewPager.currentItem = next else viewPager.setCurrentItem(0, false)
                postDelayed(this, interval.toLong())
            }
        }
    }

    init {
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val real = realPosition(position)
                callbacks.forEach { it.onPageScrolled(real, positionOffset, positionOffsetPixels) }
            }

            override fun onPageSelected(position: Int) {
                val real = realPosition(position)
                indicator?.onPageSelected(real)
                callbacks.forEach { it.onPageSelected(real) }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // A finger on the pager holds the auto play until the page settles.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) stopLoop()
                else if (state == ViewPager2.SCROLL_STATE_IDLE) startLoop()
                callbacks.forEach { it.onPageScrollStateChanged(state) }
            }
        })
    }

    private fun realPosition(position: Int) = bannerAdapter?.getRealPosition(position) ?: position

    fun setAdapter(adapter: BaseBannerAdapter<T>): BannerViewPager<T> {
        bannerAdapter = adapter
        return this
    }

    fun setAutoPlay(autoPlay: Boolean): BannerViewPager<T> {
        this.autoPlay = autoPlay
        if (autoPlay) startLoop() else stopLoop()
        return this
    }

    /** Milliseconds between two pages when playing by itself. */
    fun setInterval(interval: Int): BannerViewPager<T> {
        this.interval = interval
        return this
    }

    fun setIndicatorView(indicator: IIndicator): BannerViewPager<T> {
        this.indicator = indicator
        if (created) {
            indicator.setPageSize(bannerAdapter?.listSize ?: 0)
            indicator.onPageSelected(currentItem)
        }
        return this
    }

    /** Visibility of the indicator the banner draws itself when it is given none. */
    fun setIndicatorVisibility(visibility: Int): BannerViewPager<T> {
        indicatorVisibility = visibility
        builtInIndicator?.visibility = visibility
        return this
    }

    /** Pixels of the previous and the next page left in sight on each side of the current one. */
    fun setRevealWidth(revealWidth: Int): BannerViewPager<T> = setRevealWidth(revealWidth, revealWidth)

    fun setRevealWidth(leftRevealWidth: Int, rightRevealWidth: Int): BannerViewPager<T> {
        revealLeft = leftRevealWidth
        revealRight = rightRevealWidth
        (viewPager.getChildAt(0) as RecyclerView).apply {
            setPadding(revealLeft, paddingTop, revealRight, paddingBottom)
            clipToPadding = false
        }
        return this
    }

    /** The banner plays only while this lifecycle is resumed. */
    /** Page style 8 (multi-page, scaled) shrinks the pages beside the current one. */
    fun setPageStyle(pageStyle: Int): BannerViewPager<T> {
        viewPager.setPageTransformer(if (pageStyle == 8) ViewPager2.PageTransformer { page, position ->
            val scale = 1f - 0.15f * kotlin.math.min(1f, kotlin.math.abs(position))
            page.scaleY = scale
        } else null)
        return this
    }

    fun setLifecycleRegistry(lifecycle: Lifecycle): BannerViewPager<T> {
        paused = !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event) {
                    Lifecycle.Event.ON_RESUME -> {
                        paused = false
                        startLoop()
                    }
                    Lifecycle.Event.ON_PAUSE -> {
                        paused = true
                        stopLoop()
                    }
                    Lifecycle.Event.ON_DESTROY -> {
                        stopLoop()
                        source.lifecycle.removeObserver(this)
                    }
                    else -> {}
                }
            }
        })
        return this
    }

    /** Positions passed to the callback are positions in the data list. */
    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback): BannerViewPager<T> {
        callbacks.add(callback)
        return this
    }

    fun create() {
        val adapter = checkNotNull(bannerAdapter) { "setAdapter() must come before create()" }
        if (indicator == null) {
            val view = IndicatorView(context)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            params.addRule(ALIGN_PARENT_BOTTOM)
            params.addRule(CENTER_HORIZONTAL)
            params.bottomMargin = (10 * resources.displayMetrics.density).toInt()
            view.visibility = indicatorVisibility
            addView(view, params)
            builtInIndicator = view
            indicator = view
        }
        viewPager.adapter = adapter
        created = true
        startLoop()
    }

    fun create(data: List<T>?) {
        create()
        refreshData(data)
    }

    /** Shows the new list from its first page. */
    fun refreshData(data: List<T>?) {
        val adapter = bannerAdapter ?: return
        adapter.setData(data)
        adapter.notifyDataSetChanged()
        indicator?.setPageSize(adapter.listSize)
        val start = if (adapter.loops()) BaseBannerAdapter.LOOP_REPEAT / 2 * adapter.listSize else 0
        viewPager.setCurrentItem(start, false)
        indicator?.onPageSelected(0)
        startLoop()
    }

    /** Position in the data list of the page shown; setting it scrolls to that page. */
    var currentItem: Int
        get() = realPosition(viewPager.currentItem)
        set(value) {
            val adapter = bannerAdapter ?: return
            val target = if (adapter.loops()) viewPager.currentItem - realPosition(viewPager.currentItem) + value else value
            viewPager.currentItem = target
        }

    private fun startLoop() {
        removeCallbacks(loop)
        if (autoPlay && created && !paused && isAttachedToWindow && (bannerAdapter?.listSize ?: 0) > 1) {
            postDelayed(loop, interval.toLong())
        }
    }

    private fun stopLoop() {
        removeCallbacks(loop)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startLoop()
    }

    override fun onDetachedFromWindow() {
        stopLoop()
        super.onDetachedFromWindow()
    }
}

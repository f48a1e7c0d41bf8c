/*
 * Shows the current month as a seven-column grid in a `RecyclerView`. The grid starts with a row
 * of weekday labels, then holds blank cells up to the first day's weekday, then one numbered cell
 * per day. `initView` builds this list once and hands it to a `CalendarAdapter`. The public
 * setters pass cell size, text color and text size on to that adapter, which exists once
 * construction has finished.
 */
package com.jalrotro.richway.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.list.CalendarAdapter

import com.jalrotro.richway.R

import java.util.Date

import app.calendar.MonthInfo

class CalendarMonthView : FrameLayout {

    private val recDays: RecyclerView by lazy {
        findViewById(R.id.rec_days)
    }
    /**
     * The seven weekday labels run from Sunday to Saturday and become the first grid row.
     * `initView` appends the blanks and day numbers to this same list.
     */
    val dayItems = mutableListOf(
        resources.getString(R.string.su),
        resources.getString(R.string.m),
        resources.getString(R.string.t),
        resources.getString(R.string.w),
        resources.getString(R.string.r),
        resources.getString(R.string.f),
        resources.getString(R.string.sa)
    )
    /**
     * This is assigned only in `initView`, and only when the `RecyclerView` has no adapter yet.
     */
    lateinit var daysAdapter: CalendarAdapter

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    fun initView(context: Context) {
        View.inflate(context, R.layout.layout_calendar_month, this)
        val days = MonthInfo.fromDate(Date()).days
        // This step requires `days` to contain at least one entry, since it reads the first day's
        // weekday.
        val dayOfWeek = days[0].weekDay
        // Blank cells so the first day lines up under its weekday
        (1..dayOfWeek).forEach {
            dayItems.add("")
        }
        days.forEach {
            dayItems.add(it.day.toString())
        }
        if (recDays.adapter == null) {
            // Seven columns match the seven header labels, so each later row is one week.
            recDays.layoutManager = GridLayoutManager(context, 7)
            daysAdapter = CalendarAdapter()
            recDays.adapter = daysAdapter
            daysAdapter.submitList(dayItems)
        }
    }

    /**
     * This forwards the height to the adapter, which must already be set, as it is once
     * construction finishes.
     */
    fun setItemHight(hight: Int) {
        daysAdapter.setCellHeight(hight)
    }

    fun setItemWidth(width: Int) {
        daysAdapter.setCellWidth(width)
    }

    fun setTextColor(color: Int) {
        daysAdapter.setTextColorRes(color)
    }

    fun setTextSize(size: Float) {
        daysAdapter.setTextSize(size)
    }
}

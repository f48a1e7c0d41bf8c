/*
 * Shows today's date as a card: it inflates a layout and fills five text views with the Gregorian
 * month, day and weekday name, plus two lunar-date strings. The constructors run `initView`, which
 * reads `dayInfo` and `lunarInfo` once. Assigning new values to those properties later does not
 * change the shown text. The text views are found lazily, so they must not be read before the
 * layout is inflated.
 */
package com.jalrotro.richway.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jalrotro.richway.R

import java.util.Date

import app.calendar.DayInfo
import app.calendar.LunarCalendar

class CalendarBook2View : ConstraintLayout {
    /**
     * Both date properties are set from the current time after the superclass constructor returns
     * and before the constructor body calls `initView`, so they are ready when the text is filled.
     */
    var dayInfo = DayInfo.fromDate(Date())
    var lunarInfo = LunarCalendar.fromDate(Date())

    private val tvDay by lazy {
        findViewById<TextView>(R.id.tv_day)
    }
    private val tvMonth by lazy {
        findViewById<TextView>(R.id.tv_month)
    }
    private val tvWeek by lazy {
        findViewById<TextView>(R.id.tv_week)
    }
    private val tvDayCh by lazy {
        findViewById<TextView>(R.id.tv_day_ch)
    }
    private val tvDayCh2 by lazy {
        findViewById<TextView>(R.id.tv_day_ch2)
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        initView(context)
    }

    @SuppressLint("SetTextI18n")
    fun initView(context: Context) {
        // Inflating must come first, because the first access to each lazy view runs
        // `findViewById` and caches whatever it finds.
        View.inflate(context, R.layout.layout_calendar_book2, this)
        tvMonth.text = dayInfo.month.toString()
        tvDay.text = dayInfo.day.toString()
        // `weekDay` is used directly as a zero-based index into the week string array, so its
        // range must match that array's size and order.
        tvWeek.text = resources.getStringArray(R.array.week)[dayInfo.weekDay]
        // The format string takes four arguments here: the year, the zodiac, the month and the
        // day.
        tvDayCh.text = resources.getString(
            R.string.day_chinese,
            lunarInfo.yearInGanZhi,
            lunarInfo.zodiac,
            lunarInfo.monthInChinese,
            lunarInfo.dayInChinese
        )
        tvDayCh2.text = resources.getString(
            R.string.month_chinese,
            lunarInfo.monthInChinese,
            lunarInfo.dayInChinese
        )
    }

    /**
     * `color` is a color resource id, not an ARGB value, because each call resolves it through
     * `getColor`.
     */
    fun setTextColor(color: Int) {
        tvMonth.setTextColor(resources.getColor(color))
        tvDay.setTextColor(resources.getColor(color))
        tvWeek.setTextColor(resources.getColor(color))
        tvDayCh.setTextColor(resources.getColor(color))
        tvDayCh2.setTextColor(resources.getColor(color))
    }
}

/*
 * Builds a date card like the two-line lunar variant, but shows only one lunar string and also
 * exposes a background image view. Today's Gregorian month, day and weekday, and a lunar string
 * built from year, zodiac, month and day, are written once during construction. Changing `dayInfo`
 * or `lunarInfo` later does not redraw the text.
 */
package com.jalrotro.richway.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.jalrotro.richway.R

import java.util.Date

import app.calendar.DayInfo
import app.calendar.LunarCalendar

class CalendarBookView : ConstraintLayout {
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
    /**
     * This is public so that callers can change the card background; it stays unresolved until it
     * is first accessed.
     */
    val imgBg by lazy {
        findViewById<ImageView>(R.id.img_bg)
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
        // The layout has to be inflated before any lazy view is touched, or the lookup would find
        // nothing.
        View.inflate(context, R.layout.layout_calendar_book, this)
        tvMonth.text = dayInfo.month.toString()
        tvDay.text = dayInfo.day.toString()
        // The weekday from the day record picks an entry by position in the week string array.
        tvWeek.text = resources.getStringArray(R.array.week)[dayInfo.weekDay]
        tvDayCh.text = resources.getString(
            R.string.day_chinese,
            lunarInfo.yearInGanZhi,
            lunarInfo.zodiac,
            lunarInfo.monthInChinese,
            lunarInfo.dayInChinese
        )
    }

    /**
     * The argument is resolved as a color resource id, and the same resolved color is applied to
     * all four text views.
     */
    fun setTextColor(color: Int) {
        tvMonth.setTextColor(resources.getColor(color))
        tvDay.setTextColor(resources.getColor(color))
        tvWeek.setTextColor(resources.getColor(color))
        tvDayCh.setTextColor(resources.getColor(color))
    }
}

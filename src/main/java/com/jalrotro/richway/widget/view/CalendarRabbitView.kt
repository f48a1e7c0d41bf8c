/*
 * Shows the current week as a card: a Gregorian year/month header, the localized month names and a
 * row of day numbers with today's cell circled. Dates are captured from Date() when the view is
 * constructed, and initView fills everything once right after the layout is inflated. setTextColor
 * can then recolor the week labels, day cells and header texts.
 */
package com.jalrotro.richway.widget.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import app.calendar.DayInfo
import app.calendar.WeekInfo
import com.jalrotro.richway.R
import java.util.Date

class CalendarRabbitView : ConstraintLayout {
    /**
     * Lazily found views cache the first lookup, so they are only valid once initView has inflated
     * the layout.
     */
    private val tvDate: TextView by lazy { findViewById(R.id.tv_date) }

    private val tvMonthE: TextView by lazy { findViewById(R.id.tv_month_e) }

    private val tvMonth: TextView by lazy { findViewById(R.id.tv_month) }

    private val linWeek: LinearLayout by lazy { findViewById(R.id.lin_week) }

    private val linDate: LinearLayout by lazy { findViewById(R.id.lin_date) }

    lateinit var month: String
    lateinit var monthE: String

    /**
     * Initialized before the constructor bodies run, which lets initView read them; they are never
     * refreshed later.
     */
    var dates = WeekInfo.fromDate(Date(), 0).days
    var today = DayInfo.fromDate(Date())
    private var todayDay = today.day


    /**
     * Both constructor forms funnel into initView, so every instance is filled at creation.
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView(context)
    }

    @SuppressLint("SetTextI18n")
    fun initView(context: Context) {
        // Inflating first is required because the lazy view fields resolve against these children.
        inflate(context, R.layout.layout_calendar_rabbit, this)

        val monthCs = resources.getStringArray(R.array.month_c)
        val monthEs = resources.getStringArray(R.array.month_e)
        // The month number maps to array index month - 1, e.g. 12 selects monthCs[11]; a value
        // outside 1 to 12 leaves the lateinit fields unset and the label assignments below would
        // throw.
        when (today.month) {
            1 -> {
                month = monthCs[0]
                monthE = monthEs[0]
            }
            2 -> {
                month = monthCs[1]
                monthE = monthEs[1]
            }
            3 -> {
                month = monthCs[2]
                monthE = monthEs[2]
            }
            4 -> {
                month = monthCs[3]
                monthE = monthEs[3]
            }
            5 -> {
                month = monthCs[4]
                monthE = monthEs[4]
            }
            6 -> {
                month = monthCs[5]
                monthE = monthEs[5]
            }
            7 -> {
                month = monthCs[6]
                monthE = monthEs[6]
            }
            8 -> {
                month = monthCs[7]
                monthE = monthEs[7]
            }
            9 -> {
                month = monthCs[8]
                monthE = monthEs[8]
            }
            10 -> {
                month = monthCs[9]
                monthE = monthEs[9]
            }
            11 -> {
                month = monthCs[10]
                monthE = monthEs[10]
            }
            12 -> {
                month = monthCs[11]
                monthE = monthEs[11]
            }
        }

        // Plain year/month text, e.g. month 7 shows as year/7.
        tvDate.text = "${today.year}/${today.month}"
        tvMonth.text = month
        tvMonthE.text = monthE

        // Fill the day cells and mark today's cell
        for (i in 0 until dates.size) {
            // More than one child is checked, yet every index in dates is read from linDate, so
            // the layout must hold at least that many TextView cells.
            if (linDate.childCount > 1) {
                val txtDate = linDate[i] as TextView
                txtDate.text = dates[i].day.toString()
                // Matching is by day number only; the circle is added and never removed.
                if (dates[i].day == todayDay) {
                    txtDate.setBackgroundResource(R.drawable.shape_cir)
                }
            }
        }
    }

    /**
     * Takes a color resource id and applies it to each week label and day cell, each of which must
     * be a TextView, then to the three header texts.
     */
    fun setTextColor(color: Int) {
        for (i in 0 until linWeek.childCount) {
            val textView = linWeek[i] as TextView
            textView.setTextColor(resources.getColor(color))
        }
        for (i in 0 until linDate.childCount) {
            val textView = linDate[i] as TextView
            textView.setTextColor(resources.getColor(color))
        }
        tvMonth.setTextColor(resources.getColor(color))
        tvMonthE.setTextColor(resources.getColor(color))
        tvDate.setTextColor(resources.getColor(color))
    }
}

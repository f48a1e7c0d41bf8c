/*
 * Builds a calendar card for the current week. On construction it inflates its layout and fills a
 * Gregorian year/month header, localized month names, a lunar year and day line, and the day
 * numbers of one week, circling today's cell. All dates come from Date() once, when the view is
 * created, so the card keeps showing that day until a new instance is built. setTextColor recolors
 * the labels and cells afterwards.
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
import app.calendar.LunarCalendar
import app.calendar.WeekInfo
import com.jalrotro.richway.R
import java.util.Date

class CalendarRabbit2View : ConstraintLayout {
    /**
     * Each lazy lookup caches what its first findViewById returns, so no view field may be read
     * before initView has inflated the layout.
     */
    private val tvDateY: TextView by lazy { findViewById(R.id.tv_date_y) }
    private val tvDateD: TextView by lazy { findViewById(R.id.tv_date_d) }

    private val tvDate: TextView by lazy { findViewById(R.id.tv_date) }

    private val tvMonthE: TextView by lazy { findViewById(R.id.tv_month_e) }

    private val tvMonth: TextView by lazy { findViewById(R.id.tv_month) }

    private val linWeek: LinearLayout by lazy { findViewById(R.id.lin_week) }

    private val linDate: LinearLayout by lazy { findViewById(R.id.lin_date) }

    lateinit var month: String
    lateinit var monthE: String

    /**
     * These initializers run before either constructor body, so initView already sees the week,
     * today and the lunar date captured at construction.
     */
    var dates = WeekInfo.fromDate(Date(), 0).days
    var today = DayInfo.fromDate(Date())
    var lunarDate = LunarCalendar.fromDate(Date())
    /**
     * A bare day-of-month number; the cell loop compares only this, not month or year.
     */
    private var todayDay = today.day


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
        // Must run before any lazy view field below is touched.
        inflate(context, R.layout.layout_calendar_rabbit2, this)

        val monthCs = resources.getStringArray(R.array.month_c)
        val monthEs = resources.getStringArray(R.array.month_e)
        // Month number n picks index n - 1 of both arrays, e.g. March (3) takes monthCs[2] and
        // monthEs[2]. Both arrays need twelve entries, and a month outside 1 to 12 would leave
        // month and monthE unassigned, so reading them at the labels would throw.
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

        // The lunar stem and branch strings are joined into one argument of the year format
        // string.
        tvDateY.text = resources.getString(
            R.string.txt_year_cal_widget,
            lunarDate.yearGan + lunarDate.yearZhi
        )
        tvDateD.text =
            resources.getString(R.string.txt_date_cal_widget, lunarDate.monthInChinese, lunarDate.dayInChinese)

        // No zero padding, so month 3 renders as year/3.
        tvDate.text = "${today.year}/${today.month}"
        tvMonth.text = month
        tvMonthE.text = monthE

        // Fill the day cells and mark today's cell
        for (i in 0 until dates.size) {
            // The guard only requires more than one child; linDate still needs a TextView for
            // every entry in dates, or the get or the cast fails.
            if (linDate.childCount > 1) {
                val txtDate = linDate[i] as TextView
                txtDate.text = dates[i].day.toString()
                // Any cell whose day equals todayDay gets the circle; backgrounds are never
                // cleared, since this runs once.
                if (dates[i].day == todayDay) {
                    txtDate.setBackgroundResource(R.drawable.shape_cir)
                }
            }
        }
    }

    /**
     * color is a color resource id, resolved through resources per view; every child of linWeek
     * and linDate must be a TextView or the cast throws.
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
        tvDateY.setTextColor(resources.getColor(color))
        tvDateD.setTextColor(resources.getColor(color))
    }
}

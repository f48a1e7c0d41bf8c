package app.calendar

import java.util.Date

/**
 * The date lines of the information clocks, read for today at each call.
 */
object ClockLabels {
    /** Lunar date, e.g. 正月初一. */
    fun cityText(): String = LunarCalendar.fromDate(Date()).let { "${it.monthInChinese}月${it.dayInChinese}" }

    /** Weekday, e.g. 周六. */
    fun statusText(): String = "周" + LunarCalendar.fromDate(Date()).weekInChinese

    /** Month, e.g. 2月. */
    fun tempText(): String = "${DayInfo.fromDate(Date()).month}月"

    /** Week of the year, e.g. 第6周. */
    fun dateText(): String = "第${WeekInfo.fromDate(Date(), 0).indexInYear}周"
}

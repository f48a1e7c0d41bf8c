package app.calendar

import com.nlf.calendar.Lunar
import java.util.Calendar
import java.util.Date

/**
 * The Chinese lunar date of a day, worked out by cn.6tail:lunar.
 */
class LunarCalendar private constructor(date: Date) {
    private val lunar = Lunar.fromDate(date)

    /** Lunar month in Chinese numerals, e.g. 正, 冬, 腊; a leap month is prefixed with 闰. */
    val monthInChinese: String = lunar.monthInChinese

    /** Lunar day, e.g. 初一, 廿三, 三十. */
    val dayInChinese: String = lunar.dayInChinese

    /** Weekday character: 日, 一 .. 六. */
    val weekInChinese: String = lunar.weekInChinese

    /** Sexagenary year, heavenly stem and earthly branch, e.g. 甲辰. */
    val yearInGanZhi: String = lunar.yearInGanZhi

    /** Heavenly stem of the year, e.g. 甲. */
    val yearGan: String = lunar.yearGan

    /** Earthly branch of the year, e.g. 辰. */
    val yearZhi: String = lunar.yearZhi

    /** Zodiac animal of the year, e.g. 龙. */
    val zodiac: String = lunar.yearShengXiao

    /** Solar term falling on this day, e.g. 清明, or "" on other days. */
    val termName: String = lunar.jieQi

    /** Gregorian month of the day, 0-based like Calendar.MONTH. */
    val monthIndex: Int = Calendar.getInstance().apply { time = date }.get(Calendar.MONTH)

    companion object {
        fun fromDate(date: Date): LunarCalendar = LunarCalendar(date)
    }
}

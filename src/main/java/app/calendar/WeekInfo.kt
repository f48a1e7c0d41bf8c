package app.calendar

import com.nlf.calendar.SolarWeek
import java.util.Date

/**
 * The week holding a day. start is its first weekday, 0 = Sunday.
 */
class WeekInfo private constructor(week: SolarWeek) {
    /** Week number in the year, counted from 1. */
    val indexInYear: Int = week.indexInYear

    /** The seven days of the week, from its first weekday. */
    val days: List<DayInfo> = week.days.map { DayInfo.of(it) }

    companion object {
        fun fromDate(date: Date, start: Int): WeekInfo = WeekInfo(SolarWeek.fromDate(date, start))
    }
}

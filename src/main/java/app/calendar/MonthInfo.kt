package app.calendar

import com.nlf.calendar.SolarMonth
import java.util.Date

/**
 * The Gregorian month holding a day.
 */
class MonthInfo private constructor(month: SolarMonth) {
    /** Every day of the month, from the 1st. */
    val days: List<DayInfo> = month.days.map { DayInfo.of(it) }

    companion object {
        fun fromDate(date: Date): MonthInfo = MonthInfo(SolarMonth.fromDate(date))
    }
}

package app.calendar

import com.nlf.calendar.Solar
import java.util.Date

/**
 * A Gregorian day: month 1..12, day 1..31, weekDay 0..6 with 0 = Sunday.
 */
class DayInfo private constructor(solar: Solar) {
    val year: Int = solar.year
    val month: Int = solar.month
    val day: Int = solar.day
    val weekDay: Int = solar.week

    companion object {
        fun fromDate(date: Date): DayInfo = DayInfo(Solar.fromDate(date))

        internal fun of(solar: Solar): DayInfo = DayInfo(solar)
    }
}

package app.calendar

import java.util.Calendar

object DateUtil {
    /**
     * Day of the year, 1..366, of a Gregorian date with month 1..12.
     */
    fun dayOfYear(year: Int, month: Int, day: Int): Int =
        Calendar.getInstance().apply {
            clear()
            set(year, month - 1, day)
        }.get(Calendar.DAY_OF_YEAR)
}

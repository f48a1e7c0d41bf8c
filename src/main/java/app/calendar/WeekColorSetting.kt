package app.calendar

import java.util.Date

/**
 * Which weekday label a clock highlights.
 */
object WeekColorSetting {
    /**
     * Today's weekday, 0 = Sunday .. 6 = Saturday.
     */
    fun weekColorIndex(): Int = DayInfo.fromDate(Date()).weekDay
}

package com.jalrotro.richway.widget

import app.calendar.DateUtil
import app.calendar.DayInfo
import app.calendar.LunarCalendar
import app.calendar.MonthInfo
import app.calendar.WeekInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.Date

/** The dates the calendar and clock designs show. */
class CalendarRulesTest {
    private fun day(year: Int, month: Int, day: Int): Date =
        Calendar.getInstance().apply { clear(); set(year, month - 1, day, 12, 0) }.time

    /** Lunar new year 2024 (Saturday 10 February): month, day, stem and branch, zodiac; no solar term. */
    @Test
    fun lunarDateOfAKnownDay() {
        val lunar = LunarCalendar.fromDate(day(2024, 2, 10))
        assertEquals(listOf("正", "初一", "甲辰", "甲", "辰", "龙", "六", ""),
            listOf(lunar.monthInChinese, lunar.dayInChinese, lunar.yearInGanZhi, lunar.yearGan, lunar.yearZhi,
                lunar.zodiac, lunar.weekInChinese, lunar.termName))
        assertEquals(1, lunar.monthIndex)
    }

    /** A leap lunar month and a solar term; the Gregorian month stays the calendar's own. */
    @Test
    fun leapMonthAndSolarTerm() {
        val lunar = LunarCalendar.fromDate(day(2023, 4, 5))
        assertEquals(listOf("闰二", "十五", "清明"), listOf(lunar.monthInChinese, lunar.dayInChinese, lunar.termName))
        assertEquals(3, lunar.monthIndex)
    }

    /** Months count from 1, weekdays from Sunday = 0, weeks start on Sunday; leap years have 29 February. */
    @Test
    fun monthWeekdayAndWeekConventions() {
        val day = DayInfo.fromDate(day(2024, 2, 10))
        assertEquals(listOf(2024, 2, 10, 6), listOf(day.year, day.month, day.day, day.weekDay))
        val week = WeekInfo.fromDate(day(2024, 2, 10), 0)
        assertEquals(6, week.indexInYear)
        assertEquals((4..10).toList(), week.days.map { it.day })
        assertEquals(0, week.days.first().weekDay)
        assertEquals(29, MonthInfo.fromDate(day(2024, 2, 10)).days.size)
        assertEquals(61, DateUtil.dayOfYear(2024, 3, 1))
        assertEquals(60, DateUtil.dayOfYear(2023, 3, 1))
    }
}

/*
 * Computes the gap between two month/day/year date strings, in the unit a code selects, all during
 * construction, and exposes it as the string result. Day and week counts come from UTC-midnight
 * epoch milliseconds, and month and year counts come from calendar fields. The year-ignoring day
 * count builds a nested DateDiff with code "D" and parses its result.
 */
package com.zoho.writer

import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import kotlinx.datetime.minus
import kotlinx.datetime.toInstant

internal class DateDiff(dateDiffInfo: ZWDateDiffInfo) {
    private lateinit var startDate: LocalDate
    private lateinit var endDate: LocalDate
    private lateinit var diffType: String
    lateinit var result : String
        private set

    private fun dateDiff(dateDiffInfo: ZWDateDiffInfo) {
        startDate = parseStringToDate(dateDiffInfo.startDate)
        endDate = parseStringToDate(dateDiffInfo.endDate)
        diffType = dateDiffInfo.diffType
        result = calculate()
    }

    private fun calculate() : String
    {
        // Any unknown code yields message text instead of a number, which an integer parse of
        // result cannot read.
        return when(diffType) {
            "D" -> noOfDaysBetween()
            "M" -> noOfMonthsBetween()
            "W" -> noOfWeeksBetween()
            "Y" -> noOfYearsBetween()
            "MD" -> noOfDaysBetweenIgnoringYearAndMonth()
            "YD" -> noOfDateBetweenIgnoringYears()
            "YM" -> noOfMonthsBetweenIgnoringDayAndYear()
            else -> "please enter a valid date diff"
        }.toString()
    }

    private fun diffMilliSeconds() = endDate.toEpochSeconds() - startDate.toEpochSeconds()

    /**
     * Truncating division by 86,400,000 ms per day: 1/1/2023 to 1/8/2023 gives 604,800,000 /
     * 86,400,000 = 7.
     */
    private fun noOfDaysBetween() = (diffMilliSeconds() / (1000 * 3600 * 24)).toInt()

    private fun noOfWeeksBetween() = (diffMilliSeconds() / (1000 * 3600 * 24 * 7)).toInt()

    /**
     * Counts whole months: 1/31/2023 to 3/15/2023 gives 0*12 + (3-1) = 2, then 15 < 31 drops it to
     * 1.
     */
    private fun noOfMonthsBetween(): Int{
        var monthDiff = (endDate.getYear() - startDate.getYear()) * 12
        monthDiff += endDate.getMonth() - startDate.getMonth()
        if (endDate.getDate() < startDate.getDate()) monthDiff--
        return monthDiff
    }

    /**
     * When the end day is smaller, it borrows the length of the month before the end month, so
     * 1/30/2023 to 3/5/2023 gives 28 - 30 + 5 = 3.
     */
    private fun noOfDaysBetweenIgnoringYearAndMonth(): Int{
        val d2 = endDate.getDate()
        val d1 = startDate.getDate()
        if(d2>=d1){
            return d2.minus(d1)
        }
        else{
            val endDateYear = endDate.getYear()
            val endDateMonth = endDate.getMonth()
            val cal = LocalDate(endDateYear,endDateMonth,1)
            val previousMonthDays = cal.minus(1,DateTimeUnit.DAY).dayOfMonth // decrement one day to reach last day of previous month
            return previousMonthDays.minus(d1).plus(d2)
        }
    }

    /**
     * Kotlin's % keeps the dividend's sign, so a negative month count gives 0 down to -11.
     */
    private fun noOfMonthsBetweenIgnoringDayAndYear() = noOfMonthsBetween() % 12

    private fun noOfYearsBetween() = noOfMonthsBetween()/12

    private fun noOfDateBetweenIgnoringYears(): Int {
        val startDate = startDate
        val endDate = endDate
        // These month indexes are zero-based, so 1 is February and 2 is March in the checks below.
        val m2 = endDate.getMonth() - 1
        val m1 = startDate.getMonth() - 1
        val d2 = endDate.getDate()
        val d1 = startDate.getDate()
        val y2 = endDate.getYear()
        val y1 = startDate.getYear()
        var result = 0

        try {
            // if startDate = 29/03/2023 and endDate = 28/02/2023
            var tempEndDate = if(d2==29 && m2==1 && !(isLeapYear(y1)))
                LocalDate(y1,3,1) else LocalDate(y1, m2 + 1, d2)

            // When the end's month and day fall before the start within the start year, the next
            // year is used, so the nested day count is never negative.
            if(tempEndDate.toEpochSeconds() < startDate.toEpochSeconds())
                tempEndDate = if(d2==29 && m2==1 && !(isLeapYear(y1+1)))
                    LocalDate(y1+1, 3, 1) else LocalDate(y1+1, m2 + 1, d2)

            result = DateDiff(ZWDateDiffInfo(startDate.parseDateToString(), tempEndDate.parseDateToString(), "D")).result.toInt()
        } catch (e: Exception) {
            throw Error("$e -- $startDate -- $endDate")
        }
        // The corrections below shift the count by one for particular leap and non-leap start and
        // end years, start months and March end dates whose day is below the start day.
        if(isLeapYear(y1) && !isLeapYear(y2) && m1 < 2 && m2 == 2 && d2 < d1) {
            result--
        }
        if(isLeapYear(y2) && isLeapYear(y1) && m1 > 1 && m2 == 2 && d2 < d1) {
            result++
        }
        if(!isLeapYear(y1) && isLeapYear(y2)) {
            if(m2 == 2 && d1 > d2) result++
            if(m1 == 2 && d1 == 1 && (m2 == 1 || d2 == 29) && result == 0) result = 365
        }
        if(isLeapYear(y1+1) && m1 > 1 && m2 == 2 && d2 < d1) result--
        return result
    }

    /**
     * Gregorian rule: 2000 is a leap year, 1900 is not.
     */
    private fun isLeapYear(year:Int) = (year%400 == 0) || (year%100 != 0 && year%4 == 0)

    private fun LocalDate.getDate() : Int {
        val localeTime = LocalTime(0,0,0)
        val localDateTime = LocalDateTime(this, localeTime)
        return localDateTime.dayOfMonth
    }

    private fun LocalDate.getMonth() : Int {
        val localeTime = LocalTime(0,0,0)
        val localDateTime = LocalDateTime(this, localeTime)
        return localDateTime.monthNumber
    }

    private fun LocalDate.getYear() : Int {
        val localeTime = LocalTime(0,0,0)
        val localDateTime = LocalDateTime(this, localeTime)
        return localDateTime.year
    }

    /**
     * Returns epoch milliseconds, which is the unit the day and week divisors expect.
     */
    private fun LocalDate.toEpochSeconds() : Long {
        val localeTime = LocalTime(0, 0, 0)
        val localDateTime = LocalDateTime(this, localeTime)
        // UTC keeps every day exactly 24 hours long
        val timeZone = TimeZone.UTC
        return localDateTime.toInstant(timeZone).toEpochMilliseconds()
    }

    /**
     * Uses the same unpadded M/D/YYYY layout that parseStringToDate reads, so March 5, 2023
     * becomes 3/5/2023.
     */
    private fun LocalDate.parseDateToString(): String {
        val  format = LocalDate.Format {
            monthNumber(Padding.NONE)
            char('/')
            dayOfMonth(Padding.NONE)
            char('/')
            year()
        }
        return format(format)
    }

    private fun parseStringToDate(date: String) : LocalDate {

        val format = LocalDate.Format {
            monthNumber(Padding.NONE)
            char('/')
            dayOfMonth(Padding.NONE)
            char('/')
            year()
        }

        // Any parse failure becomes an Error that carries the offending string.
        try {
            return LocalDate.parse(date, format)
        } catch (e: Exception) {
            throw Error("invalid date format or can't parse this date string --> $date")
        }
    }

    /**
     * Fills every lateinit field, so result is readable once construction ends.
     */
    init {
        dateDiff(dateDiffInfo)
    }
}

package com.zoho.writer

import com.zoho.writer.docTree.styles.ZWAdjustment
import com.zoho.writer.docTree.styles.ZWAdjustmentMode
import com.zoho.writerkmpthirdparty.icu.Calendar
import com.zoho.writerkmpthirdparty.icu.DateTimePatternGenerator
import com.zoho.writerkmpthirdparty.icu.NumberingSystem
import java.util.Locale
import kotlin.math.roundToLong

/*
 * This file is an excerpt: part 2 of 7 of the ZWDateTime class. It holds the
 * helpers that turn a date into localized day, month, year, hour and related
 * names, that compute differences between two dates in a chosen unit, that map
 * numbering systems to digits, and that turn add or subtract adjustments into
 * signed values.
 *
 * Members used here and declared in other parts:
 *   private fun icuFormattedString(date: Double, locale: String, timeZone: String, pattern: String): String
 *   private fun parseInputDate(dateValue: String, formatString: String, locale: String, timezone: String): Double
 *   fun getTimeStamp(): Double
 *   val locale: String
 *   val timezone: String
 *   companion object Companion, holding the private properties
 *     specialNumberingSystemLocales: ArrayList<String> and onlyNumReg: Regex
 *   object specialNumberingSystemJSON (nested in Companion)
 */
class ZWDateTime (zwdtOption: ZWDateTimeOptions = ZWDateTimeOptions()) {

    private var _originalUTC: Double = 0.0
    private var timeStamp: Double = 0.0
    private var _locale: String = ""
    private var _timezone: String = ""
    private var _isCustomFormat: Boolean = false

    init {

        _locale = zwdtOption.locale ?: ZWDateTime.defaultLocale
        _timezone = zwdtOption.timeZone ?: ZWDateTime.defaultTimeZone
        _isCustomFormat = zwdtOption.isCustomFormat ?: false

        // Parsing is used only when both the string and its format are given; otherwise an
        // explicit timestamp is used, and failing that the current time.
        if(zwdtOption.dateString != null && zwdtOption.dateFormatString != null) {
            timeStamp = createUTC(zwdtOption.dateString, zwdtOption.dateFormatString, _locale, _timezone)
        } else {
            timeStamp = zwdtOption.timeStamp ?: ZWDateTime.currentTimeInMillis
        }

        // Keeps the starting value so it remains available after timeStamp changes.
        _originalUTC = timeStamp


    }

    private fun createUTC(
        date: String,
        dateFormatString: String,
        locale: String,
        timezone: String
    ): Double {
        var utc = 0.0
        try {
            // An empty date or format string falls back to the current time instead of parsing.
            if(date != "" && dateFormatString != "") {
                utc = parseInputDate(date, dateFormatString, locale, timezone);
            } else {
                utc = ZWDateTime.currentTimeInMillis;
            }
        } catch (er: Error) {
            throw er
        }
        return utc;
    }

    private fun getDayName(dateObj: Double, locale: String, timeZone: String, dayType:String): String {

        // The pattern is a skeleton; the generator below reorders or pads it to suit the locale.
        var pattern = if(dayType == "2-digit") {
            "dd"
        } else if(dayType == "numeric") {
            "d"
        } else {
            "dd"
        }
        val patternGen = DateTimePatternGenerator.createInstance(locale)
        pattern = patternGen.getBestPatternWithOptions(pattern)
        return icuFormattedString(dateObj, locale, timeZone, pattern)
    }

    private fun getYearName(dateObj: Double, locale: String, timeZone: String, yearType:String): String {

        var pattern = if(yearType == "2-digit") {
            "yy"
        } else if(yearType == "numeric") {
            "yyyy"
        } else {
            "yyyy"
        }
        val patternGen = DateTimePatternGenerator.createInstance(locale)
        pattern = patternGen.getBestPatternWithOptions(pattern)
        return icuFormattedString(dateObj, locale, timeZone, pattern)
    }

    private fun getHourName(dateObj: Double, locale: String, timeZone: String, hourType:String, is12Hour:Boolean): String {
        var pattern = when (hourType) {
            "2-digit" -> if (is12Hour) "hh" else "HH"
            "numeric" -> if (is12Hour) "h" else "H"
            else -> "HH"
        }
        val patternGen = DateTimePatternGenerator.createInstance(locale)
        pattern = patternGen.getBestPatternWithOptions(pattern)
        return icuFormattedString(dateObj, locale, timeZone, pattern)
    }

    private fun getMinuteName(dateObj: Double, locale: String, timeZone: String, minuteType:String): String {

        var pattern = if(minuteType == "2-digit") {
            "mm"
        } else if(minuteType == "numeric") {
            "m"
        } else {
            "mm"
        }
        val patternGen = DateTimePatternGenerator.createInstance(locale)
        pattern = patternGen.getBestPatternWithOptions(pattern)

        return icuFormattedString(dateObj, locale, timeZone, pattern)
    }

    private fun getSecondName(dateObj: Double, locale: String, timeZone: String, secondType:String): String {
        var pattern = if(secondType == "2-digit") {
            "ss"
        } else if(secondType == "numeric") {
            "s"
        } else {
            "ss"
        }
        val patternGen = DateTimePatternGenerator.createInstance(locale)
        pattern = patternGen.getBestPatternWithOptions(pattern)
        return icuFormattedString(dateObj, locale, timeZone, pattern)
    }

    private fun getMonthName (date: Double, locale: String, timeZone: String, monthType:String): String {
        var pattern = when(monthType) {
            "numeric" -> "M"
            "2-digit" -> "MM"
            "short" -> "MMM"
            else -> "MMMM"
        }
        val patternGen = DateTimePatternGenerator.createInstance(locale)
        pattern = patternGen.getBestPatternWithOptions(pattern)
        return icuFormattedString(date, locale, timeZone, pattern)
    }

    private fun getWeekDayName (date: Double, locale: String, timeZone: String, weekDayNameType:String): String {
        var pattern =   if(weekDayNameType == "short") {
            "EEE"
        } else {
            "EEEE"
        }
        val patternGen = DateTimePatternGenerator.createInstance(locale)
        pattern = patternGen.getBestPatternWithOptions(pattern)
        return icuFormattedString(date, locale, timeZone, pattern)
    }

    private fun _getTimeZoneName (dateObj: Double, locale: String, timeZone: String, timeZoneNameType:String): String {
        var pattern =   if(timeZoneNameType == "short") {
            "z"
        } else {
            "zzzz"
        }
        val patternGen = DateTimePatternGenerator.createInstance(locale)
        pattern = patternGen.getBestPatternWithOptions(pattern)
        return icuFormattedString(dateObj, locale, timeZone, pattern)
    }

    private fun getDayPeriodName(dateObj: Double, locale: String, timeZone: String): String {
        // Used directly without the pattern generator, so the period marker is formatted by
        // itself.
        val pattern = "a"
        return icuFormattedString(dateObj, locale, timeZone, pattern)
    }

    /**
     * Returns the 0-based month index, or -1 when monthString matches none of the generated names.
     */
    private fun getNumericMonth(
        locale: String,
        timeZone: String,
        monthType: String = "long",
        monthString: String
    ): Int {
        var monthList = ArrayList<String>()

        val specialLocales = arrayOf("ja-JP", "zh-TW", "zh-HK", "ko", "vi").toList()

        if (specialLocales.contains(locale) ||
            (locale == "zh-HANS" && monthType == "short")) {
            val shortFormMatch = onlyNumReg.find(monthString)
            if (shortFormMatch != null) {
                // The number found in the string counts months from 1, so one is subtracted to
                // match the 0-based index.
                return shortFormMatch.value.toInt() - 1
            }
        }

        for(month: Int in 1..12) {
            val date = Calendar.createInstance();
            // Day 28 exists in every month, so the day never rolls into the following month.
            date.set(1996, month, 28, 11, 32, 54);
            // Names are uppercased with Locale.ROOT on both sides, so matching ignores case
            // regardless of the default locale.
            monthList.add(getMonthName(date.getUTCMillis(), locale, timeZone, monthType).uppercase(Locale.ROOT))
        }
        return monthList.indexOf(monthString.uppercase(Locale.ROOT))
    }

    private fun makeAs2Digit(number1: Int): String {
        // Only single digits are padded: 7 becomes "07" and 12 stays "12".
        return if(number1 > 9) number1.toString() else "0"+number1;
    }

    private fun getNumberingSystemForLocale(locale: String):String {
        val numSystem = NumberingSystem.createInstance(locale);
        return numSystem.name;
    }

    /**
     * A character's position in the locale's numeral list is taken as its digit value, so the list
     * must be ordered from zero to nine. Numbering systems not listed get an empty list.
     */
    private fun convertStringToNumber(dateString: String, locale:String):Int {
        var convertedNumber = ""
        val numberingSystem = getNumberingSystemForLocale(locale)
        val arrayName: java.util.ArrayList<String> = when ((numberingSystem)) {
            "arabext" -> Companion.specialNumberingSystemJSON.arabext
            "arab" -> Companion.specialNumberingSystemJSON.arab
            "beng" -> Companion.specialNumberingSystemJSON.beng
            "deva" -> Companion.specialNumberingSystemJSON.deva
            else -> java.util.ArrayList()
        }
        val numeralArray = arrayName

        for(indexVal in 0 until dateString.length) {
            var parsedCharVal = numeralArray.indexOf(dateString[indexVal].toString()).toString();
            convertedNumber = convertedNumber.plus(parsedCharVal)
        }
        return convertedNumber.toInt();
    }

    private fun convertParsedValueToInteger(dateString: String, locale: String): Int {
        if(specialNumberingSystemLocales.contains(locale)) {
            return convertStringToNumber(dateString, locale);
        } else {

            // All digit runs are joined, so "12/05" becomes 1205. With no digits the string stays
            // empty and toInt throws NumberFormatException.
            val matches = onlyNumReg.findAll(dateString);
            var matchedString = matches.map {
                it.value
            }.toList();
            var numericValue = "";
            if(matchedString.isNotEmpty()) {
                for (parsedChar: String in matchedString) {
                    numericValue +=parsedChar;
                }
            }

            return numericValue.toInt();
        }
    }

    private fun calcYearDiff(date1: Double, date2: Double): Int {
        return calcDMY(date1, date2, Calendar.UCalendarDateFields.UCAL_YEAR.value)
    }

    private fun calcMonthDiff(date1: Double, date2: Double): Int {
        return calcDMY(date1, date2, Calendar.UCalendarDateFields.UCAL_MONTH.value)
    }

    private fun calcDateDiff(date1: Double, date2: Double): Int  {
        return calcDMY(date1, date2, Calendar.UCalendarDateFields.UCAL_DATE.value)
    }

    private fun calcSecondDiff(date1: Double, date2: Double): Int   {
        return calcDMY(date1, date2, Calendar.UCalendarDateFields.UCAL_SECOND.value)
    }

    private fun calcHourDiff(date1: Double, date2: Double): Int  {
        return calcDMY(date1, date2, Calendar.UCalendarDateFields.UCAL_HOUR.value)
    }

    private fun calcMinuteDiff(date1: Double, date2: Double): Int  {
        return calcDMY(date1, date2, Calendar.UCalendarDateFields.UCAL_MINUTE.value)
    }

    /**
     * Time-of-day fields are zeroed on both dates so only date fields affect the count. Unlike
     * diffElements, no time zone ID is set on these calendars.
     */
    private fun calcDMY(date1: Double, date2: Double, field: Int): Int {
        val calDate1 = Calendar.createInstance()
        val calDate2 = Calendar.createInstance()
        calDate1.setUTCMillis(date1)
        calDate2.setUTCMillis(date2)

        calDate1.setField(Calendar.UCalendarDateFields.UCAL_HOUR_OF_DAY.value, 0);
        calDate1.setField(Calendar.UCalendarDateFields.UCAL_MINUTE.value, 0);
        calDate1.setField(Calendar.UCalendarDateFields.UCAL_SECOND.value, 0);
        calDate1.setField(Calendar.UCalendarDateFields.UCAL_MILLISECOND.value, 0);

        calDate2.setField(Calendar.UCalendarDateFields.UCAL_HOUR_OF_DAY.value, 0);
        calDate2.setField(Calendar.UCalendarDateFields.UCAL_MINUTE.value, 0);
        calDate2.setField(Calendar.UCalendarDateFields.UCAL_SECOND.value, 0);
        calDate2.setField(Calendar.UCalendarDateFields.UCAL_MILLISECOND.value, 0);

        val diff = calDate1.fieldDifference(calDate2.getUTCMillis(), field);
        return diff;
    }

    /**
     * Months come from UCAL_MONTH, which counts from 0. Example: 2024-03-15 vs 2023-11-10 gives
     * month1 = 2, month2 = 10, yearDiff = 0, remainingMonths = 2 + (12 - 11) = 3, and day 15 >= 10
     * adds one, so 4.
     */
    private fun calcJsMonthDiff(cal1: Calendar, cal2: Calendar): Int {

        val year1 = cal1.getField(Calendar.UCalendarDateFields.UCAL_YEAR.value)
        val year2 = cal2.getField(Calendar.UCalendarDateFields.UCAL_YEAR.value)

        val month1 = cal1.getField(Calendar.UCalendarDateFields.UCAL_MONTH.value)
        val month2 = cal2.getField(Calendar.UCalendarDateFields.UCAL_MONTH.value)

        val day1 = cal1.getField(Calendar.UCalendarDateFields.UCAL_DAY_OF_MONTH.value)
        val day2 = cal2.getField(Calendar.UCalendarDateFields.UCAL_DAY_OF_MONTH.value)

        var monthDiff = 0

        if(year1 != year2) {
            // Minus one because the partial first and last years are covered by remainingMonths
            // instead.
            var yearDiff = year1 - year2 - 1

            var remainingMonths = (month1 + (12 - (month2 + 1)))

            monthDiff = yearDiff*12 + remainingMonths;

        } else {
            // Within one year the day of month is never compared, because the adjustment below
            // needs the years to differ.
            monthDiff = month1 - month2;
        }

        // Count one more month when the first date's day is not before the second date's day
        if (day1 >= day2 && month1 != month2 && year1 != year2) {
            monthDiff++
        }

        return monthDiff;
    }

    fun diffElements(date1: Double, date2: Double, unit: String): Int {
        // Arguments are swapped so the body below always sees date1 >= date2; the result is then
        // negated, so a later second date gives a negative count.
        if (date2 > date1) {
            val int = diffElements(date2, date1, unit)
            return if (int == 0) 0 else -int
        }

        val cal1 = Calendar.createInstance()
        val cal2 = Calendar.createInstance()

        cal1.setUTCMillis(date1)
        cal2.setUTCMillis(date2)

        cal1.setTimeZoneID(timezone)
        cal2.setTimeZoneID(timezone)

        when (unit) {
            "years" ->  {
                val yearDiff = calcJsMonthDiff(cal1, cal2);
                // Integer division truncates, so 23 months gives 1 year.
                return (yearDiff / 12).toInt();
            }
            "months" -> return calcJsMonthDiff(cal1, cal2)
            "weeks" -> {
                val diffMs = date1 - date2
                // The divisor is 604,800,000, which fits in Int; diffMs is a Double, so the
                // division is fractional before floor.
                return kotlin.math.floor(diffMs / (1000 * 60 * 60 * 24 * 7)).toInt()
            }
            "days" -> {
                // Snapping both dates to midnight in the timezone set above makes the day count
                // follow calendar days, not 24-hour spans from the original times.
                cal1.setField(Calendar.UCalendarDateFields.UCAL_HOUR_OF_DAY.value, 0);
                cal1.setField(Calendar.UCalendarDateFields.UCAL_MINUTE.value, 0);
                cal1.setField(Calendar.UCalendarDateFields.UCAL_SECOND.value, 0);
                cal1.setField(Calendar.UCalendarDateFields.UCAL_MILLISECOND.value, 0);

                cal2.setField(Calendar.UCalendarDateFields.UCAL_HOUR_OF_DAY.value, 0);
                cal2.setField(Calendar.UCalendarDateFields.UCAL_MINUTE.value, 0);
                cal2.setField(Calendar.UCalendarDateFields.UCAL_SECOND.value, 0);
                cal2.setField(Calendar.UCalendarDateFields.UCAL_MILLISECOND.value, 0);

                val diffMs = cal1.getUTCMillis() - cal2.getUTCMillis()
                return kotlin.math.floor(diffMs / (1000 * 60 * 60 * 24)).toInt()
            }
            "hours" -> {
                val diffMs = date1 - date2
                return kotlin.math.floor(diffMs / (1000 * 60 * 60)).toInt()
            }
            "minutes" -> {
                val diffMs = date1 - date2
                return kotlin.math.floor(diffMs / (1000 * 60)).toInt()
            }
            "seconds" -> {
                val diffMs = date1 - date2
                // Rounds to two decimals before truncating, so 1994 ms gives 199.4 -> 199 -> 1.99
                // -> 1, but 1995 ms gives 199.5 -> 200 -> 2.0 -> 2.
                return (((diffMs / 1000) * 100).roundToLong() / 100.0).toInt()
            }
            else -> throw IllegalArgumentException("Unsupported unit: $unit")
        }
    }

    private fun convertTimeUnit(date1: Double, date2: Double, unitString: String = ""): Double {
        when(unitString) {
            "years" -> return diffElements(date1, date2, "years").toDouble()
            "months" -> return diffElements(date1, date2, "months").toDouble()
            "weeks" -> return diffElements(date1, date2, "days") / 7.0
            "days" -> return diffElements(date1, date2, "days").toDouble()
            "hours" -> return diffElements(date1, date2, "hours").toDouble()
            "minutes" -> return diffElements(date1, date2, "minutes").toDouble()
            "seconds" -> return diffElements(date1, date2, "seconds").toDouble()
            else -> {
                // An unknown or empty unit returns the raw millisecond difference.
                return date1 - date2;
            }
        }
    }
    private fun getFormattedTimeWithMeridian(date: Double, locale: String, timeZone: String): String {
        // The pattern is passed unchanged, so every locale gets hour, minutes and marker in this
        // fixed order.
        val pattern = "h:mm a"
        return icuFormattedString(date, locale, timeZone, pattern)
    }

    private  fun parseAddSubDataFromInfo(adjustInfo: ZWAdjustment): ZWAdjustment {
        val outAddSub: ZWAdjustmentMode = adjustInfo.mode;
        var year: Int = adjustInfo.years;
        var month: Int = adjustInfo.months;
        var date: Int = adjustInfo.days;
        var hour: Int = adjustInfo.hours;
        var minute: Int = adjustInfo.minutes;

        // Any mode not named "add" is treated as subtraction, and all five counts are negated
        // together.
        if (outAddSub.name != "add") {
            year = -year;
            month = -month;
            date = -date;
            hour = -hour;
            minute = -minute;
        }

        // The filter is carried over unchanged; only the signs of the counts change.
        return ZWAdjustment(
            mode = outAddSub,
            days = date,
            months = month,
            years = year,
            hours = hour,
            minutes = minute,
            filter = adjustInfo.filter
        )
    }

}

package com.zoho.writer

import com.zoho.writer.docTree.styles.ZWAdjustmentMode
import com.zoho.writerkmpthirdparty.icu.Calendar
import com.zoho.writerkmpthirdparty.icu.CalendarOptions
import com.zoho.writerkmpthirdparty.icu.DateTimeFormat
import com.zoho.writerkmpthirdparty.icu.DateTimeFormatOptions
import com.zoho.writerkmpthirdparty.icu.DateTimePatternGenerator
import com.zoho.writerkmpthirdparty.icu.RelativeDateTimeFormatter
import java.util.Locale
import kotlin.math.ceil
import kotlin.math.floor

/**
 * An instance of this class represents date-time value
 *
 */
class ZWDateTime {
    private var _originalUTC:Double = 0.0

    private var timeStamp:Double = 0.0
    private lateinit var _locale:String
    private lateinit var _timezone:String
    private var _isCustomFormat:Boolean = false

    private fun adjustDateExcludeHelper(date:Calendar, daysToAdjust:Int, adjustMode:ZWAdjustmentMode, excludeValue:String):Calendar {
        val weekDays = listOf(2,3,4,5,6)
        val weekends = listOf(1,7)
        var dayOfWeek:Int
        var dateAdjustCounter = 0;
        for (i in daysToAdjust downTo 1) {
            dateAdjustCounter = 0;
            date.add(Calendar.UCalendarDateFields.UCAL_DATE.getValue(),if(adjustMode.name=="add") 1 else -1)
            dayOfWeek = date.getField(Calendar.UCalendarDateFields.UCAL_DAY_OF_WEEK.getValue())
            if(excludeValue == "weekends") {
                if(weekends.contains(dayOfWeek)) {
                    when(dayOfWeek) {
                        1 -> dateAdjustCounter = if(adjustMode.name=="add") 1 else -2;
                        7 -> dateAdjustCounter = if(adjustMode.name=="add") 2 else -1;
                    }
                }
            }
            else if(excludeValue == "weekdays") {
                if(weekDays.contains(dayOfWeek)) {
                    when(dayOfWeek) {
                        2 -> dateAdjustCounter = if(adjustMode.name=="add") 5 else -1;
                        3 -> dateAdjustCounter = if(adjustMode.name=="add") 4 else -2;
                        4 -> dateAdjustCounter = if(adjustMode.name=="add") 3 else -3;
                        5 -> dateAdjustCounter = if(adjustMode.name=="add") 2 else -4;
                        6 -> dateAdjustCounter = if(adjustMode.name=="add") 1 else -5;
                    }
                }
            }
            if(dateAdjustCounter != 0) {
                date.add(Calendar.UCalendarDateFields.UCAL_DATE.getValue(), dateAdjustCounter);
            }
        }
        return date;
    }

    fun getOriginalUTC():Double {
        return _originalUTC;
    }

    private fun icuFormattedString(date:Double, locale:String, timeZone:String, pattern:String):String {
        val dateFormat = DateTimeFormat.createInstance(DateTimeFormatOptions(pattern, locale, timeZone));
        return dateFormat.format(date);
    }

    private fun getOffSet(locale: String, timeZone: String, dateObj: Double): Int {
        val cal = Calendar.createInstance(CalendarOptions(timeZone, locale));
        cal.setUTCMillis(dateObj);
        val offset = cal.getOffset(dateObj);
        val offsetInHours = (offset / (60 * 1000));
        return offsetInHours.toInt()
    }

    private fun getRelativeCalendarTime(zwDateTime: ZWDateTime): String {
        var relativeTime = "";
        val date = zwDateTime.timeStamp;
        val locale = zwDateTime.locale;
        val timezone = zwDateTime.getTimezone();
        val dateDiff:Int = zwDateTime.diff(currentTimeInMillis, "days");
        val relativeDateFormat = RelativeDateTimeFormatter.createInstance(locale);

        when(dateDiff) {
            in -1..1 -> {
                when(dateDiff) {
                    -1 -> relativeTime = relativeDateFormat.format(RelativeDateTimeFormatter.UDateDirection.UDAT_REL_DIRECTION_LAST.getValue(), RelativeDateTimeFormatter.URelativeDateTimeUnit.UDAT_REL_UNIT_DAY)
                    0 -> relativeTime = relativeDateFormat.format(RelativeDateTimeFormatter.UDateDirection.UDAT_REL_DIRECTION_THIS.getValue(), RelativeDateTimeFormatter.URelativeDateTimeUnit.UDAT_REL_UNIT_DAY)
                    1 -> relativeTime = relativeDateFormat.format(RelativeDateTimeFormatter.UDateDirection.UDAT_REL_DIRECTION_NEXT.getValue(), RelativeDateTimeFormatter.URelativeDateTimeUnit.UDAT_REL_UNIT_DAY)
                }

                if(relativeTime != "null" && relativeTime != "") {
                    relativeTime = relativeTime.substring(0, 1).uppercase(Locale.ROOT)+relativeTime.substring(1);
                }

                relativeTime += " at ";
                relativeTime += getFormattedTimeWithMeridian(date, locale, timezone);
            }
            in -6..6 -> {
                relativeTime = if(dateDiff < 0) "Last " else "";
                relativeTime += getWeekDayName(date, locale, timezone, "long")+" at "+getFormattedTimeWithMeridian(date, locale, timezone)
            }
            else -> {
                val dtPatternGen = DateTimePatternGenerator.createInstance(locale);
                val pattern = dtPatternGen.getBestPatternWithOptions("dd/MM/y");
                val dfmt = DateTimeFormat.createInstance(DateTimeFormatOptions(pattern, locale, timezone));
                relativeTime = dfmt.format(date);
            }
        }
        return relativeTime;
    }

    private fun getFromNowTime(zwDateTime: ZWDateTime): String {
        // Drops the fractional part, rounding toward zero
        fun trunc(x: Double): Double {
            return if (x < 0) ceil(x) else floor(x)
        }

        val rtf = RelativeDateTimeFormatter.createInstance(zwDateTime.locale);
        val now = currentTimeInMillis;
        val diffMs = zwDateTime.timeStamp - now;
        val absDiff = Math.abs(diffMs);

        val unit: RelativeDateTimeFormatter.URelativeDateTimeUnit;
        val n:Double;

        if (absDiff < 60000) {
            unit = RelativeDateTimeFormatter.URelativeDateTimeUnit.UDAT_REL_UNIT_SECOND;
            n = trunc(diffMs / 1000);
        } else if (absDiff < 3600000) {
            unit = RelativeDateTimeFormatter.URelativeDateTimeUnit.UDAT_REL_UNIT_MINUTE;
            n = trunc(diffMs / 60000);
        } else if (absDiff < 86400000) {
            unit = RelativeDateTimeFormatter.URelativeDateTimeUnit.UDAT_REL_UNIT_HOUR;
            n = trunc(diffMs / 3600000);
        } else if (absDiff < 604800000) {
            unit = RelativeDateTimeFormatter.URelativeDateTimeUnit.UDAT_REL_UNIT_DAY;
            n = trunc(diffMs / 86400000);
        } else if (absDiff < 2592000000) {
            unit = RelativeDateTimeFormatter.URelativeDateTimeUnit.UDAT_REL_UNIT_WEEK;
            n = trunc(diffMs / 604800000);
        } else if (absDiff < 31536000000) {
            unit = RelativeDateTimeFormatter.URelativeDateTimeUnit.UDAT_REL_UNIT_MONTH;
            n = trunc(diffMs / 2592000000);
        } else {
            unit = RelativeDateTimeFormatter.URelativeDateTimeUnit.UDAT_REL_UNIT_YEAR;
            n = trunc(diffMs / 31536000000);
        }
        return rtf.formatNumeric(n, unit);
    }

    private fun parseInputDate(dateValue: String, formatString:String, locale:String = _locale, timezone:String = _timezone):Double {
        var dateFormatString:String = formatString;
        if(!_isCustomFormat){
            val format = convertWriterFormatToIcuFormat(formatString);
            val dateTimeFormatGenerator = DateTimePatternGenerator.createInstance(locale);
            dateFormatString = dateTimeFormatGenerator.getBestPatternWithOptions(format)
        }
        else{
            dateFormatString = convertWriterFormatToIcuFormat(dateFormatString);
        }
        val formatter = DateTimeFormat.createInstance(DateTimeFormatOptions(dateFormatString, locale, timezone));
        val date = formatter.parse(dateValue);
        return date;
    }

     ///TODO Need to handle unsupported date format
   private fun buildCustomFormat(format: String, locale: String, timeZone:String): String{
        val possibleCustomDateFormats = "(EEEE|EEE|DD|D|MMMM|MMM|MM|M|YYYY|YY|HH|H|hh|h|mm|ss|zz|z|a)";
        val customDateRegex = Regex(possibleCustomDateFormats, RegexOption.MULTILINE)
        val formatString = format;
        val dateFormats:MutableList<MatchResult> = customDateRegex.findAll(formatString).toMutableList()
        var customFormatString = formatString;
        for(dateFormat1 in dateFormats){
            val localizedFormat:String
            val dateFormat = dateFormat1.value
            val dateValue:String = when(dateFormat){
                "D" -> "d"
                "DD" -> "dd"
                "M" -> "M"
                "MM" -> "MM"
                "MMM" -> "MMM"
                "MMMM" -> "MMMM"
                "YY" -> "yy"
                "YYYY" -> "y"
                "h" -> "h"
                "hh" -> "hh"
                "H" -> "H"
                "HH" -> "HH"
                "mm" -> "mm"
                "ss" -> "ss"
                "z" -> "z"
                "zz" -> "zz"
                "EEE" -> "EEE"
                "EEEE" -> "EEEE"
                "a" -> "a"
                else -> ""
            }
            if(dateValue == "")continue
            localizedFormat = when(dateValue) {
                "d","dd" -> this.getDayName(getTimeStamp(), locale, timeZone, if(dateValue == "dd") "2-digit" else "numeric")
                "m","mm" -> this.getMinutes(if(dateValue == "mm") "2-digit" else "numeric")
                "s","ss" -> this.getSeconds(if(dateValue == "ss") "2-digit" else "numeric")
                "M","MM","MMM","MMMM" -> this.getMonthName(getTimeStamp(), locale, timeZone, when (dateValue){
                    "M"-> "numeric"
                    "MM"-> "2-digit"
                    "MMM" -> "short"
                    else -> "long"
                })
                "y","yy" -> this.getYearName(getTimeStamp(), locale, timeZone, if(dateValue == "y") "numeric" else "2-digit")
                "EEE","EEEE" -> this.getWeekDayName(getTimeStamp(), locale, timeZone, if(dateValue == "EEEE") "long" else "short")
                "H","h","HH","hh" -> this.getHours(if(dateValue.length == 2) "2-digit" else "numeric", dateValue.contains("h"), !(dateFormats.any { it.value == "mm" || it.value == "ss" }))
                "z", "zz" -> this.getTimeZoneName(if (dateValue == "zz") "long" else "short")
                "a" -> ZWDateTime(ZWDateTimeOptions(getTimeStamp(),  getTimezone(), null, locale)).format("a")
                else -> ""
            }
            customFormatString = customFormatString.replace(dateFormat, localizedFormat, ignoreCase = false)
        }
        return customFormatString
   }

    fun getTimeStamp():Double {
        return timeStamp
    }

    fun setTimeStamp(date: Double) {
        timeStamp = date
    }

    fun setTimeZone(timeZone: String) {
        _timezone = timeZone;
    }

    fun getTimezone():String {
        return _timezone
    }

    var locale:String
        set(locale) { this._locale = locale }
        get() = _locale
}

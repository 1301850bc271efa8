package com.zoho.writer

import com.zoho.writer.docTree.styles.ZWAdjustment
import com.zoho.writer.docTree.styles.ZWAdjustmentMode
import com.zoho.writerkmpthirdparty.icu.Calendar
import com.zoho.writerkmpthirdparty.icu.CalendarOptions
import com.zoho.writerkmpthirdparty.icu.DateTimeFormat
import com.zoho.writerkmpthirdparty.icu.DateTimeFormatOptions
import com.zoho.writerkmpthirdparty.icu.DateTimePatternGenerator
import com.zoho.writerkmpthirdparty.icu.TimeZone
import kotlinx.serialization.json.Json

class ZWDateTime(zwdtOption: ZWDateTimeOptions = ZWDateTimeOptions()) {
  private var timeStamp: Double = 0.0

  private lateinit var _locale: String
  private lateinit var _timezone: String

  // optional timezone
  fun getLocaleFormattedFormat(
    format: String,
    locale: String = _locale,
    timeZone: String = TimeZone.getDefault()
  ): String {
    // A NaN timestamp marks an invalid date, and every accessor throws on it.
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date")
    }

    var localizedPattern: String = localizeFormat(format, locale);

    // The day period is rendered in the requested locale and then written into unquoted 'a'
    // positions as text. This happens before conversion to Writer format, so the converter sees
    // the literal text and not the 'a' symbol.
    if (localizedPattern.contains("a")) {
      val dateTimeInstance: ZWDateTime = ZWDateTime(
        ZWDateTimeOptions(
          timeStamp = getTimeStamp(),
          timezone = getTimezone(),
          locale = locale
        )
      );
      val dayPeriod: String = dateTimeInstance.format("a");

      // Replace 'a' outside quotes with the day period text
      localizedPattern = localizedPattern.replaceUnquotedA(dayPeriod)
    }

    // Convert ICU format to Writer
    localizedPattern = convertICUFormatToWriterFormat(localizedPattern)

    return localizedPattern
  }

  // Optional Params
  fun format(
    format: String,
    locale: String = getLocale(),
    timeZone: String = getTimezone()
  ): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    var format = convertWriterFormatToIcuFormat(format);

    var patternAmPm = "(AM|PM)"

    // On native, only standalone AM/PM words are matched. Elsewhere any occurrence is matched,
    // ignoring case. Either way the match becomes the ICU day-period letter 'a'.
    if (PlatformTypeInfo.isNative()) {
      patternAmPm = "\\b(AM|PM)\\b";
    }

    val amPmRegex = Regex(patternAmPm, RegexOption.IGNORE_CASE)


    if (amPmRegex.containsMatchIn(format)) {
      format = amPmRegex.replace(format, "a")
    }

    var pattern = DateTimePatternGenerator.createInstance(locale).getBestPatternWithOptions(format)
    // The pattern generator may return 'K' (hours 0–11) for a requested 'h'. Each unquoted 'K' is
    // swapped for 'h' so the hour reads 1–12, e.g. midnight shows "12" rather than "0". Text
    // inside single quotes is literal and is copied unchanged.
    if (format.contains("h")) {
      val sb = StringBuilder()
      var inQuote = false
      for (i in pattern.indices) {
        val c = pattern[i]
        // Each quote toggles literal mode, and the quote itself is kept so the pattern stays
        // valid.
        if (c == '\'') {
          inQuote = !inQuote
          sb.append(c)
        } else if (!inQuote && c == 'K') {
          sb.append('h')
        } else {
          sb.append(c)
        }
      }
      pattern = sb.toString()
    }

    val dateTimeFormatter: DateTimeFormat =
      DateTimeFormat.createInstance(
        DateTimeFormatOptions(
          pattern = pattern,
          locale = locale,
          timeZone = timeZone
        )
      );

    // Use the instance to format the date
    return dateTimeFormatter.format(timeStamp);
  }

  fun customFormat(
    customFormatString: String?,
    locale: String = getLocale(),
    timeZone: String = getTimezone()
  ): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    var formatString = customFormatString;
    // A null or empty format returns "" before any formatting is attempted.
    if (formatString == null || formatString == "") return "";
    formatString = buildCustomFormat(formatString, locale, timeZone);
    return formatString;
  }

  fun diff(date: Double, unitString: String): Int {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    return convertTimeUnit(getTimeStamp(), date, unitString).toInt()
  }

  fun calendar(): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    return getRelativeCalendarTime(this);
  }

  fun fromNow(): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    return getFromNowTime(this);
  }

  fun getDay(dayType: String): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    var dayTypeCustom = dayType;
    // Any type other than "numeric" or "2-digit" falls back to "numeric".
    if (dayType == "" || (dayType != "numeric" && dayType != "2-digit")) {
      dayTypeCustom = "numeric";
    }
    return getDayName(getTimeStamp(), getLocale(), getTimezone(), dayTypeCustom);
  }

  fun getMonth(monthType: String): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }

    var monthTypeCustom = monthType;
    // Only "long", "short", "numeric" and "2-digit" pass through. Anything else becomes "numeric".
    if (monthType == "" || (monthType != "long" && monthType != "short" && monthType != "numeric" && monthType != "2-digit")) {
      monthTypeCustom = "numeric";
    }
    return getMonthName(getTimeStamp(), getLocale(), getTimezone(), monthTypeCustom);
  }

  fun getYear(yearType: String): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    var yearTypeCustom = yearType;
    if (yearType == "" || (yearType != "numeric" && yearType != "2-digit")) {
      yearTypeCustom = "numeric";
    }
    return getYearName(getTimeStamp(), getLocale(), getTimezone(), yearTypeCustom);
  }

  fun getWeekDay(weekDayNameType: String): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    var weekDayNameTypeCustom = weekDayNameType;
    // Unknown week-day styles fall back to "long".
    if (weekDayNameType == "" || (weekDayNameType != "short" && weekDayNameType != "long")) weekDayNameTypeCustom = "long";

    return getWeekDayName(getTimeStamp(), getLocale(), getTimezone(), weekDayNameTypeCustom);
  }

  fun getHours(hourNameType: String, is12HourFormat: Boolean = false, withMeridiem: Boolean = false): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    var hourNameTypeCustom = hourNameType;
    if (hourNameType == "" || (hourNameType != "numeric" && hourNameType != "2-digit")) {
      hourNameTypeCustom = "numeric";
    }
    var hour: String = getHourName(getTimeStamp(), getLocale(), getTimezone(), hourNameTypeCustom, is12HourFormat);
    val meridiem: String = getDayPeriodName(getTimeStamp(), getLocale(), getTimezone());

    // The locale's day-period text is removed from the hour unless the caller asks to keep it.
    if (!withMeridiem) {
      hour = hour.replace(meridiem, "").trim()
    }
    return hour
  }

  fun getMinutes(minuteNameType: String): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    var minuteNameTypeCustom = minuteNameType;
    // Only an empty type is defaulted here. Any other value is passed on as given.
    if (minuteNameType == "") minuteNameTypeCustom = "numeric";

    return getMinuteName(getTimeStamp(), getLocale(), getTimezone(), minuteNameTypeCustom);
  }

  fun getSeconds(secondNameType: String): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    var secondNameTypeCustom = secondNameType;
    if (secondNameType == "") secondNameTypeCustom = "numeric";
    return getSecondName(getTimeStamp(), getLocale(), getTimezone(), secondNameTypeCustom);
  }

  fun getTimeZoneName(timeZoneNameType: String): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    var timeZoneNameTypeCustom = timeZoneNameType;
    // Unknown time-zone name styles fall back to "long".
    if (timeZoneNameType == "" || (timeZoneNameType != "long" && timeZoneNameType != "short")) timeZoneNameTypeCustom = "long";

    return _getTimeZoneName(getTimeStamp(), getLocale(), getTimezone(), timeZoneNameTypeCustom);
  }

  fun getDayPeriod(): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date")
    }
    return DateTimeFormat.createInstance(
      DateTimeFormatOptions(
        pattern = "a",
        locale = getLocale(),
        timeZone = getTimezone()
      )
    ).format(getTimeStamp())
  }

  fun getFirstDateOfWeek(): ZWDateTime {

    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    val calendar: Calendar = Calendar.createInstance(
      CalendarOptions(
        timeZone = _timezone,
        locale = _locale
      )
    );
    // The week start comes from the locale's first-day-of-week attribute, so the result depends on
    // _locale and _timezone.
    calendar.setUTCMillis(timeStamp)
    val firstDay =
      calendar.getAttribute(Calendar.UCalendarAttribute.UCAL_FIRST_DAY_OF_WEEK.value);

    // Set the correct day of week
    calendar.setField(Calendar.UCalendarDateFields.UCAL_DAY_OF_WEEK.value, firstDay);

    // Set time components to 0
    calendar.setField(Calendar.UCalendarDateFields.UCAL_HOUR.value, 0);
    calendar.setField(Calendar.UCalendarDateFields.UCAL_MINUTE.value, 0);
    calendar.setField(Calendar.UCalendarDateFields.UCAL_SECOND.value, 0);
    calendar.setField(Calendar.UCalendarDateFields.UCAL_MILLISECOND.value, 0);
    // The new instance is built from the timestamp alone, so its locale and timezone are the
    // option defaults, not this instance's.
    return ZWDateTime(
      ZWDateTimeOptions(
        calendar.getUTCMillis()
      )
    );
  }

  fun adjustDate(adjustInfo: ZWAdjustment) {
    val parsedInfo = parseAddSubDataFromInfo(adjustInfo);
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    var dateToModify: Calendar = Calendar.createInstance(
      CalendarOptions(
        timeZone = _timezone,
        locale = _locale
      )
    );
    dateToModify.setUTCMillis(timeStamp);
    dateToModify.add(
      Calendar.UCalendarDateFields.UCAL_YEAR.value,
      parsedInfo.years
    );


    dateToModify.add(
      Calendar.UCalendarDateFields.UCAL_MONTH.value,
      parsedInfo.months
    );

    // This second calendar stays on the unmodified timestamp. It is only read for the original day
    // of month, which is compared after the year and month shifts.
    val temp: Calendar = Calendar.createInstance(
      CalendarOptions(
        timeZone = _timezone,
        locale = _locale
      )
    );

    temp.setUTCMillis(timeStamp);

    // Day of month overflowed after adding months: fall back to the last day of the previous month
    if (dateToModify.getField(Calendar.UCalendarDateFields.UCAL_DATE.value) != temp.getField(Calendar.UCalendarDateFields.UCAL_DATE.value)) {
      dateToModify.setField(Calendar.UCalendarDateFields.UCAL_DATE.value, 0)
    }

    // Days, hours and minutes are added after the month-end correction, so they count from the
    // corrected date.
    dateToModify.add(Calendar.UCalendarDateFields.UCAL_DATE.value, parsedInfo.days);
    dateToModify.add(Calendar.UCalendarDateFields.UCAL_HOUR.value, parsedInfo.hours);
    dateToModify.add(
      Calendar.UCalendarDateFields.UCAL_MINUTE.value,
      parsedInfo.minutes
    );

    // With exclusion on, the weekdays or weekends between the original and adjusted instants are
    // counted. Any exclude value other than "weekdays" uses the weekend count, and a null value
    // leaves the date as adjusted.
    if (adjustInfo.filter.exclude) {

      val adjustMode: ZWAdjustmentMode = adjustInfo.mode
      val excludeValue: String? = adjustInfo.filter.excludeValue;
      val endDateMills = dateToModify.getUTCMillis();
      val weekDetails =
        calculateDaysWeekendsBetween(timeStamp, endDateMills);

      val adjustmentDaysToAdd = if (excludeValue == "weekdays") {
        weekDetails["weekdays"]
      } else {
        weekDetails["weekends"]
      }
      if (adjustmentDaysToAdd != null) {

        if (excludeValue != null) {
          dateToModify = adjustDateExcludeHelper(dateToModify, adjustmentDaysToAdd, adjustMode, excludeValue)
        }
      }
    }
    setTimeStamp(dateToModify.getUTCMillis())
  }

  fun adjustDate(adjustInfoJson: String) {
    // Unknown keys are ignored and lenient parsing accepts loosely formed JSON before the
    // adjustment runs.
    val json = Json {
      ignoreUnknownKeys = true
      isLenient = true
      encodeDefaults = true
    }
    val adjustInfo =
      json.decodeFromString(ZWAdjustment.serializer(), adjustInfoJson)
    adjustDate(adjustInfo)

  }

  companion object {
    lateinit var _defaultDateLocale: String
      private set
    lateinit var _defaultDateTimezone: String
      private set
    lateinit var _defaultDateFormat: String
      private set

    lateinit var _formatMapping: Map<String, String>;
    lateinit var SUPPORTED_DATE_FORMATS: ArrayList<String>;
    lateinit var DEFAULT_LOCALE: String;
    lateinit var DEFAULT_TIMEZONE: String;
    lateinit var DEFAULT_FORMAT: String
      private set

  }
}

package com.zoho.writer

import com.zoho.writer.docTree.styles.ZWAdjustment
import com.zoho.writer.docTree.styles.ZWAdjustmentMode
import com.zoho.writer.docTree.styles.ZWDateFilter
import com.zoho.writer.docTree.styles.ZWDateInfo
import com.zoho.writer.docTree.styles.ZWDateInputOutputValue
import com.zoho.writerkmpthirdparty.icu.Calendar
import com.zoho.writerkmpthirdparty.icu.TimeZone
import com.zoho.writerkmpthirdparty.icu.ULocale

// This file shows part 5 of 7 of the class ZWDateTime. The other parts hold its remaining members,
// including the initialisation of the companion properties declared here.
// This part holds the companion state for the default date format, the supported-locale lookup
// tables, and the helpers that compute date info, weekends and defaults.
// Members used here and declared in other parts:
//   val _defaultDateLocale: String
//   val _defaultDateTimezone: String
//   val _defaultDateFormat: String
//   val _formatMapping: Map<String, String>
//   val SUPPORTED_DATE_FORMATS: ArrayList<String>
//   var DEFAULT_LOCALE: String
//   var DEFAULT_TIMEZONE: String
class ZWDateTime {
    companion object {
        var DEFAULT_FORMAT: String

        var docLangsLowCase: ArrayList<String>

        var momentFormats: ArrayList<String>

        var zwdateTimeFormats: ArrayList<String>

        var zwdateTimeFormatsNotInMenu: ArrayList<String>

        var supportedMomentLocaleFormats: Map<String, ArrayList<String>>

        var possibleCustomDateFormats: String

        var customDateRegex: Regex

        var specialNumberingSystemLocales: ArrayList<String>

        var onlyNumReg: Regex

        var buddhistCalenderLocales: ArrayList<String>

        var docLangs: ArrayList<String>

        fun updateDefaultFormatAndTimezone() {
            val locale = DocLocaleHandler.getLanguage();
            // This fallback does not return early. DEFAULT_LOCALE is still replaced by the
            // language code below, and DEFAULT_TIMEZONE and DEFAULT_FORMAT are recomputed.
            if (!DocLocaleHandler.isSupportedLanguage(locale)) {
                DEFAULT_LOCALE = _defaultDateLocale;
                DEFAULT_TIMEZONE = _defaultDateTimezone;
                DEFAULT_FORMAT = _defaultDateFormat;
            }
            val languageDetails: ZWLanguageData? = ZWLanguages.zwLanguages.get(locale);
            var timezones: List<String> = languageDetails?.timezones ?: emptyList()
            if (timezones.isEmpty()) {
                // When the language lists no timezones, the current DEFAULT_TIMEZONE is kept as
                // one of the candidates.
                timezones = mutableListOf(
                    "America/Los_Angeles",
                    DEFAULT_TIMEZONE,
                    "Europe/Madrid"
                );
            }
            val userTimeZone = DocLocaleHandler.getTimezone();
            DEFAULT_LOCALE = locale;
            // The user's timezone is kept only if the language allows it. Otherwise the first
            // listed timezone is used.
            DEFAULT_TIMEZONE = if (timezones.contains(userTimeZone)) userTimeZone else timezones[0];
            var userDateFormat = DocLocaleHandler.getDateFormat()
            if (!SUPPORTED_DATE_FORMATS.contains(userDateFormat)) {
                // An unsupported format is mapped to a supported one where a mapping exists, and
                // otherwise falls back to the built-in default.
                userDateFormat = _formatMapping.get(userDateFormat) ?: _defaultDateFormat;
            }

            DEFAULT_FORMAT = if (userDateFormat.isNullOrEmpty()) _defaultDateFormat else userDateFormat;
        }

        fun getCurrentTimeInMillis(): Double {
            val c: Calendar = Calendar.createInstance();
            return c.getUTCMillis();
        }

        fun getDefaultTimeZone(): String {
            val timeZone = TimeZone.getDefault();
            // An empty timezone from the platform falls back to a fixed zone so callers always get
            // a usable id.
            return if (timeZone == "") "America/Los_Angeles" else timeZone;
        }

        fun getDefaultLocale(): String {
            val locale = ULocale.getDefault();
            return if (locale == "") "en-US" else locale;
        }

        fun calculateDaysWeekendsBetween(date1: Double, date2: Double): Map<String, Int> {
            val dateIns1 = Calendar.createInstance();
            val dateIns2 = Calendar.createInstance();
            // The two dates are ordered first, so swapping the arguments gives the same counts and
            // never a negative result.
            if (date1 <= date2) {
                dateIns1.setUTCMillis(date1);
                dateIns2.setUTCMillis(date2);
            } else {
                dateIns1.setUTCMillis(date2);
                dateIns2.setUTCMillis(date1);
            }

            // Both ends are cut to midnight so that only whole calendar days are counted and the
            // time of day cannot add or drop a day.
            dateIns1.setField(Calendar.UCalendarDateFields.UCAL_HOUR_OF_DAY.value, 0);
            dateIns1.setField(Calendar.UCalendarDateFields.UCAL_MINUTE.value, 0);
            dateIns1.setField(Calendar.UCalendarDateFields.UCAL_SECOND.value, 0);
            dateIns1.setField(Calendar.UCalendarDateFields.UCAL_MILLISECOND.value, 0);
            dateIns2.setField(Calendar.UCalendarDateFields.UCAL_HOUR_OF_DAY.value, 0);
            dateIns2.setField(Calendar.UCalendarDateFields.UCAL_MINUTE.value, 0);
            dateIns2.setField(Calendar.UCalendarDateFields.UCAL_SECOND.value, 0);
            dateIns2.setField(Calendar.UCalendarDateFields.UCAL_MILLISECOND.value, 0);

            var totalDaysCount = 0;
            var weekendDaysCount = 0;
            // Counts each day after the start up to and including the end day. For example, Friday
            // to the following Monday steps through Saturday, Sunday and Monday, giving days 3,
            // weekends 2 and weekdays 1. Two times on the same day give all zeros.
            while (dateIns1.getLocalTime() < dateIns2.getLocalTime()) {
                dateIns1.add(Calendar.UCalendarDateFields.UCAL_DATE.value, 1);
                totalDaysCount++;
                // In the calendar's day-of-week field, 1 is Sunday and 7 is Saturday, so only
                // those two days count as weekends.
                if (
                    dateIns1.getField(Calendar.UCalendarDateFields.UCAL_DAY_OF_WEEK.value) == 1 ||
                    dateIns1.getField(Calendar.UCalendarDateFields.UCAL_DAY_OF_WEEK.value) == 7
                ) {
                    weekendDaysCount++;
                }
            }
            val daysBetween = mapOf(
                "days" to totalDaysCount,
                "weekends" to weekendDaysCount,
                "weekdays" to totalDaysCount - weekendDaysCount
            )
            return daysBetween;
        }

        fun getDateInfo(dateInfo: ZWDateInfo? = null): ZWDateInfo {
            val customInputFormat = dateInfo?.input?.custom_format ?: "";
            val inputFormat = dateInfo?.input?.format?.takeIf { it.isNotEmpty() } ?: DEFAULT_FORMAT;
            val inputLocale = dateInfo?.input?.locale?.takeIf { it.isNotEmpty() } ?: DEFAULT_LOCALE;
            val inputTimezone = dateInfo?.input?.timezone?.takeIf { it.isNotEmpty() } ?: DEFAULT_TIMEZONE;
            var input: ZWDateInputOutputValue = dateInfo?.input ?: ZWDateInputOutputValue(
                inputLocale,
                inputTimezone,
                inputFormat,
                customInputFormat
            );

            val customOutputFormat = dateInfo?.output?.custom_format ?: "";
            val outputFormat = dateInfo?.output?.format?.takeIf { it.isNotEmpty() } ?: DEFAULT_FORMAT;
            val outputLocale = dateInfo?.output?.locale?.takeIf { it.isNotEmpty() } ?: DEFAULT_LOCALE;
            val outputTimezone = dateInfo?.output?.timezone?.takeIf { it.isNotEmpty() } ?: DEFAULT_TIMEZONE;
            var output: ZWDateInputOutputValue = dateInfo?.output ?: ZWDateInputOutputValue(
                outputLocale,
                outputTimezone,
                outputFormat,
                customOutputFormat
            );

            val adjDays = dateInfo?.adjustment?.days ?: 0;
            val adjFilter = dateInfo?.adjustment?.filter ?: ZWDateFilter(false, "");
            val adjHours = dateInfo?.adjustment?.hours ?: 0;
            val adjMinutes = dateInfo?.adjustment?.minutes ?: 0;
            val adjMode = dateInfo?.adjustment?.mode ?: ZWAdjustmentMode.add
            val adjMonths = dateInfo?.adjustment?.months ?: 0;
            val adjYears = dateInfo?.adjustment?.years ?: 0;
            val adjustment = dateInfo?.adjustment ?: ZWAdjustment(
                adjMode,
                adjDays,
                adjMonths,
                adjYears,
                adjHours,
                adjMinutes,
                adjFilter
            );
            // A non-null dateInfo is returned unchanged, even if its parts are null or empty. The
            // values built above are only used when dateInfo is null, and the result then holds
            // the current defaults, add mode and zero adjustments.
            val dateinfo: ZWDateInfo = dateInfo ?: ZWDateInfo(input, output, adjustment);
            return dateinfo;
        }
    }
}

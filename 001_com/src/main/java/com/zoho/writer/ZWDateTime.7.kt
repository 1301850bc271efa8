package com.zoho.writer

import com.zoho.writer.utils.Utils
import com.zoho.writerkmpthirdparty.icu.DateTimePatternGenerator
import com.zoho.writerkmpthirdparty.icu.TimeZone
import com.zoho.writerkmpthirdparty.icu.ULocale

class ZWDateTime {
    companion object {

        fun migrateMomentFormat(
            format: String
        ): String {
            // The JSON text is parsed into a mutable map, migrated by the map overload, and
            // serialised back to JSON.
            val jsonString = migrateMomentFormat(Utils.jsonStringToMutableMap(format))

            return Utils.mutableMapToJsonString(jsonString)
        }

        fun convertWriterFormatToIcuFormat(formatString: String): String {
            // Longer tokens come first in the alternation so that "EEEE" or "DD" match as one
            // token rather than as repeated shorter ones. Writer uses upper-case D and Y where ICU
            // uses lower-case d and y, because ICU reads D as day-of-year and Y as week-year.
            val possibleCustomDateFormats = "(EEEE|EEE|DD|D|MMMM|MMM|MM|M|YYYY|YY|HH|H|hh|h|mm|ss|zz|z)"
            val customDateRegex = Regex(possibleCustomDateFormats,RegexOption.MULTILINE)

            val dateFormats = customDateRegex.findAll(formatString).toMutableList()

            var customFormatString = formatString

            for (dateFormat in dateFormats) {
                val dateValue = when (dateFormat.value) {
                    "EEEE" -> "EEEE"
                    "EEE" -> "EEE"
                    "DD" -> "dd"
                    "D" -> "d"
                    "MMMM" -> "MMMM"
                    "MMM" -> "MMM"
                    "MM" -> "MM"
                    "M" -> "M"
                    "YYYY" -> "y"
                    "YY" -> "yy"
                    "HH" -> "HH"
                    "H" -> "H"
                    "hh" -> "hh"
                    "h" -> "h"
                    "mm" -> "mm"
                    "ss" -> "ss"
                    "zz" -> "zzzz"
                    "z" -> "z"
                    else -> ""
                }

                if (dateValue != "")
                    // Each matched token is replaced everywhere in the string, not just where it
                    // matched. Tokens mapped to themselves leave the string unchanged. Example:
                    // "DD/MM/YYYY" becomes "dd/MM/y".
                    customFormatString = customFormatString.replace(
                        dateFormat.value,
                        dateValue,
                        ignoreCase = false
                    )

            }
            return customFormatString.toString()
        }

        fun convertICUFormatToWriterFormat(formatString: String): String {
            // This is the reverse of convertWriterFormatToIcuFormat. "a" is matched but falls to
            // the empty branch, so it stays in the result as it is.
            val possibleCustomDateFormats = "(EEEE|EEE|dd|d|MMMM|MMM|MM|M|yy|y|HH|H|hh|h|mm|ss|zzzz|z|a)"
            val customDateRegex = Regex(possibleCustomDateFormats,RegexOption.MULTILINE)

            val dateFormats = customDateRegex.findAll(formatString).toMutableList()

            var customFormatString = formatString

            for (dateFormat in dateFormats) {
                val dateValue = when (dateFormat.value) {
                    "EEEE" -> "EEEE"
                    "EEE" -> "EEE"
                    "dd" -> "DD"
                    "d" -> "D"
                    "MMMM" -> "MMMM"
                    "MMM" -> "MMM"
                    "MM" -> "MM"
                    "M" -> "M"
                    "yy" -> "YY"
                    "y" -> "YYYY"
                    "HH" -> "HH"
                    "H" -> "H"
                    "hh" -> "hh"
                    "h" -> "h"
                    "mm" -> "mm"
                    "ss" -> "ss"
                    "zzzz" -> "zz"
                    "z" -> "z"
                    else -> ""
                }

                if (dateValue != "")
                    customFormatString = customFormatString.replace(
                        dateFormat.value,
                        dateValue,
                        ignoreCase = false
                    )

            }
            return customFormatString.toString()
        }

        /**
         * Replaces every day-period letter 'a' that sits outside single quotes in an ICU pattern.
         * Quoted text is copied unchanged.
         */
        private fun replaceUnquotedA(pattern: String, replacement: String): String {
            val sb = StringBuilder()
            var inQuote = false
            var i = 0

            while (i < pattern.length) {
                val c = pattern[i]
                if (c == '\'') {
                    sb.append(c)
                    // Check for literal quote ('')
                    if (i + 1 < pattern.length && pattern[i + 1] == '\'') {
                        sb.append('\'')
                        i++ // skip next
                    } else {
                        inQuote = !inQuote // toggle quoting mode
                    }
                } else if (c == 'a' && !inQuote) {
                    sb.append(replacement)
                } else {
                    sb.append(c)
                }
                i++
            }

            return sb.toString()
        }

        // Convert from Intl-like format to normal format
        fun intlToNormalFormatConverter(
            format: String,
            locale: String = ULocale.default,
            timezone: String = TimeZone.default
        ): String {
            // The Writer format is turned into ICU skeleton letters, the generator picks the
            // locale's preferred pattern, and the result is mapped back to Writer tokens.
            val format = convertWriterFormatToIcuFormat(format)
            val instance = DateTimePatternGenerator.createInstance(locale)

            var localizedPattern = instance.getBestPatternWithOptions(format)
            // Writer tokens have no day-period letter, so the locale's day-period text is written
            // into the pattern as literal text.
            if(localizedPattern.contains("a")){
                // Format a fixed instant to get the locale's day-period text
                val zwDateTime = ZWDateTime(ZWDateTimeOptions(849160974000.0,timezone = timezone,locale = locale))
                val dayPeriod = zwDateTime.format("a")
                localizedPattern = replaceUnquotedA(localizedPattern,dayPeriod)
            }


            return convertICUFormatToWriterFormat(localizedPattern)
        }

        /**
         * Unlike intlToNormalFormatConverter, this returns the ICU pattern as-is, without mapping
         * it back to Writer tokens.
         */
        fun localizeFormat(format: String, locale: String = DEFAULT_LOCALE): String {
            val format = convertWriterFormatToIcuFormat(format)

            val instance = DateTimePatternGenerator.createInstance(locale)

            val localizedFormat = instance.getBestPatternWithOptions(format)

            return localizedFormat
        }

        object CONSTANTS {

            object INTL_FORMAT {

                object TYPES {
                    const val WEEKDAY = "weekday"
                    const val DAY = "day"
                    const val MONTH = "month"
                    const val YEAR = "year"
                    const val HOUR = "hour"
                    const val MINUTE = "minute"
                    const val SECOND = "second"
                    const val HOUR12 = "hour12"
                    const val HOURCYCLE = "hourCycle"
                    const val TIMEZONE = "timeZone"
                    const val TIMEZONE_NAME = "timeZoneName"
                }

                object VALUES {
                    const val LONG = "long"
                    const val SHORT = "short"
                    const val NARROW = "narrow"
                    const val DIGIT_2 = "2-digit"
                    const val NUMERIC = "numeric"
                    const val H12 = "h12"
                    const val H23 = "h23"
                    const val FALSE = false
                }

            }

            /**
             * These maps turn Intl option values into Writer format tokens.
             */
            object REVERSE_FORMAT {

                val weekday = mapOf(
                    INTL_FORMAT.VALUES.NARROW to "EE",
                    INTL_FORMAT.VALUES.SHORT to "EEE",
                    INTL_FORMAT.VALUES.LONG to "EEEE"
                )

                /**
                 * The values mix Char and String, which is why the map is declared with Any
                 * values.
                 */
                val day: Map<String, Any> = mapOf(
                    INTL_FORMAT.VALUES.NUMERIC to 'D',
                    INTL_FORMAT.VALUES.DIGIT_2 to "DD"
                )

                val month = mapOf(
                    INTL_FORMAT.VALUES.NUMERIC to "M",
                    INTL_FORMAT.VALUES.DIGIT_2 to "MM",
                    INTL_FORMAT.VALUES.SHORT to "MMM",
                    INTL_FORMAT.VALUES.LONG to "MMMM"
                )

                val year = mapOf(
                    INTL_FORMAT.VALUES.DIGIT_2 to "YY",
                    INTL_FORMAT.VALUES.NUMERIC to "YYYY"
                )

                val hour = mapOf(
                    INTL_FORMAT.VALUES.NUMERIC to "h",
                    INTL_FORMAT.VALUES.DIGIT_2 to "hh"
                )

                /**
                 * NUMERIC and DIGIT_2 both give the two-digit token.
                 */
                val minute = mapOf(
                    INTL_FORMAT.VALUES.NUMERIC to "mm",
                    INTL_FORMAT.VALUES.DIGIT_2 to "mm"
                )

                val second = mapOf(
                    INTL_FORMAT.VALUES.NUMERIC to "ss",
                    INTL_FORMAT.VALUES.DIGIT_2 to "ss"
                )

                val timeZoneName = mapOf(
                    INTL_FORMAT.VALUES.SHORT to "z",
                    INTL_FORMAT.VALUES.LONG to "zz"
                )
            }

            const val DEFAULT_ADJUST_MODE = "add"
        }

        object DEFAULT_DATE {
            const val YEAR = 1996
            const val MONTH = 10
            const val DAY = 28
            const val HOUR = 11
            const val MINUTE = 32
            const val SECOND = 54
        }

        /**
         * Every value is in milliseconds. Each product is taken as Int first and then multiplied
         * by 1000.0, so it never overflows Int. Example: YEAR is 365*24*60*60 = 31,536,000, then
         * times 1000.0 = 31,536,000,000.0, which is above the Int maximum of 2,147,483,647.
         */
        object TIME_CONSTANTS {
            const val SECOND = 1000.0
            const val MINUTE = 60 * 1000.0
            const val HOUR = 60 * 60 * 1000.0
            const val DAY = 24 * 60 * 60 * 1000.0
            const val WEEK = 7 * 24 * 60 * 60 * 1000.0
            /**
             * These are fixed lengths. MONTH is always 30 days (2,592,000,000 ms) and YEAR is
             * always 365 days, with no leap day.
             */
            const val MONTH = 30 * 24 * 60 * 60 * 1000.0
            const val YEAR = 365 * 24 * 60 * 60 * 1000.0
            const val SECONDS_45 = 45 * 1000.0
            const val MINUTES_45 = 45 * 60 * 1000.0
            const val HOURS_22 = 22 * 60 * 60 * 1000.0
            const val DAYS_26 = 26 * 24 * 60 * 60 * 1000.0
            const val DAYS_320 = 320 * 24 * 60 * 60 * 1000.0
        }

        /**
         * Each list holds the ten digit characters of one numbering system, taken from consecutive
         * code points. The element at index i is the glyph for digit i.
         */
        object specialNumberingSystemJSON {
            val arab = arrayListOf(
                0x0660.toChar().toString(),
                0x0661.toChar().toString(),
                0x0662.toChar().toString(),
                0x0663.toChar().toString(),
                0x0664.toChar().toString(),
                0x0665.toChar().toString(),
                0x0666.toChar().toString(),
                0x0667.toChar().toString(),
                0x0668.toChar().toString(),
                0x0669.toChar().toString()
            )
            val beng = arrayListOf(
                0x09e6.toChar().toString(),
                0x09e7.toChar().toString(),
                0x09e8.toChar().toString(),
                0x09e9.toChar().toString(),
                0x09ea.toChar().toString(),
                0x09eb.toChar().toString(),
                0x09ec.toChar().toString(),
                0x09ed.toChar().toString(),
                0x09ee.toChar().toString(),
                0x09ef.toChar().toString()
            )
            val arabext = arrayListOf(
                0x06F0.toChar().toString(),
                0x06F1.toChar().toString(),
                0x06F2.toChar().toString(),
                0x06F3.toChar().toString(),
                0x06F4.toChar().toString(),
                0x06F5.toChar().toString(),
                0x06F6.toChar().toString(),
                0x06F7.toChar().toString(),
                0x06F8.toChar().toString(),
                0x06F9.toChar().toString()
            )
            val deva = arrayListOf(
                0x0966.toChar().toString(),
                0x0967.toChar().toString(),
                0x0968.toChar().toString(),
                0x0969.toChar().toString(),
                0x096a.toChar().toString(),
                0x096b.toChar().toString(),
                0x096c.toChar().toString(),
                0x096d.toChar().toString(),
                0x096e.toChar().toString(),
                0x096f.toChar().toString()
            )
        }
    }
}

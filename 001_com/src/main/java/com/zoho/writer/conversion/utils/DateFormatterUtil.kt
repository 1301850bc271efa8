/*
 * Pure string rewrites between date-format pattern styles.
 */
package com.zoho.writer.conversion.utils

import co.touchlab.kermit.Logger

class DateFormatterUtil {
    companion object {
        /**
         * Lowercases every Y and D, drops every z, keeps the rest, and appends " am/pm" if an h
         * remains. For example, "DD/MM/YYYY hh:mm z" becomes "dd/MM/yyyy hh:mm  am/pm". The
         * dd/MM/yyyy default survives only if an exception is thrown, and an empty format returns
         * empty.
         */
        fun getCustomDateFormat(format: String): String {
            var formattedPattern = "dd/MM/yyyy"
            try {

                val stringBuilder = StringBuilder()
                for (currChar in format) {
                    if (currChar == 'Y' || currChar == 'D') {
                        stringBuilder.append(currChar.lowercaseChar())
                    } else if (currChar != 'z') {
                        stringBuilder.append(currChar)
                    }
                }
                formattedPattern = stringBuilder.toString()
                if (formattedPattern.contains("h")) {
                    formattedPattern += " am/pm"
                }

            } catch (e: Exception) {
                Logger.e("Exception in processing custom date Format", e)
            }
            return formattedPattern
        }

        /**
         * E becomes d, so "EEE, MMM d, y h:mm a" turns into "ddd, MMM d, yyyy h:mm am/pm". a, yyy
         * and y are replaced only as whole word-bounded runs, so yy and yyyy stay unchanged.
         */
        fun convertICUPatternToWordPattern(format: String): String {
            // Handle day format of Sunday, Monday etc
            var wordDateFormat = format.replace("E", "d")
            // Handle a format - am/pm
            wordDateFormat = wordDateFormat.replace(Regex("\\ba\\b"), "am/pm")
            // Handle yyy format - yyyy
            wordDateFormat = wordDateFormat.replace(Regex("\\byyy\\b"), "yyyy")
            // Handle y format - yyyy
            wordDateFormat = wordDateFormat.replace(Regex("\\by\\b"), "yyyy")
            return wordDateFormat
        }
    }
}

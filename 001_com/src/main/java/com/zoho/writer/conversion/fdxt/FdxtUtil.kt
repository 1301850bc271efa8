/*
 * Converts color strings and time units.
 */
package com.zoho.writer.conversion.fdxt

object FdxtUtil {

    fun convert12DigitHexColor(color: String): String {
        if (!(color.length == 13 && color.startsWith("#"))) {
            return color
        }

        val rgb = intArrayOf(
            color.substring(1, 5).toInt(16),
            color.substring(5, 9).toInt(16),
            color.substring(9, 13).toInt(16)
        )

        // Each four-digit channel keeps only its high byte, so #FFFF80000000 gives #FF8000;
        // strings not of that form come back unchanged.
        val conventionalHex = rgb.joinToString("") { i ->
            (i shr 8).toString(16).padStart(2, '0')
        }.uppercase()

        return "#$conventionalHex"
    }

    fun secondsToMilliseconds(seconds: Long): Long {
        return seconds * 1000
    }
}

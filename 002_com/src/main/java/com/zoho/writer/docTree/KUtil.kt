/*
 * Stateless helper object whose one working routine turns the current system instant into a
 * calendar date for the time zone named in an auto-field date style.
 */
package com.zoho.writer.docTree

import com.zoho.writer.docTree.nodes.ZWLeaf
import com.zoho.writer.docTree.styles.ZWAutoFieldDateStyle
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

object KUtil {

    fun getNodeContent(start: Int, end: Int): String {
        return ""
    }

    fun getComputedFormatAt(index: Int, type: String, headerType: Int? = null, node: ZWLeaf? = null): Any {
        return object {}
    }

    fun prettyTokens(content: String, lang: String): Array<Any> {
        return arrayOf()
    }

    fun getKtComputedFormatAt(index: Int, type: String, headerType: Int? = null, node: ZWLeaf? = null, source: String?): Any? {
        return object {}
    }

    fun getRawFormatAt(index: Int): Any? {
        return object {}
    }

    fun getDateString(style: ZWAutoFieldDateStyle): String {
        val timeZone = style.date_info.output.timezone
        val format = style.date_info.output.format
        val currentMoment = Clock.System.now()
        // The date comes from the style's time zone, so near midnight it can differ by one day
        // from the UTC date, and TimeZone.of throws for an unknown zone ID.
        val kotlinDate: LocalDate = currentMoment.toLocalDateTime(TimeZone.of(timeZone)).date
        // LocalDate.toString yields the ISO year-month-day form.
        return kotlinDate.toString()
    }
}

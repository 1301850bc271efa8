/*
 * Builds the RTF change-tracking control words for a list of revisions. fillRevisionProperties
 * walks the list and hands each insert or delete to appendMark, each with its own trio of control
 * words. appendMark writes those words through ctrl, asking the caller's authorIndex lambda for an
 * author number and encodeDttm for a packed timestamp. encodeDttm moves epoch milliseconds to the
 * fixed +05:30 offset and splits them into day and time of day with floorDiv. civilFromDays then
 * turns the day count into a calendar date.
 */
package com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers

import com.zoho.writer.conversion.documentConversion.model.value.DCRevision
import com.zoho.writer.conversion.documentConversion.model.value.DCRevisionType

internal class RtfTrackChangePropertyFiller {

    /**
     * Emit RTF change-tracking groups for a DC revision list; empty string
     * when there are none.
     */
    fun fillRevisionProperties(
        revisions: List<DCRevision>,
        authorIndex: (String) -> Int
    ): String {
        if (revisions.isEmpty()) return ""
        val sb = StringBuilder()
        // Revisions are written in list order and groups are joined only by the trailing space of
        // each word, e.g. an insert by author index 3 at epoch 0 gives \revised \revauth3
        // \revdttm73468254 followed by a space.
        for (revision in revisions) {
            when (revision.type) {
                DCRevisionType.INSERT ->
                    appendMark(sb, revision, "revised", "revauth", "revdttm", authorIndex)
                DCRevisionType.DELETE ->
                    appendMark(sb, revision, "deleted", "revauthdel", "revdttmdel", authorIndex)
            }
        }
        return sb.toString()
    }

    private fun appendMark(
        sb: StringBuilder,
        revision: DCRevision,
        flagWord: String,
        authorWord: String,
        dttmWord: String,
        authorIndex: (String) -> Int
    ) {
        ctrl(sb, flagWord, space = true)
        val author = revision.author
        // An empty author name writes no author word and never reaches authorIndex; a null
        // timestamp likewise drops the date word.
        if (author.isNotEmpty()) {
            ctrl(sb, authorWord, param = authorIndex(author), space = true)
        }
        revision.timestampEpochMillis?.let { epochMillis ->
            ctrl(sb, dttmWord, param = encodeDttm(epochMillis), space = true)
        }
    }

    /**
     * The trailing space ends the control word, so following text or digits are not read as part
     * of it or its parameter.
     */
    private fun ctrl(sb: StringBuilder, name: String, param: Int? = null, space: Boolean = false) {
        sb.append('\\').append(name)
        if (param != null) sb.append(param)
        if (space) sb.append(' ')
    }

    /**
     * RTF `\revdttm` encoding, taken in IST (UTC+05:30). Packed bits: 28-20 year
     * (year-1900, valid 1900-2411), bits 19-16 month (1-12), bits 15-11
     * day (1-31), bits 10-6 hour, bits 5-0 minutes. Out
     * of range we emit 0 rather than fail.
     */
    private fun encodeDttm(epochMillis: Long): Int {
        // The offset is added before the floor division so instants before 1970 land on the right
        // day; epoch 0 gives 19800 s, day 0, hour 5, minute 30.
        val seconds = floorDiv(epochMillis + IST_OFFSET_MILLIS, 1000L)
        val days = floorDiv(seconds, SECONDS_PER_DAY)
        val secondsOfDay = seconds - days * SECONDS_PER_DAY
        val hour = (secondsOfDay / 3600).toInt()
        val minute = ((secondsOfDay % 3600) / 60).toInt()
        val (year, month, day) = civilFromDays(days)

        val yearOff = year - 1900
        if (yearOff !in 0..511) return 0
        val monthBits = month and 0xF
        val dayBits = day and 0x1F
        val hourBits = (hour and 0x1F) shl 6
        val minuteBits = minute and 0x3F
        // For 1970-01-01 05:30 the fields are 70, 1, 1, 5 and 30, which pack to 73468254.
        return (yearOff and 0x1FF shl 20) or
                (monthBits shl 16) or
                (dayBits shl 11) or
                hourBits or
                minuteBits
    }

    // Days since 1970-01-01 to a proleptic Gregorian (year, month, day).
    private fun civilFromDays(z: Long): Triple<Int, Int, Int> {
        // Shifts the count so days run from 0000-03-01, putting each leap day at the end of a year
        // within 400-year eras of 146097 days; day 0 traces to year-of-era 369, day-of-year 306,
        // mp 10, hence 1970-01-01.
        val zz = z + 719468L
        val era = floorDiv(zz, 146097L)
        val doe = zz - era * 146097L
        val yoe = (doe - doe / 1460 + doe / 36524 - doe / 146096) / 365
        val y = yoe + era * 400
        val doy = doe - (365 * yoe + yoe / 4 - yoe / 100)
        val mp = (5 * doy + 2) / 153
        val day = (doy - (153 * mp + 2) / 5 + 1).toInt()
        // mp counts months from March, so 10 and 11 are January and February, which belong to the
        // following year.
        val month = (if (mp < 10) mp + 3 else mp - 9).toInt()
        val year = (if (month <= 2) y + 1 else y).toInt()
        return Triple(year, month, day)
    }

    private fun floorDiv(a: Long, b: Long): Long {
        val q = a / b
        // Rounds toward negative infinity where / truncates toward zero: -1 / 1000 gives 0, which
        // is corrected to -1.
        return if ((a xor b) < 0 && q * b != a) q - 1 else q
    }

    private companion object {
        const val SECONDS_PER_DAY = 86400L
        const val IST_OFFSET_MILLIS = 19_800_000L
    }
}

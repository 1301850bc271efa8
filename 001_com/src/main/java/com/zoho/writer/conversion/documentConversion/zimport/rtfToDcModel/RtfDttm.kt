package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

/**
 * Utility for decoding RTF `dttm` date fields.
 *
 * The `dttm` data type packs a date/time into a 32-bit integer:
 *   - bits 0-5   : minute
 *   - bits 6-10  : hour
 *   - bits 11-15 : day
 *   - bits 16-19 : month
 *   - bits 20-28 : year offset from 1900 (e.g. 117 = 2017)
 *
 * The packed value is read as IST (UTC+5:30) local time.
 */
internal object RtfDttm {
    /**
     * 5h30m is 19,800,000 ms.
     */
    private const val IST_OFFSET_MILLIS = 5 * 60 * 60 * 1000L + 30 * 60 * 1000L  // 19800000

    /**
     * Decodes a `dttm` integer to an absolute epoch millisecond timestamp.
     * Returns null if [dttm] is 0 (no timestamp present) or the month/day
     * are out of range.
     */
    fun toEpochMillis(dttm: Int): Long? {
        // Zero means no timestamp is present.
        if (dttm == 0) return null
        val min = dttm and 0x3F
        val hour = (dttm ushr 6) and 0x1F
        val day = (dttm ushr 11) and 0x1F
        val month = (dttm ushr 16) and 0x0F
        // The year field is 9 bits wide, so years run from 1900 to 2411.
        val year = 1900 + ((dttm ushr 20) and 0x1FF)
        // Hour and minute are not range-checked. A day past the end of its month carries into the
        // next month.
        if (month !in 1..12 || day !in 1..31) return null
        val daysSinceEpoch = daysFromCivil(year, month, day)
        // The packed time is IST local time, so subtracting the offset gives UTC. For example,
        // 00:00 local becomes 18:30 UTC on the previous day.
        val localMillis = (daysSinceEpoch * 86400L + hour * 3600L + min * 60L) * 1000L
        return localMillis - IST_OFFSET_MILLIS
    }

    /** Days since 1970-01-01 for a proleptic Gregorian date. */
    private fun daysFromCivil(year: Int, month: Int, day: Int): Long {
        val y = if (month <= 2) year - 1 else year
        val era = (if (y >= 0) y else y - 399) / 400
        val yoe = y - era * 400
        val doy = (153 * (if (month > 2) month - 3 else month + 9) + 2) / 5 + day - 1
        val doe = yoe * 365 + yoe / 4 - yoe / 100 + doy
        return era * 146097L + doe - 719468L
    }
}

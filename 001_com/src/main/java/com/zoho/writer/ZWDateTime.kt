package com.zoho.writer

import com.zoho.writer.docTree.styles.ZWAdjustment
import com.zoho.writer.docTree.styles.ZWAdjustmentMode
import com.zoho.writerkmpthirdparty.icu.Calendar
import com.zoho.writerkmpthirdparty.icu.DateTimePatternGenerator
import com.zoho.writerkmpthirdparty.icu.NumberingSystem
import java.util.Locale
import kotlin.math.roundToLong
import com.zoho.writerkmpthirdparty.icu.CalendarOptions
import com.zoho.writerkmpthirdparty.icu.DateTimeFormat
import com.zoho.writerkmpthirdparty.icu.DateTimeFormatOptions
import com.zoho.writerkmpthirdparty.icu.RelativeDateTimeFormatter
import kotlin.math.ceil
import kotlin.math.floor
import com.zoho.writerkmpthirdparty.icu.TimeZone
import kotlinx.serialization.json.Json
import com.zoho.writer.docTree.styles.ZWDateFilter
import com.zoho.writer.docTree.styles.ZWDateInfo
import com.zoho.writer.docTree.styles.ZWDateInputOutputValue
import com.zoho.writerkmpthirdparty.icu.ULocale
import com.zoho.writer.utils.Utils

/**
 * Holds one instant as a millisecond timestamp plus the locale and time zone used to read it. The
 * options either give a timestamp directly or give a date string and a format to parse; with
 * neither, construction takes the current time. Formatters and field getters read these values,
 * while adjustDate and setTimeStamp replace the timestamp and leave originalUTC at its
 * construction value.
 */
class ZWDateTime (zwdtOption: ZWDateTimeOptions = ZWDateTimeOptions()) {
    /**
     * Milliseconds since the epoch; NaN marks an invalid date, and the formatting, diff and adjust
     * methods then throw Error("Invalid Date").
     */
    private var timeStamp: Double = 0.0
    /**
     * Assigned in init before any method can run; being lateinit, it has no usable value before
     * then.
     */
    private lateinit var _locale: String
    private lateinit var _timezone: String
    /**
     * When true, parseInputDate uses the given format's tokens as the literal ICU pattern instead
     * of asking the pattern generator for a locale-ordered best pattern. init sets it before it
     * parses a date string, because that parse reads it.
     */
    private var _isCustomFormat: Boolean = false
    /**
     * Copy of the timestamp taken at the end of init; adjustDate and setTimeStamp never touch it,
     * so getOriginalUTC still reports the starting instant.
     */
    private var _originalUTC: Double = 0.0


    companion object {
        /**
         * Built-in fallbacks: updateDefaultFormatAndTimezone restores all three when the document
         * language is unsupported, and uses the format when a user format cannot be mapped.
         */
        private const val _defaultDateLocale: String = "en-US"
        private const val _defaultDateTimezone: String = "America/Los_Angeles"
        private const val _defaultDateFormat: String = "DD MM YYYY"

        // Moment.js format -> custom format
        internal var _formatMapping: Map<String, String> = mapOf(
            "h:mm A" to "hh mm",
            "h:mm:ss A" to "hh mm ss",
            "MM/DD/YYYY" to "DD MM YYYY",
            "MMMM D, YYYY" to "DD MMMM YYYY",
            "MMM D, YYYY" to "DD MMM YYYY",
            "MMMM D, YYYY h:mm A" to "DD MMMM YYYY hh mm",
            "MMM D, YYYY h:mm A" to "DD MMM YYYY hh mm",
            "dddd, MMMM D, YYYY h:mm A" to "EEEE DD MMMM YYYY hh mm",
            "ddd, MMM D, YYYY h:mm A" to "EEE DD MMM YYYY hh mm",
            "HH:mm" to "HH mm",
            "HH:mm:ss" to "HH mm ss",
            "DD/MM/YYYY" to "DD MM YYYY",
            "D MMMM YYYY" to "DD MMMM YYYY",
            "D MMM YYYY" to "DD MMM YYYY",
            "D MMMM YYYY HH:mm" to "DD MMMM YYYY HH mm",
            "D MMM YYYY HH:mm" to "DD MMM YYYY HH mm",
            "dddd, D MMMM YYYY HH:mm" to "EEEE DD MMMM YYYY HH mm",
            "ddd, D MMM YYYY HH:mm" to "EEE DD MMM YYYY HH mm"
        )
        /**
         * Custom token formats accepted without conversion: updateDefaultFormatAndTimezone keeps a
         * user format found here, and migrateMomentToIntlFormat returns such a format unchanged.
         * Tokens are separated by spaces; format() lets the locale's best pattern choose the real
         * separators, while customFormat keeps the spaces as written.
         */
        var SUPPORTED_DATE_FORMATS: ArrayList<String> = arrayListOf(
            "DD MM YY",
            "DD MM YYYY",
            "DD MMM YYYY",
            "DD MMMM YYYY",
            "EEE DD MM YYYY",
            "EEE DD MMM YYYY",
            "EEE DD MMM YYYY HH mm",
            "EEE DD MMM YYYY hh mm",
            "EEEE DD MMM YYYY",
            "EEEE DD MMMM YYYY",
            "EEEE DD MMMM YYYY HH mm",
            "EEEE DD MMMM YYYY hh mm",

            "DD MMM YYYY hh mm",
            "DD MMMM YYYY hh mm",
            "DD MM YYYY HH mm ss",
            "DD MMMM YYYY HH mm",
            "DD MMMM YYYY HH mm ss",
            "DD MM YYYY HH mm ss z",
            "DD MMMM YYYY HH mm ss zz",
            "HH mm",
            "HH mm ss",
            "hh mm",
            "hh mm ss"
        )

        /**
         * Shared mutable defaults read by getDateInfo when no date info is given, and by
         * localizeFormat's default argument. They start equal to the built-ins and are rewritten
         * by updateDefaultFormatAndTimezone, so call that first for the user's language, zone and
         * format to take effect.
         */
        var DEFAULT_LOCALE: String = "en-US"

        var DEFAULT_TIMEZONE: String = "America/Los_Angeles"

        var DEFAULT_FORMAT: String = "DD MM YYYY"

        /**
         * Lowercase copy of docLangs, filled on demand and kept index-aligned with it:
         * migrateMomentFormat appends entry i only when the list is shorter than i+1, so a scan
         * that stops early leaves a valid prefix that later scans extend.
         */
        private var docLangsLowCase: ArrayList<String> = arrayListOf()
        private var momentFormats: ArrayList<String> = arrayListOf(
            "LT", "LTS", "L", "LL", "ll", "LLL", "lll", "LLLL", "llll"
        )
        /**
         * Target formats for the per-locale Moment.js lists, read by position: index i here is the
         * custom format for entry i of a locale's list. For example entry 3 of the en-US list,
         * "MMMM D, YYYY", maps to "D MMMM YYYY".
         */
        private var zwdateTimeFormats: ArrayList<String> = arrayListOf(
            "hh mm",
            "hh mm ss",
            "DD MM YYYY",
            "D MMMM YYYY",
            "D MMM YYYY",
            "D MMMM YYYY hh mm",
            "D MMM YYYY hh mm",
            "EEEE D MMMM YYYY hh mm",
            "EEE D MMM YYYY hh mm"
        )
        /**
         * The entries of zwdateTimeFormats that use a single D. migrateMomentToIntlFormat widens
         * each to DD so the result matches a SUPPORTED_DATE_FORMATS entry; for example "D MMM YYYY
         * hh mm" becomes "DD MMM YYYY hh mm".
         */
        private var zwdateTimeFormatsNotInMenu: ArrayList<String> = arrayListOf(
            "D MMMM YYYY",
            "D MMM YYYY",
            "D MMMM YYYY hh mm",
            "D MMM YYYY hh mm",
            "EEEE D MMMM YYYY hh mm",
            "EEE D MMM YYYY hh mm"
        )
//        Locale------------------------------Time & Date Formats
        private var supportedMomentLocaleFormats: Map<String, ArrayList<String>> = mapOf(
            "af" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D MMMM YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "sq" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D MMMM YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "ar" to arrayListOf(
                "HH:mm", "HH:mm:ss", "D\\u200FM\\u200FYYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "ar-DZ" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "ar-KW" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "ar-LY" to arrayListOf(
                "HH:mm", "HH:mm:ss", "D\\u200FM\\u200FYYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "ar-MA" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "ar-SA" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "ar-TN" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "hy-AM" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD.MM.YYYY", "D MMMM YYYY \u0569.", "D MMM YYYY \u0569.", "D MMMM YYYY \u0569., HH:mm", "D MMM YYYY \u0569., HH:mm", "dddd, D MMMM YYYY \u0569., HH:mm", "ddd, D MMM YYYY \u0569., HH:mm"
            ),
            "az" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD.MM.YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D MMMM YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "eu" to arrayListOf(
                "HH:mm", "HH:mm:ss", "YYYY-MM-DD", "YYYY[ko] MMMM[ren] D[a]", "YYYY[ko] MMM D[a]", "YYYY[ko] MMMM[ren] D[a] HH:mm", "YYYY[ko] MMM D[a] HH:mm", "dddd, YYYY[ko] MMMM[ren] D[a] HH:mm", "ddd, YYYY[ko] MMM D[a] HH:mm"
            ),
            "be" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD.MM.YYYY", "D MMMM YYYY \u0433.", "D MMM YYYY \u0433.", "D MMMM YYYY \u0433., HH:mm", "D MMM YYYY \u0433., HH:mm", "dddd, D MMMM YYYY \u0433., HH:mm", "ddd, D MMM YYYY \u0433., HH:mm"
            ),
            "bn" to arrayListOf(
                "A h:mm \u09b8\u09ae\u09df", "A h:mm:ss \u09b8\u09ae\u09df", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY, A h:mm \u09b8\u09ae\u09df", "D MMM YYYY, A h:mm \u09b8\u09ae\u09df", "dddd, D MMMM YYYY, A h:mm \u09b8\u09ae\u09df", "ddd, D MMM YYYY, A h:mm \u09b8\u09ae\u09df"
            ),
            "bs" to arrayListOf(
                "H:mm", "H:mm:ss", "DD.MM.YYYY", "D. MMMM YYYY", "D. MMM YYYY", "D. MMMM YYYY H:mm", "D. MMM YYYY H:mm", "dddd, D. MMMM YYYY H:mm", "ddd, D. MMM YYYY H:mm"
            ),
            "br" to arrayListOf(
                "h[e]mm A", "h[e]mm:ss A", "DD/MM/YYYY", "D [a viz] MMMM YYYY", "D [a viz] MMM YYYY", "D [a viz] MMMM YYYY h[e]mm A", "D [a viz] MMM YYYY h[e]mm A", "dddd, D [a viz] MMMM YYYY h[e]mm A", "ddd, D [a viz] MMM YYYY h[e]mm A"
            ),
            "bg" to arrayListOf(
                "H:mm", "H:mm:ss", "D.MM.YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY H:mm", "D MMM YYYY H:mm", "dddd, D MMMM YYYY H:mm", "ddd, D MMM YYYY H:mm"
            ),
            "my" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "ca" to arrayListOf(
                "H:mm", "H:mm:ss", "DD/MM/YYYY", "D MMMM [de] YYYY", "D MMM YYYY", "D MMMM [de] YYYY [a les] H:mm", "D MMM YYYY, H:mm", "dddd D MMMM [de] YYYY [a les] H:mm", "ddd D MMM YYYY, H:mm"
            ),
            "tzm" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "tzm-LATN" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "zh-HANS" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "zh-HK" to arrayListOf(
                "HH:mm", "HH:mm:ss", "YYYY/MM/DD", "YYYY\u5e74M\u6708D\u65e5", "YYYY\u5e74M\u6708D\u65e5", "YYYY\u5e74M\u6708D\u65e5 HH:mm", "YYYY\u5e74M\u6708D\u65e5 HH:mm", "YYYY\u5e74M\u6708D\u65e5dddd HH:mm", "YYYY\u5e74M\u6708D\u65e5dddd HH:mm"
            ),
            "zh-TW" to arrayListOf(
                "HH:mm", "HH:mm:ss", "YYYY/MM/DD", "YYYY\u5e74M\u6708D\u65e5", "YYYY\u5e74M\u6708D\u65e5", "YYYY\u5e74M\u6708D\u65e5 HH:mm", "YYYY\u5e74M\u6708D\u65e5 HH:mm", "YYYY\u5e74M\u6708D\u65e5dddd HH:mm", "YYYY\u5e74M\u6708D\u65e5dddd HH:mm"
            ),
            "cv" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD-MM-YYYY", "YYYY [\u04ab\u0443\u043b\u0445\u0438] MMMM [\u0443\u0439\u04d1\u0445\u04d7\u043d] D[-\u043c\u04d7\u0448\u04d7]", "YYYY [\u04ab\u0443\u043b\u0445\u0438] MMM [\u0443\u0439\u04d1\u0445\u04d7\u043d] D[-\u043c\u04d7\u0448\u04d7]", "YYYY [\u04ab\u0443\u043b\u0445\u0438] MMMM [\u0443\u0439\u04d1\u0445\u04d7\u043d] D[-\u043c\u04d7\u0448\u04d7), HH:mm", "YYYY [\u04ab\u0443\u043b\u0445\u0438] MMM [\u0443\u0439\u04d1\u0445\u04d7\u043d] D[-\u043c\u04d7\u0448\u04d7), HH:mm", "dddd, YYYY [\u04ab\u0443\u043b\u0445\u0438] MMMM [\u0443\u0439\u04d1\u0445\u04d7\u043d] D[-\u043c\u04d7\u0448\u04d7), HH:mm", "ddd, YYYY [\u04ab\u0443\u043b\u0445\u0438] MMM [\u0443\u0439\u04d1\u0445\u04d7\u043d] D[-\u043c\u04d7\u0448\u04d7), HH:mm"
            ),
            "hr" to arrayListOf(
                "H:mm", "H:mm:ss", "DD.MM.YYYY", "D. MMMM YYYY", "D. MMM YYYY", "D. MMMM YYYY H:mm", "D. MMM YYYY H:mm", "dddd, D. MMMM YYYY H:mm", "ddd, D. MMM YYYY H:mm"
            ),
            "cs" to arrayListOf(
                "H:mm", "H:mm:ss", "DD.MM.YYYY", "D. MMMM YYYY", "D. MMM YYYY", "D. MMMM YYYY H:mm", "D. MMM YYYY H:mm", "dddd D. MMMM YYYY H:mm", "ddd D. MMM YYYY H:mm"
            ),
            "da" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD.MM.YYYY", "D. MMMM YYYY", "D. MMM YYYY", "D. MMMM YYYY HH:mm", "D. MMM YYYY HH:mm", "dddd [d.] D. MMMM YYYY [kl.] HH:mm", "ddd [d.] D. MMM YYYY [kl.] HH:mm"
            ),
            "nl" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD-MM-YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "nl-BE" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "en-US" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "en-AU" to arrayListOf(
                "h:mm A", "h:mm:ss A", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY h:mm A", "D MMM YYYY h:mm A", "dddd, D MMMM YYYY h:mm A", "ddd, D MMM YYYY h:mm A"
            ),
            "en-CA" to arrayListOf(
                "h:mm A", "h:mm:ss A", "YYYY-MM-DD", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "en-IE" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD-MM-YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "en-IL" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D MMMM YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "en-NZ" to arrayListOf(
                "h:mm A", "h:mm:ss A", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY h:mm A", "D MMM YYYY h:mm A", "dddd, D MMMM YYYY h:mm A", "ddd, D MMM YYYY h:mm A"
            ),
            "en-SG" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "en-GB" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D MMMM YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "en-ZA" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "eo" to arrayListOf(
                "HH:mm", "HH:mm:ss", "YYYY-MM-DD", "D[-a de] MMMM, YYYY", "D[-a de] MMM, YYYY", "D[-a de] MMMM, YYYY HH:mm", "D[-a de] MMM, YYYY HH:mm", "dddd, [la] D[-a de] MMMM, YYYY HH:mm", "ddd, [la] D[-a de] MMM, YYYY HH:mm"
            ),
            "et" to arrayListOf(
                "H:mm", "H:mm:ss", "DD.MM.YYYY", "D. MMMM YYYY", "D. MMM YYYY", "D. MMMM YYYY H:mm", "D. MMM YYYY H:mm", "dddd, D. MMMM YYYY H:mm", "ddd, D. MMM YYYY H:mm"
            ),
            "fo" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D. MMMM, YYYY HH:mm", "ddd D. MMM, YYYY HH:mm"
            ),
            "fa" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D MMMM YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "fj" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "fi" to arrayListOf(
                "HH.mm", "HH.mm.ss", "DD.MM.YYYY", "Do MMMM[ta] YYYY", "Do MMM YYYY", "Do MMMM[ta] YYYY, [klo] HH.mm", "Do MMM YYYY, [klo] HH.mm", "dddd, Do MMMM[ta] YYYY, [klo] HH.mm", "ddd, Do MMM YYYY, [klo] HH.mm"
            ),
            "fr" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "fr-CA" to arrayListOf(
                "HH:mm", "HH:mm:ss", "YYYY-MM-DD", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "fr-CH" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD.MM.YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "fy" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD-MM-YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "gl-ES" to arrayListOf(
                "H:mm", "H:mm:ss", "DD/MM/YYYY", "D [de] MMMM [de] YYYY", "D [de] MMM [de] YYYY", "D [de] MMMM [de] YYYY H:mm", "D [de] MMM [de] YYYY H:mm", "dddd, D [de] MMMM [de] YYYY H:mm", "ddd, D [de] MMM [de] YYYY H:mm"
            ),
            "ka" to arrayListOf(
                "h:mm A", "h:mm:ss A", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY h:mm A", "D MMM YYYY h:mm A", "dddd, D MMMM YYYY h:mm A", "ddd, D MMM YYYY h:mm A"
            ),
            "de" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD.MM.YYYY", "D. MMMM YYYY", "D. MMM YYYY", "D. MMMM YYYY HH:mm", "D. MMM YYYY HH:mm", "dddd, D. MMMM YYYY HH:mm", "ddd, D. MMM YYYY HH:mm"
            ),
            "de-AT" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD.MM.YYYY", "D. MMMM YYYY", "D. MMM YYYY", "D. MMMM YYYY HH:mm", "D. MMM YYYY HH:mm", "dddd, D. MMMM YYYY HH:mm", "ddd, D. MMM YYYY HH:mm"
            ),
            "de-CH" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD.MM.YYYY", "D. MMMM YYYY", "D. MMM YYYY", "D. MMMM YYYY HH:mm", "D. MMM YYYY HH:mm", "dddd, D. MMMM YYYY HH:mm", "ddd, D. MMM YYYY HH:mm"
            ),
            "el" to arrayListOf(
                "h:mm A", "h:mm:ss A", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY h:mm A", "D MMM YYYY h:mm A", "dddd, D MMMM YYYY h:mm A", "ddd, D MMM YYYY h:mm A"
            ),
            "gu" to arrayListOf(
                "A h:mm \u0ab5\u0abe\u0a97\u0acd\u0aaf\u0ac7", "A h:mm:ss \u0ab5\u0abe\u0a97\u0acd\u0aaf\u0ac7", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY, A h:mm \u0ab5\u0abe\u0a97\u0acd\u0aaf\u0ac7", "D MMM YYYY, A h:mm \u0ab5\u0abe\u0a97\u0acd\u0aaf\u0ac7", "dddd, D MMMM YYYY, A h:mm \u0ab5\u0abe\u0a97\u0acd\u0aaf\u0ac7", "ddd, D MMM YYYY, A h:mm \u0ab5\u0abe\u0a97\u0acd\u0aaf\u0ac7"
            ),
            "he" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D [\u05d1]MMMM YYYY", "D MMM YYYY", "D [\u05d1]MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D [\u05d1]MMMM YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "hi" to arrayListOf(
                "A h:mm \u092c\u091c\u0947", "A h:mm:ss \u092c\u091c\u0947", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY, A h:mm \u092c\u091c\u0947", "D MMM YYYY, A h:mm \u092c\u091c\u0947", "dddd, D MMMM YYYY, A h:mm \u092c\u091c\u0947", "ddd, D MMM YYYY, A h:mm \u092c\u091c\u0947"
            ),
            "hu" to arrayListOf(
                "H:mm", "H:mm:ss", "YYYY.MM.DD.", "YYYY. MMMM D.", "YYYY. MMM D.", "YYYY. MMMM D. H:mm", "YYYY. MMM D. H:mm", "YYYY. MMMM D., dddd H:mm", "YYYY. MMM D., ddd H:mm"
            ),
            "is" to arrayListOf(
                "H:mm", "H:mm:ss", "DD.MM.YYYY", "D. MMMM YYYY", "D. MMM YYYY", "D. MMMM YYYY [kl.] H:mm", "D. MMM YYYY [kl.] H:mm", "dddd, D. MMMM YYYY [kl.] H:mm", "ddd, D. MMM YYYY [kl.] H:mm"
            ),
            "id" to arrayListOf(
                "HH.mm", "HH.mm.ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY [pukul] HH.mm", "D MMM YYYY [pukul] HH.mm", "dddd, D MMMM YYYY [pukul] HH.mm", "ddd, D MMM YYYY [pukul] HH.mm"
            ),
            "ga" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "it" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "it-CH" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "ja-JP" to arrayListOf(
                "HH:mm", "HH:mm:ss", "YYYY/MM/DD", "YYYY\u5e74M\u6708D\u65e5", "YYYY\u5e74M\u6708D\u65e5", "YYYY\u5e74M\u6708D\u65e5 HH:mm", "YYYY\u5e74M\u6708D\u65e5 HH:mm", "YYYY\u5e74M\u6708D\u65e5 dddd HH:mm", "YYYY\u5e74M\u6708D\u65e5(ddd) HH:mm"
            ),
            "jv" to arrayListOf(
                "HH.mm", "HH.mm.ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY [pukul] HH.mm", "D MMM YYYY [pukul] HH.mm", "dddd, D MMMM YYYY [pukul] HH.mm", "ddd, D MMM YYYY [pukul] HH.mm"
            ),
            "kn" to arrayListOf(
                "A h:mm", "A h:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY, A h:mm", "D MMM YYYY, A h:mm", "dddd, D MMMM YYYY, A h:mm", "ddd, D MMM YYYY, A h:mm"
            ),
            "kk" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD.MM.YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D MMMM YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "km" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D MMMM YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "rw" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "kok" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "ko" to arrayListOf(
                "A h:mm", "A h:mm:ss", "YYYY.MM.DD.", "YYYY\ub144 MMMM D\uc77c", "YYYY\ub144 MMMM D\uc77c", "YYYY\ub144 MMMM D\uc77c A h:mm", "YYYY\ub144 MMMM D\uc77c A h:mm", "YYYY\ub144 MMMM D\uc77c dddd A h:mm", "YYYY\ub144 MMMM D\uc77c dddd A h:mm"
            ),
            "ku" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "ky" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD.MM.YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D MMMM YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "lo" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "\u0ea7\u0eb1\u0e99dddd D MMMM YYYY HH:mm", "\u0ea7\u0eb1\u0e99ddd D MMM YYYY HH:mm"
            ),
            "la" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "lv" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD.MM.YYYY.", "YYYY. [gada] D. MMMM", "YYYY. [gada] D. MMM", "YYYY. [gada] D. MMMM, HH:mm", "YYYY. [gada] D. MMM, HH:mm", "YYYY. [gada] D. MMMM, dddd, HH:mm", "YYYY. [gada] D. MMM, ddd, HH:mm"
            ),
            "lt" to arrayListOf(
                "HH:mm", "HH:mm:ss", "YYYY-MM-DD", "YYYY [m.] MMMM D [d.]", "YYYY [m.] MMMM D [d.]", "YYYY [m.] MMMM D [d.), HH:mm [val.]", "YYYY [m.] MMMM D [d.), HH:mm [val.]", "YYYY [m.] MMMM D [d.), dddd, HH:mm [val.]", "YYYY [m.] MMMM D [d.), ddd, HH:mm [val.]"
            ),
            "lb" to arrayListOf(
                "H:mm [Auer]", "H:mm:ss [Auer]", "DD.MM.YYYY", "D. MMMM YYYY", "D. MMM YYYY", "D. MMMM YYYY H:mm [Auer]", "D. MMM YYYY H:mm [Auer]", "dddd, D. MMMM YYYY H:mm [Auer]", "ddd, D. MMM YYYY H:mm [Auer]"
            ),
            "mk" to arrayListOf(
                "H:mm", "H:mm:ss", "D.MM.YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY H:mm", "D MMM YYYY H:mm", "dddd, D MMMM YYYY H:mm", "ddd, D MMM YYYY H:mm"
            ),
            "ms" to arrayListOf(
                "HH.mm", "HH.mm.ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY [pukul] HH.mm", "D MMM YYYY [pukul] HH.mm", "dddd, D MMMM YYYY [pukul] HH.mm", "ddd, D MMM YYYY [pukul] HH.mm"
            ),
            "ml" to arrayListOf(
                "A h:mm -\u0d28\u0d41", "A h:mm:ss -\u0d28\u0d41", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY, A h:mm -\u0d28\u0d41", "D MMM YYYY, A h:mm -\u0d28\u0d41", "dddd, D MMMM YYYY, A h:mm -\u0d28\u0d41", "ddd, D MMM YYYY, A h:mm -\u0d28\u0d41"
            ),
            "dv" to arrayListOf(
                "HH:mm", "HH:mm:ss", "D/M/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "mt" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D MMMM YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "mi" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY [i] HH:mm", "D MMM YYYY [i] HH:mm", "dddd, D MMMM YYYY [i] HH:mm", "ddd, D MMM YYYY [i] HH:mm"
            ),
            "mr" to arrayListOf(
                "A h:mm \u0935\u093e\u091c\u0924\u093e", "A h:mm:ss \u0935\u093e\u091c\u0924\u093e", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY, A h:mm \u0935\u093e\u091c\u0924\u093e", "D MMM YYYY, A h:mm \u0935\u093e\u091c\u0924\u093e", "dddd, D MMMM YYYY, A h:mm \u0935\u093e\u091c\u0924\u093e", "ddd, D MMM YYYY, A h:mm \u0935\u093e\u091c\u0924\u093e"
            ),
            "mn" to arrayListOf(
                "HH:mm", "HH:mm:ss", "YYYY-MM-DD", "YYYY \u043e\u043d\u044b MMMM\u044b\u043d D", "YYYY \u043e\u043d\u044b MMM\u044b\u043d D", "YYYY \u043e\u043d\u044b MMMM\u044b\u043d D HH:mm", "YYYY \u043e\u043d\u044b MMM\u044b\u043d D HH:mm", "dddd, YYYY \u043e\u043d\u044b MMMM\u044b\u043d D HH:mm", "ddd, YYYY \u043e\u043d\u044b MMM\u044b\u043d D HH:mm"
            ),
            "cnr" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "ne" to arrayListOf(
                "A\u0915\u094b h:mm \u092c\u091c\u0947", "A\u0915\u094b h:mm:ss \u092c\u091c\u0947", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY, A\u0915\u094b h:mm \u092c\u091c\u0947", "D MMM YYYY, A\u0915\u094b h:mm \u092c\u091c\u0947", "dddd, D MMMM YYYY, A\u0915\u094b h:mm \u092c\u091c\u0947", "ddd, D MMM YYYY, A\u0915\u094b h:mm \u092c\u091c\u0947"
            ),
            "se" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD.MM.YYYY", "MMMM D. [b.] YYYY", "MMM D. [b.] YYYY", "MMMM D. [b.] YYYY [ti.] HH:mm", "MMM D. [b.] YYYY [ti.] HH:mm", "dddd, MMMM D. [b.] YYYY [ti.] HH:mm", "ddd, MMM D. [b.] YYYY [ti.] HH:mm"
            ),
            "nb-NO" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD.MM.YYYY", "D. MMMM YYYY", "D. MMM YYYY", "D. MMMM YYYY [kl.] HH:mm", "D. MMM YYYY [kl.] HH:mm", "dddd D. MMMM YYYY [kl.] HH:mm", "ddd D. MMM YYYY [kl.] HH:mm"
            ),
            "nn-NO" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD.MM.YYYY", "D. MMMM YYYY", "D. MMM YYYY", "D. MMMM YYYY [kl.] H:mm", "D. MMM YYYY [kl.] H:mm", "dddd D. MMMM YYYY [kl.] HH:mm", "ddd D. MMM YYYY [kl.] HH:mm"
            ),
            "pl" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD.MM.YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D MMMM YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "pt" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D [de] MMMM [de] YYYY", "D [de] MMM [de] YYYY", "D [de] MMMM [de] YYYY HH:mm", "D [de] MMM [de] YYYY HH:mm", "dddd, D [de] MMMM [de] YYYY HH:mm", "ddd, D [de] MMM [de] YYYY HH:mm"
            ),
            "pt-BR" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D [de] MMMM [de] YYYY", "D [de] MMM [de] YYYY", "D [de] MMMM [de] YYYY [\u00e0s] HH:mm", "D [de] MMM [de] YYYY [\u00e0s] HH:mm", "dddd, D [de] MMMM [de] YYYY [\u00e0s] HH:mm", "ddd, D [de] MMM [de] YYYY [\u00e0s] HH:mm"
            ),
            "pa" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "qu" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "ro" to arrayListOf(
                "H:mm", "H:mm:ss", "DD.MM.YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY H:mm", "D MMM YYYY H:mm", "dddd, D MMMM YYYY H:mm", "ddd, D MMM YYYY H:mm"
            ),
            "ru" to arrayListOf(
                "H:mm", "H:mm:ss", "DD.MM.YYYY", "D MMMM YYYY \u0433.", "D MMM YYYY \u0433.", "D MMMM YYYY \u0433., H:mm", "D MMM YYYY \u0433., H:mm", "dddd, D MMMM YYYY \u0433., H:mm", "ddd, D MMM YYYY \u0433., H:mm"
            ),
            "gd-GB" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D MMMM YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "sr" to arrayListOf(
                "H:mm", "H:mm:ss", "DD.MM.YYYY", "D. MMMM YYYY", "D. MMM YYYY", "D. MMMM YYYY H:mm", "D. MMM YYYY H:mm", "dddd, D. MMMM YYYY H:mm", "ddd, D. MMM YYYY H:mm"
            ),
            "sr-Cyrl" to arrayListOf(
                "H:mm", "H:mm:ss", "DD.MM.YYYY", "D. MMMM YYYY", "D. MMM YYYY", "D. MMMM YYYY H:mm", "D. MMM YYYY H:mm", "dddd, D. MMMM YYYY H:mm", "ddd, D. MMM YYYY H:mm"
            ),
            "ss" to arrayListOf(
                "h:mm A", "h:mm:ss A", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY h:mm A", "D MMM YYYY h:mm A", "dddd, D MMMM YYYY h:mm A", "ddd, D MMM YYYY h:mm A"
            ),
            "sd" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd\u060c D MMMM YYYY HH:mm", "ddd\u060c D MMM YYYY HH:mm"
            ),
            "si" to arrayListOf(
                "a h:mm", "a h:mm:ss", "YYYY/MM/DD", "YYYY MMMM D", "YYYY MMM D", "YYYY MMMM D, a h:mm", "YYYY MMM D, a h:mm", "YYYY MMMM D [\u0dc0\u0dd0\u0db1\u0dd2] dddd, a h:mm:ss", "YYYY MMM D [\u0dc0\u0dd0\u0db1\u0dd2] ddd, a h:mm:ss"
            ),
            "sk" to arrayListOf(
                "H:mm", "H:mm:ss", "DD.MM.YYYY", "D. MMMM YYYY", "D. MMM YYYY", "D. MMMM YYYY H:mm", "D. MMM YYYY H:mm", "dddd D. MMMM YYYY H:mm", "ddd D. MMM YYYY H:mm"
            ),
            "sl" to arrayListOf(
                "H:mm", "H:mm:ss", "DD.MM.YYYY", "D. MMMM YYYY", "D. MMM YYYY", "D. MMMM YYYY H:mm", "D. MMM YYYY H:mm", "dddd, D. MMMM YYYY H:mm", "ddd, D. MMM YYYY H:mm"
            ),
            "es" to arrayListOf(
                "H:mm", "H:mm:ss", "DD/MM/YYYY", "D [de] MMMM [de] YYYY", "D [de] MMM [de] YYYY", "D [de] MMMM [de] YYYY H:mm", "D [de] MMM [de] YYYY H:mm", "dddd, D [de] MMMM [de] YYYY H:mm", "ddd, D [de] MMM [de] YYYY H:mm"
            ),
            "es-DO" to arrayListOf(
                "h:mm A", "h:mm:ss A", "DD/MM/YYYY", "D [de] MMMM [de] YYYY", "D [de] MMM [de] YYYY", "D [de] MMMM [de] YYYY h:mm A", "D [de] MMM [de] YYYY h:mm A", "dddd, D [de] MMMM [de] YYYY h:mm A", "ddd, D [de] MMM [de] YYYY h:mm A"
            ),
            "es-US" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM [de] D [de] YYYY", "MMM [de] D [de] YYYY", "MMMM [de] D [de] YYYY h:mm A", "MMM [de] D [de] YYYY h:mm A", "dddd, MMMM [de] D [de] YYYY h:mm A", "ddd, MMM [de] D [de] YYYY h:mm A"
            ),
            "sw-KE" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD.MM.YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D MMMM YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "sv-SE" to arrayListOf(
                "HH:mm", "HH:mm:ss", "YYYY-MM-DD", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY [kl.] HH:mm", "D MMM YYYY HH:mm", "dddd D MMMM YYYY [kl.] HH:mm", "ddd D MMM YYYY HH:mm"
            ),
            "tl" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "tg" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D MMMM YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "tzl" to arrayListOf(
                "HH.mm", "HH.mm.ss", "DD.MM.YYYY", "D. MMMM [dallas] YYYY", "D. MMM [dallas] YYYY", "D. MMMM [dallas] YYYY HH.mm", "D. MMM [dallas] YYYY HH.mm", "dddd, [li] D. MMMM [dallas] YYYY HH.mm", "ddd, [li] D. MMM [dallas] YYYY HH.mm"
            ),
            "ta" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY, HH:mm", "D MMM YYYY, HH:mm", "dddd, D MMMM YYYY, HH:mm", "ddd, D MMM YYYY, HH:mm"
            ),
            "te" to arrayListOf(
                "A h:mm", "A h:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY, A h:mm", "D MMM YYYY, A h:mm", "dddd, D MMMM YYYY, A h:mm", "ddd, D MMM YYYY, A h:mm"
            ),
            "tet" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D MMMM YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "th" to arrayListOf(
                "H:mm", "H:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY \u0e40\u0e27\u0e25\u0e32 H:mm", "D MMM YYYY \u0e40\u0e27\u0e25\u0e32 H:mm", "\u0e27\u0e31\u0e19dddd\u0e17\u0e35\u0e48 D MMMM YYYY \u0e40\u0e27\u0e25\u0e32 H:mm", "\u0e27\u0e31\u0e19ddd\u0e17\u0e35\u0e48 D MMM YYYY \u0e40\u0e27\u0e25\u0e32 H:mm"
            ),
            "bo" to arrayListOf(
                "A h:mm", "A h:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY, A h:mm", "D MMM YYYY, A h:mm", "dddd, D MMMM YYYY, A h:mm", "ddd, D MMM YYYY, A h:mm"
            ),
            "uk-UA" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD.MM.YYYY", "D MMMM YYYY \u0440.", "D MMM YYYY \u0440.", "D MMMM YYYY \u0440., HH:mm", "D MMM YYYY \u0440., HH:mm", "dddd, D MMMM YYYY \u0440., HH:mm", "ddd, D MMM YYYY \u0440., HH:mm"
            ),
            "ur-IN" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd\u060c D MMMM YYYY HH:mm", "ddd\u060c D MMM YYYY HH:mm"
            ),
            "ug" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "uz" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "D MMMM YYYY, dddd HH:mm", "D MMM YYYY, ddd HH:mm"
            ),
            "ve-ZA" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "vi" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM [n\u0103m] YYYY", "D MMM YYYY", "D MMMM [n\u0103m] YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D MMMM [n\u0103m] YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "cy" to arrayListOf(
                "HH:mm", "HH:mm:ss", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY HH:mm", "D MMM YYYY HH:mm", "dddd, D MMMM YYYY HH:mm", "ddd, D MMM YYYY HH:mm"
            ),
            "xh" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            ),
            "yo" to arrayListOf(
                "h:mm A", "h:mm:ss A", "DD/MM/YYYY", "D MMMM YYYY", "D MMM YYYY", "D MMMM YYYY h:mm A", "D MMM YYYY h:mm A", "dddd, D MMMM YYYY h:mm A", "ddd, D MMM YYYY h:mm A"
            ),
            "zu" to arrayListOf(
                "h:mm A", "h:mm:ss A", "MM/DD/YYYY", "MMMM D, YYYY", "MMM D, YYYY", "MMMM D, YYYY h:mm A", "MMM D, YYYY h:mm A", "dddd, MMMM D, YYYY h:mm A", "ddd, MMM D, YYYY h:mm A"
            )
        )

        /**
         * Token alternation listing longer tokens before their prefixes, so "DD" or "MMMM" is
         * matched whole instead of as repeated single letters.
         */
        private var possibleCustomDateFormats: String = "(EEEE|EEE|DD|D|MMMM|MMM|MM|M|YYYY|YY|HH|H|hh|h|mm|ss|zz|z)"
        private var customDateRegex: Regex = Regex(possibleCustomDateFormats, RegexOption.MULTILINE)
        /**
         * Locales whose parsed numbers go through the digit tables in specialNumberingSystemJSON
         * instead of having ASCII digit runs extracted.
         */
        private var specialNumberingSystemLocales: ArrayList<String> = arrayListOf("ar-KW", "ar-SA", "bn", "fa", "mr")
        /**
         * Matches runs of ASCII digits; used to read numbers out of formatted month text or parsed
         * values.
         */
        private var onlyNumReg: Regex = Regex("[0-9]+")
        private var buddhistCalenderLocales: ArrayList<String> = arrayListOf("th")
        /**
         * Language codes with their proper casing. migrateMomentFormat compares a stored locale
         * against lowercase copies of these to get the cased form back, so "en-gb" becomes
         * "en-GB".
         */
        private var docLangs: ArrayList<String> =  arrayListOf(
            "af", "sq", "am", "ar", "ar-AE", "ar-BH", "ar-DZ",
            "ar-EG", "ar-KW", "ar-LY", "ar-MA", "ar-SA", "ar-TN",
            "ar-QA", "hy-AM", "az", "eu", "be", "bn", "bn-BD",
            "bs", "br", "bg", "my", "ca", "tzm", "tzm-LATN",
            "zh-HANS", "zh-HK", "zh-TW", "cv", "hr", "cs", "da",
            "nl", "nl-BE", "en-US", "en-AU", "en-CA", "en-IN",
            "en-IE", "en-IL", "en-NZ", "en-SG", "en-GB", "en-ZA",
            "eo", "et", "fo", "fa", "fj", "fi", "fr", "fr-CA",
            "fr-CH", "fy", "gl-ES", "ka", "de", "de-AT", "de-CH", "el",
            "gu", "he", "hi", "hu", "is", "id", "ga", "it", "it-CH",
            "ja-JP", "jv", "kn", "kk", "km", "rw", "kok", "ko",
            "ku", "ky", "lo", "la", "lv", "lt", "lb", "mk", "ms",
            "ml", "dv", "mt", "mi", "mr", "mn", "cnr", "ne", "se",
            "ns-ZA", "nb-NO", "nn-NO", "oc-FR", "or", "pl", "pt", "pt-BR",
            "pa", "qu", "ro", "ru", "gd-GB", "sr", "sr-Cyrl", "ss", "sd", "si", "sk", "sl",
            "es", "es-CL", "es-CO", "es-DO", "es-EC", "es-MX", "es-NI", "es-PE",
            "es-PR", "es-UY", "es-US", "es-AR", "es-BO", "es-CR", "es-CU", "es-GT",
            "es-HN", "es-PA", "es-PH", "es-PY", "es-SV", "es-VE", "sw-KE", "sv-SE",
            "tl", "tg", "tzl", "ta", "te", "tet", "th", "bo", "ts", "tn-ZA", "tr",
            "uk-UA", "ur-IN", "ug", "uz", "ve-ZA", "vi", "cy", "xh", "yo", "zu"
        )
        /**
         * Recomputes the three shared defaults from the document language, the user's time zone
         * and the user's date format. The zone must appear in the language's zone list, otherwise
         * the first listed zone is used. The format must be a supported custom format; otherwise
         * it is mapped from Moment.js through _formatMapping, and failing that the built-in format
         * is used.
         */
        fun updateDefaultFormatAndTimezone() {
            val locale = DocLocaleHandler.getLanguage();
            // An unsupported language keeps the built-in defaults and returns early.
            if (!DocLocaleHandler.isSupportedLanguage(locale)) {
                DEFAULT_LOCALE = _defaultDateLocale;
                DEFAULT_TIMEZONE = _defaultDateTimezone;
                DEFAULT_FORMAT = _defaultDateFormat;
                return
            }
            val languageDetails: ZWLanguageData? = ZWLanguages.zwLanguages.get(locale);
            var timezones: List<String> = languageDetails?.timezones ?: emptyList()
            // A language with no zones gets a fixed three-zone list whose second entry is whatever
            // DEFAULT_TIMEZONE held before this call, so the user's zone can still match the
            // previously chosen one.
            if (timezones.isEmpty()) {
                timezones = mutableListOf(
                    "America/Los_Angeles",
                    DEFAULT_TIMEZONE,
                    "Europe/Madrid"
                );
            }
            val userTimeZone = DocLocaleHandler.getTimezone();
            DEFAULT_LOCALE = locale;
            // Example: with a zone list that does not contain the user's zone, the first zone in
            // the list becomes the default; a listed user zone is kept as it is.
            DEFAULT_TIMEZONE = if (timezones.contains(userTimeZone)) userTimeZone else timezones[0];
            var userDateFormat = DocLocaleHandler.getDateFormat()
            // Example: "MM/DD/YYYY" is not a supported custom format, so _formatMapping turns it
            // into "DD MM YYYY"; a string with no mapping falls back to the built-in format.
            if (!SUPPORTED_DATE_FORMATS.contains(userDateFormat)) {
                userDateFormat = _formatMapping.get(userDateFormat) ?: _defaultDateFormat;
            }

            // An empty result also falls back to the built-in format, so DEFAULT_FORMAT is never
            // left empty by this method.
            DEFAULT_FORMAT = if (userDateFormat.isNullOrEmpty()) _defaultDateFormat else userDateFormat;
        }

        /**
         * A newly created calendar instance holds the current moment, so each call returns a fresh
         * reading in UTC milliseconds.
         */
        fun getCurrentTimeInMillis(): Double {
            val c: Calendar = Calendar.createInstance();
            return c.getUTCMillis();
        }

        fun getDefaultTimeZone(): String {
            val timeZone = TimeZone.getDefault();
            // An empty zone id from the platform is replaced by the built-in default zone.
            return if (timeZone == "") "America/Los_Angeles" else timeZone;
        }

        fun getDefaultLocale(): String {
            val locale = ULocale.getDefault();
            // An empty platform locale falls back to "en-US".
            return if (locale == "") "en-US" else locale;
        }

        /**
         * Counts the calendar days from the earlier instant to the later one and splits them into
         * weekend and weekday counts. Both are truncated to midnight, then the earlier calendar
         * steps forward one day at a time; each landing day is counted, so the start day is
         * excluded and the end day included. Example: from a Friday to the next Monday the steps
         * land on Saturday, Sunday and Monday, giving days 3, weekends 2, weekdays 1. Equal days
         * give all zeros.
         */
        fun calculateDaysWeekendsBetween(date1: Double, date2: Double): Map<String, Int> {
            val dateIns1 = Calendar.createInstance();
            val dateIns2 = Calendar.createInstance();
            // Argument order does not matter: the smaller timestamp always goes into dateIns1.
            if (date1 <= date2) {
                dateIns1.setUTCMillis(date1);
                dateIns2.setUTCMillis(date2);
            } else {
                dateIns1.setUTCMillis(date2);
                dateIns2.setUTCMillis(date1);
            }

            // Zeroing the clock fields makes the loop compare whole days. Without it, a start at
            // 09:00 and an end at 10:00 three days later would step a fourth time and count one
            // extra day.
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
            // The loop runs once per day in the range, so its cost grows with the span between the
            // dates.
            while (dateIns1.getLocalTime() < dateIns2.getLocalTime()) {
                dateIns1.add(Calendar.UCalendarDateFields.UCAL_DATE.value, 1);
                totalDaysCount++;
                // ICU numbers weekdays from Sunday as 1 to Saturday as 7, so these two values are
                // the weekend days.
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

        /**
         * Returns the given date info unchanged whenever it is non-null. Only a null argument
         * produces a new object: input and output use DEFAULT_FORMAT, DEFAULT_LOCALE and
         * DEFAULT_TIMEZONE with empty custom formats, and the adjustment adds nothing, in add mode
         * with ZWDateFilter(false, "").
         */
        fun getDateInfo(dateInfo: ZWDateInfo? = null): ZWDateInfo {
            val customInputFormat = dateInfo?.input?.custom_format ?: "";
            // takeIf turns an empty string into null so it falls back like a missing value; these
            // values are used only when the input section itself is absent.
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

            // Defaults for a missing adjustment: every amount is zero, the mode is add and the
            // exclusion filter is off.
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
            val dateinfo: ZWDateInfo = dateInfo ?: ZWDateInfo(input, output, adjustment);
            return dateinfo;
        }
        /**
         * Renders a date value through a date info. The value is a millisecond string; an empty
         * string or anything that is not a number means now, and "datemerged" is a special marker.
         * A format named "custom" switches to the stored custom_format string. The instant is
         * built in the input zone and locale, adjusted, then formatted with the output settings.
         */
        fun getDateStringFromDateInfo(dateValue: String, dateInfo:ZWDateInfo) : String {

         var currentDateTime = if(dateValue == "") Calendar.now else (dateValue.toDoubleOrNull() ?: Calendar.now);
      
         val dateInput: ZWDateInputOutputValue = dateInfo.getInput();
         val dateOutput: ZWDateInputOutputValue = dateInfo.getOutput();
         val dateAdjustment: ZWAdjustment = dateInfo.getAdjustment();
      
         var inputFormat: String ?= dateInput.getFormat();
         var isCustomFormat: Boolean = false;
          // The literal name "custom" selects the stored custom_format string as the input
          // pattern.
          if ("custom".equals(inputFormat)) {
              inputFormat = dateInput.getCustom_format();
              isCustomFormat = true;
          }
         val inputLocale: String = dateInput.getLocale();
         val inputTimeZone: String = dateInput.getTimezone()
      
         var outputFormat: String? = dateOutput.getFormat()
         var isCustomOutputFormat: Boolean = false
          // Same selection for the output side; isCustomOutputFormat later picks customFormat
          // instead of format.
          if ("custom".equals(outputFormat)) {
              outputFormat = dateOutput.getCustom_format();
              isCustomOutputFormat = true
          }
      
         val outputLocale: String = dateOutput.getLocale()
        val outputTimeZone: String = dateOutput.getTimezone()
        var outputDate: String = ""
       
        try {
              // For "datemerged", the current moment is printed as day/month/year and parsed back
              // with the same literal pattern, which leaves the start of that day in the input
              // zone. The true flag makes parseInputDate use that exact pattern, so the parse
              // matches the text customFormat produced.
              if ("datemerged".equals(dateValue)) {
                  isCustomFormat = true
                  inputFormat = "DD/MM/YYYY"
                  // A fresh instance on the current time; only its zone, locale and custom-format
                  // flag are set.
                  val dateMerged = ZWDateTime(ZWDateTimeOptions(null, inputTimeZone, null, inputLocale, null, true))
                  val formattedDate = dateMerged.customFormat(inputFormat, inputLocale, inputTimeZone)
                  currentDateTime = dateMerged.parseInputDate(formattedDate, inputFormat, inputLocale, inputTimeZone)
              }
              val dateObj = ZWDateTime(ZWDateTimeOptions(currentDateTime, inputTimeZone, null, inputLocale, null, isCustomFormat))
              dateObj.adjustDate(dateAdjustment)
              // Custom output copies literal text around the tokens, while a preset output lets
              // the locale's best pattern choose field order and separators.
              outputDate = if (isCustomOutputFormat)
                  dateObj.customFormat(outputFormat ?: "", outputLocale, outputTimeZone)
              else
                  dateObj.format(outputFormat ?: "", outputLocale, outputTimeZone)
        } catch (err : Error) {
            return "Invalid Date"
        }
        return outputDate
    }

    /**
     * Decodes a JSON date info leniently, ignoring unknown keys, then renders it with the overload
     * above; malformed JSON throws from decodeFromString before any date work starts.
     */
    fun getDateStringFromDateInfo(dateValue: String, dateInfoJson:String) : String {
        val json = Json {
            isLenient = true
            ignoreUnknownKeys = true
            encodeDefaults = true
        };
        var zwDateInfo = json.decodeFromString<ZWDateInfo>(dateInfoJson);
        return getDateStringFromDateInfo(dateValue, zwDateInfo)
    }

    fun getUserLocaleFormatAndTz() : Any {
        return object {}
    }

    /**
     * Returns date info as JSON. Null or empty input yields the default info from getDateInfo;
     * otherwise the decoded value is encoded again. encodeDefaults makes fields missing from the
     * input appear in the output with their default values.
     */
    fun getDateInfoJs(dateInfoJsonStr:String?) : String {
    
        var json = Json {
            isLenient = true
            ignoreUnknownKeys = true
            encodeDefaults = true
        };
        return if (dateInfoJsonStr.isNullOrEmpty()) {
            json.encodeToString(ZWDateInfo.serializer(), getDateInfo(null));
        } else {
            var dateInfo = json.decodeFromString<ZWDateInfo>(dateInfoJsonStr);
            json.encodeToString(ZWDateInfo.serializer(), getDateInfo(dateInfo));
        }
    }

    /**
     * Builds a custom format from a Moment.js-style string. It tests for each token anywhere in
     * the string and appends the matching custom token in a fixed order: weekday, day, month,
     * year, hour, minute, second, zone. Input order, separators and literal text are dropped.
     * Example: "dddd, MMMM D, YYYY h:mm A" gives "EEEE D MMMM YYYY h mm". Longer tokens are tested
     * first in each group, so "dddd" is not reported as "d".
     */
    private fun migrateToDateFormat (mnmtDateFmt:String) : String {
        var dateFormat = "";
        if (mnmtDateFmt.indexOf("dddd") != -1) {
            dateFormat += "EEEE ";
        } else if (mnmtDateFmt.indexOf("ddd") != -1) {
            dateFormat += "EEE ";
        } else if (mnmtDateFmt.indexOf("dd") != -1) {
            dateFormat += "EE ";
        } else if (mnmtDateFmt.indexOf("d") != -1) {
            dateFormat += "E ";
        }

        if (mnmtDateFmt.indexOf("DD") != -1) {
            dateFormat += "DD ";
        } else if (mnmtDateFmt.indexOf("D") != -1) {
            dateFormat += "D ";
        }

        if (mnmtDateFmt.indexOf("MMMM") != -1) {
            dateFormat += "MMMM ";
        } else if (mnmtDateFmt.indexOf("MMM") != -1) {
            dateFormat += "MMM ";
        } else if (mnmtDateFmt.indexOf("MM") != -1) {
            dateFormat += "MM ";
        } else if (mnmtDateFmt.indexOf("M") != -1) {
            dateFormat += "M ";
        }

        // Upper-case and lower-case year letters both count.
        if (mnmtDateFmt.indexOf("YYYY") != -1||mnmtDateFmt.indexOf("yyyy") != -1) {
            dateFormat += "YYYY ";
        } else if (mnmtDateFmt.indexOf("YY") != -1||mnmtDateFmt.indexOf("yy") != -1) {
            dateFormat += "YY ";
        }

        // Both 24-hour and 12-hour hours are first written as lower-case hh or h; the step after
        // the zone check turns hh back into HH.
        if (mnmtDateFmt.indexOf("HH") != -1 || mnmtDateFmt.indexOf("hh") != -1) {
            dateFormat += "hh ";
        } else if (mnmtDateFmt.indexOf("H") != -1 || mnmtDateFmt.indexOf("h") != -1) {
            dateFormat += "h ";
        }

        // Because each test searches the whole string, a lower-case m or s inside literal text,
        // such as a bracketed word, also adds a minute or second token.
        if (mnmtDateFmt.indexOf("mm") != -1) {
            dateFormat += "mm ";
        } else if (mnmtDateFmt.indexOf("m") != -1) {
            dateFormat += "m ";
        }

        if (mnmtDateFmt.indexOf("ss") != -1) {
            dateFormat += "ss ";
        } else if (mnmtDateFmt.indexOf("s") != -1) {
            dateFormat += "s ";
        }

        if (mnmtDateFmt.indexOf("ZZ") != -1||mnmtDateFmt.indexOf("zz") != -1) {
            dateFormat += "zz ";
        } else if (mnmtDateFmt.indexOf("Z") != -1||mnmtDateFmt.indexOf("z") != -1) {
            dateFormat += "z ";
        }
        // Only a two-letter HH switches to 24-hour tokens, and a lone H stays as h. Example:
        // "HH:mm" first yields "hh mm ", which becomes "HH mm ".
        if (mnmtDateFmt.indexOf("HH") != -1 ) {
            dateFormat = dateFormat.replace("hh", "HH");
        }
        // Each token was appended with a trailing space, so trimming removes the last one; a
        // string with no recognised letters gives an empty format.
        dateFormat = dateFormat.trim();

        return dateFormat;
    }

    /**
     * Returns a supported custom format unchanged. Otherwise it looks the Moment.js pattern up in
     * the locale's list, falling back to en-US, and takes the custom format at the same position,
     * or converts it token by token when it is not listed. Null arguments default to "DD MM YYYY"
     * and "en-US". Example: "MMMM D, YYYY" is index 3 for en-US, maps to "D MMMM YYYY", and is
     * widened to "DD MMMM YYYY".
     */
    fun migrateMomentToIntlFormat (mnmtDateFormat:String?, locale:String?) : String {
        val momentDateFormat = mnmtDateFormat ?: "DD MM YYYY";
        val local = locale ?: "en-US";

        if(SUPPORTED_DATE_FORMATS.contains(momentDateFormat)) {
            return momentDateFormat
        }
        else {
            var dateFormat = "";
            var momentLocaleFormats = supportedMomentLocaleFormats.get(local);
            if(momentLocaleFormats == null) {
                momentLocaleFormats = supportedMomentLocaleFormats.get("en-US")
            }

    		// -1 stands for both a missing list and a pattern that is not in the list, and both
    		// lead to the token-by-token path.
    		val momentLocaleFormatIdx = momentLocaleFormats?.indexOf(momentDateFormat) ?: -1;

            if (momentLocaleFormatIdx != -1)
               dateFormat = zwdateTimeFormats.get(momentLocaleFormatIdx);	
            else    
               dateFormat = migrateToDateFormat(ZWDate.getMomentFormat(momentDateFormat));	
    			
    		// String.replace swaps every D, and each menu-only format has exactly one, so the
    		// result has a single DD.
    		if (zwdateTimeFormatsNotInMenu.contains(dateFormat))
    			dateFormat = dateFormat.replace("D", "DD"); 
    
            return dateFormat
        }
    }

    /**
     * Migrates a stored field map from a Moment.js pattern to a date_info description, editing the
     * map in place and returning it. Maps whose ffInfo already has date_info, or that already
     * carry date_info, return early. The locale comes from ffInfo.locale or from a case-matched
     * top-level locale, the zone from EditorProps.timeZone, and the format from datefmt or
     * ffInfo.format. Input and output get identical settings with an empty custom format and a
     * default adjustment.
     */
    fun migrateMomentFormat(format: MutableMap<String,Any?>, timezone:String = "America/Los_Angeles") : MutableMap<String,Any?> {
     
        // Values are cast without checks: ffInfo must be a MutableMap, and datefmt later must be a
        // String, otherwise the cast throws ClassCastException.
        if(format.get("ffInfo") != null) {
           val ffInfo = format.get("ffInfo") as MutableMap<*,*>;
           if(ffInfo.get("date_info") != null) {
              return format;
           }
        }
    
        // isauto is set to 1 only when neither isauto nor ffInfo exists.
        if (((format.get("isauto") == null) && (format.get("ffInfo") == null))) {
          format.put("isauto", 1);
        }
            
        // A missing val or an empty-string val is replaced with the current time in milliseconds;
        // any other value, including non-string ones, is kept.
        if(format.get("val") != null) {
            val value = format.get("val");
            if(value is String && value.isEmpty()) {
               format.put("val", currentTimeInMillis);
            }
        }
        else {
            format.put("val", currentTimeInMillis);
        }

        // This return comes after isauto and val are filled in, so a map that already has
        // date_info still gains those two keys.
        if(format.get("date_info") != null) {
           return format
        }
    
        var dateFormat: String;
        var locale = "en-US";
        var customDateFormat: String = "";
        var isCustomDateFormat = false;
        var ffInfoMap: MutableMap<*, *>? = format.get("ffInfo") as MutableMap<*,*>?;
    
        // ffInfo.locale is taken as stored, with no case matching. A top-level locale must equal a
        // lowercased docLangs entry to be used; otherwise "en-US" stays.
        if (ffInfoMap != null && ffInfoMap.get("locale") != null) {
            locale = ffInfoMap.get("locale") as String? ?: "";
        } else if (format.containsKey("locale")) {
            // The scan also fills docLangsLowCase up to the matching index, so later calls reuse
            // the lowercase copies instead of lowercasing again.
            val langsLen = docLangs.size;
            for (i in 0 until langsLen) {
                if (i >= docLangsLowCase.size) {
                    docLangsLowCase.add(docLangs.get(i).lowercase());
                }
                if ((docLangsLowCase.get(i)) == format.get("locale") ) {
                   locale = docLangs.get(i);
                   break;
                }
            }
        }
    
        var timezone: String = EditorProps.timeZone
        // The literal text "null" counts as a missing zone, as does an empty string.
        if(timezone == "null" || timezone.isEmpty())
        {
           timezone = "America/Los_Angeles";
        }

        var momentLocaleFormats = supportedMomentLocaleFormats.get(locale)
        if(momentLocaleFormats == null) {
            momentLocaleFormats = supportedMomentLocaleFormats.get("en-US") ?: ArrayList()
        }

        val datefmt = (format.get("datefmt") ?: ffInfoMap?.get("format"))
    
        // A datefmt found in the locale's list maps by position to zwdateTimeFormats; any other
        // pattern is rebuilt by migrateToDateFormat. Unlike migrateMomentToIntlFormat, single-D
        // results are not widened to DD. Example: for "de", "DD.MM.YYYY" is entry 2 and becomes
        // "DD MM YYYY".
        if(datefmt != null) {
           val momentLocaleFmtIdx = momentLocaleFormats.indexOf(datefmt);
           if(momentLocaleFmtIdx != -1){
              dateFormat = zwdateTimeFormats.get(momentLocaleFmtIdx);
           }else {
    		     dateFormat = migrateToDateFormat(ZWDate.getMomentFormat(datefmt as String));	
           }
        }
        else{
           dateFormat = "DD MM YYYY";
        }
          
        // The Moment.js keys are removed, so the map no longer carries both descriptions.
        format.remove("datefmt");
        format.remove("locale");

        var json = Json {
            ignoreUnknownKeys = true
            isLenient = true
            encodeDefaults = true
        };
    
        // Input and output use the same locale, zone and format, and the custom format stays empty
        // because migrated formats are never custom.
        var inputInfo = ZWDateInputOutputValue(locale, timezone, dateFormat, customDateFormat);
        var outputInfo = ZWDateInputOutputValue(locale, timezone, dateFormat, customDateFormat);
        var adjustment = ZWAdjustment();
        var dateInfo = ZWDateInfo(inputInfo, outputInfo, adjustment);
        val newDateInfo = json.encodeToString(ZWDateInfo.serializer(), dateInfo);

        // With ffInfo, the date info is stored inside it as a JSON string. Without it, the string
        // goes through KorLibsJson.parse, and a non-null result is stored under the top-level
        // date_info key, so the two layouts hold different value types.
        if(format.get("ffInfo") != null) {
          if (format.get("ffInfo") != null) {
            val ffinfo = format.get("ffInfo") as MutableMap<String, Any?>;
            ffinfo?.put("date_info", newDateInfo);
          }
        }else {
           val o2 = KorLibsJson.parse(newDateInfo);
           if(o2 != null) {
             format.put("date_info", o2);
           }
        }
        return format;
        
    }

        /**
         * String form of the migration: converts JSON text to a mutable map, runs the map version
         * on it and encodes the result back to JSON text.
         */
        fun migrateMomentFormat(
            format: String
        ): String {
            val jsonString = migrateMomentFormat(Utils.jsonStringToMutableMap(format))

            return Utils.mutableMapToJsonString(jsonString as Map<String, Any>)
        }

        /**
         * Translates custom tokens to ICU pattern letters: DD becomes dd, D becomes d, YYYY
         * becomes y, YY becomes yy and zz becomes zzzz, while the other tokens keep their letters.
         * Each match replaces every occurrence of its text in the working string, so "DD MMM YYYY"
         * becomes "dd MMM y". Literal text passes through, and any letters in it that form a token
         * are converted too.
         */
        fun convertWriterFormatToIcuFormat(formatString: String): String {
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
                    customFormatString = customFormatString.replace(
                        dateFormat.value,
                        dateValue,
                        ignoreCase = false
                    )

            }
            return customFormatString
        }

        /**
         * Reverse of convertWriterFormatToIcuFormat for patterns produced by ICU: dd and d become
         * DD and D, y becomes YYYY, yy becomes YY and zzzz becomes zz. ICU letters without a
         * mapping, such as a, K, L or c, are left as they are. Example: "d MMM y" becomes "D MMM
         * YYYY".
         */
        fun convertICUFormatToWriterFormat(formatString: String): String {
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
            return customFormatString
        }

        /**
         * Replaces each unquoted a, the ICU day-period letter, with the given text and copies
         * quoted literals as they are. A single quote toggles quoting, while two quotes in a row
         * are an escaped quote and leave the mode unchanged. Example: "h:mm a" with "PM" gives
         * "h:mm PM", and "h 'a' a" gives "h 'a' PM".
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
            // Gives the locale's preferred arrangement of a custom format, still in custom tokens.
            // The tokens become ICU letters, the pattern generator reorders them and adds the
            // locale's separators and literals, a day-period letter is replaced by literal text,
            // and the pattern is converted back to custom tokens.
            val format = convertWriterFormatToIcuFormat(format)
            val instance = DateTimePatternGenerator.createInstance(locale)

            var localizedPattern = instance.getBestPatternWithOptions(format)
            // contains also sees a quoted a, but replaceUnquotedA only replaces unquoted ones.
            if(localizedPattern.contains("a")){
                // Format a fixed instant to get the locale's day-period text
                val zwDateTime = ZWDateTime(ZWDateTimeOptions(849160974000.0,timeZone = timezone,locale = locale))
                val dayPeriod = zwDateTime.format("a")
                localizedPattern = replaceUnquotedA(localizedPattern,dayPeriod)
            }


            return convertICUFormatToWriterFormat(localizedPattern)
        }

        /**
         * Returns the ICU pattern itself, not custom tokens; getLocaleFormattedFormat converts it
         * back. The locale defaults to whatever DEFAULT_LOCALE holds at call time.
         */
        fun localizeFormat(format: String, locale: String = DEFAULT_LOCALE): String {
            val format = convertWriterFormatToIcuFormat(format)

            val instance = DateTimePatternGenerator.createInstance(locale)

            val localizedFormat = instance.getBestPatternWithOptions(format)

            return localizedFormat
        }

        object CONSTANTS {

            /**
             * Option names and values in the form the JavaScript Intl.DateTimeFormat API uses.
             */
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
             * Maps Intl option values back to custom tokens for each field. For day, numeric maps
             * to the Char 'D' and 2-digit to a String, hence its Map<String, Any> type. Minute and
             * second give two-digit tokens for both values, and hour yields only 12-hour tokens.
             */
            object REVERSE_FORMAT {

                val weekday = mapOf(
                    INTL_FORMAT.VALUES.NARROW to "EE",
                    INTL_FORMAT.VALUES.SHORT to "EEE",
                    INTL_FORMAT.VALUES.LONG to "EEEE"
                )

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

            /**
             * Matches the mode name that parseAddSubDataFromInfo treats as adding; any other mode
             * name negates the amounts.
             */
            const val DEFAULT_ADJUST_MODE = "add"
        }

        /**
         * Fixed date-time field values; getNumericMonth passes the same year, day and clock values
         * to Calendar.set.
         */
        object DEFAULT_DATE {
            const val YEAR = 1996
            const val MONTH = 10
            const val DAY = 28
            const val HOUR = 11
            const val MINUTE = 32
            const val SECOND = 54
        }

        /**
         * Durations in milliseconds; MONTH is a flat 30 days and YEAR a flat 365 days.
         * getFromNowTime uses the same values written as literals, for example 2592000000 equals
         * MONTH and 31536000000 equals YEAR.
         */
        object TIME_CONSTANTS {
            const val SECOND = 1000.0
            const val MINUTE = 60 * 1000.0
            const val HOUR = 60 * 60 * 1000.0
            const val DAY = 24 * 60 * 60 * 1000.0
            const val WEEK = 7 * 24 * 60 * 60 * 1000.0
            const val MONTH = 30 * 24 * 60 * 60 * 1000.0
            const val YEAR = 365 * 24 * 60 * 60 * 1000.0
            const val SECONDS_45 = 45 * 1000.0
            const val MINUTES_45 = 45 * 60 * 1000.0
            const val HOURS_22 = 22 * 60 * 60 * 1000.0
            const val DAYS_26 = 26 * 24 * 60 * 60 * 1000.0
            const val DAYS_320 = 320 * 24 * 60 * 60 * 1000.0
        }

        /**
         * Ten single-character strings per numbering system, named after ICU numbering-system
         * names; convertStringToNumber uses a character's position in its list as the digit value.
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
    
    // Property and getter forms of the members above, as the callers name them.
    @get:JvmName("currentTimeInMillis_") val currentTimeInMillis get() = getCurrentTimeInMillis()
    /**
     * Each of these properties calls its function again on every read and caches nothing, so
     * currentTimeInMillis gives a new reading on each access and a changed platform default is
     * seen at once.
     */
    @get:JvmName("defaultLocale_") val defaultLocale get() = getDefaultLocale()
    @get:JvmName("defaultTimeZone_") val defaultTimeZone get() = getDefaultTimeZone()
}
    /**
     * Order matters here: locale, zone and _isCustomFormat are set before parsing, because
     * createUTC and parseInputDate read them. A date string is parsed only when both it and its
     * format are non-null; otherwise the given timestamp is used, or the current time when that is
     * null too.
     */
    init {

        _locale = zwdtOption.locale ?: ZWDateTime.defaultLocale
        _timezone = zwdtOption.timeZone ?: ZWDateTime.defaultTimeZone
        _isCustomFormat = zwdtOption.isCustomFormat ?: false

        if(zwdtOption.dateString != null && zwdtOption.dateFormatString != null) {
            timeStamp = createUTC(zwdtOption.dateString, zwdtOption.dateFormatString, _locale, _timezone)
        } else {
            timeStamp = zwdtOption.timeStamp ?: ZWDateTime.currentTimeInMillis
        }

        // Recorded once, so getOriginalUTC reports the constructed instant even after adjustDate
        // or setTimeStamp.
        _originalUTC = timeStamp


    }

    /**
     * Empty date or format strings mean the current time. A parse that fails with an Error is
     * rethrown unchanged.
     */
    private fun createUTC(
        date: String,
        dateFormatString: String,
        locale: String,
        timezone: String
    ): Double {
        var utc = 0.0
        try {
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

    /**
     * Each field getter below works the same way: choose an ICU skeleton from the requested style,
     * let the locale's pattern generator expand it, which can add locale text or reorder fields,
     * and format the instant in the given locale and zone. For the day, "numeric" uses d, and
     * "2-digit" or any unknown style uses dd.
     */
    private fun getDayName(dateObj: Double, locale: String, timeZone: String, dayType:String): String {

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

        // Unknown styles use the four-letter year skeleton, the same as "numeric".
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
        // is12Hour chooses h or hh over H or HH; an unknown style gives HH even when 12-hour
        // output was asked for. The best pattern for a 12-hour skeleton can include the day
        // period, which getHours removes unless asked to keep it.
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

        // ICU's minute letter is lower-case m: "numeric" gives m, and any other style gives mm.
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
        // Same style rule as minutes, with s and ss.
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
        // Styles map numeric to M, 2-digit to MM and short to MMM; any other value, including
        // "long", gives MMMM.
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
        // Only "short" gives the abbreviated EEE skeleton; every other value gives the full EEEE.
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
        // "short" gives the z skeleton, and any other value gives the long zzzz form.
        var pattern =   if(timeZoneNameType == "short") {
            "z"
        } else {
            "zzzz"
        }
        val patternGen = DateTimePatternGenerator.createInstance(locale)
        pattern = patternGen.getBestPatternWithOptions(pattern)
        return icuFormattedString(dateObj, locale, timeZone, pattern)
    }

    /**
     * Formats the ICU day-period letter on its own, without the pattern generator.
     */
    private fun getDayPeriodName(dateObj: Double, locale: String, timeZone: String): String {
        val pattern = "a"
        return icuFormattedString(dateObj, locale, timeZone, pattern)
    }

    /**
     * Turns month text into a month number. For ja-JP, zh-TW, zh-HK, ko and vi, and for zh-HANS
     * short months, the first digit run is read and 1 is subtracted, so "3" gives 2. Otherwise it
     * formats one instant for each loop value, uppercases each name, and returns the position of
     * the uppercased input in that list, or -1 when nothing matches.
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
                return shortFormMatch.value.toInt() - 1
            }
        }

        for(month: Int in 1..12) {
            val date = Calendar.createInstance();
            date.set(1996, month, 28, 11, 32, 54);
            monthList.add(getMonthName(date.getUTCMillis(), locale, timeZone, monthType).uppercase(Locale.ROOT))
        }
        return monthList.indexOf(monthString.uppercase(Locale.ROOT))
    }

    /**
     * Left-pads single digits with one zero: 7 gives "07" and 12 gives "12".
     */
    private fun makeAs2Digit(number1: Int): String {
        return if(number1 > 9) number1.toString() else "0"+number1;
    }

    /**
     * Returns ICU's numbering-system name for the locale, such as arab, deva or latn; the name
     * selects a digit table in convertStringToNumber.
     */
    private fun getNumberingSystemForLocale(locale: String):String {
        val numSystem = NumberingSystem.createInstance(locale);
        return numSystem.getName();
    }

    /**
     * Looks up each character's position in the locale's digit table and joins the positions as
     * decimal text before parsing it. A character missing from the table adds "-1", and a
     * numbering system outside the four tables gives an empty table, so such input can make toInt
     * throw NumberFormatException.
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

    /**
     * Special-numbering locales go through the digit tables. Other locales keep only ASCII digit
     * runs and join them, so "12a34" gives 1234. Text with no ASCII digits leaves an empty string,
     * and toInt then throws NumberFormatException.
     */
    private fun convertParsedValueToInteger(dateString: String, locale: String): Int {
        if(specialNumberingSystemLocales.contains(locale)) {
            return convertStringToNumber(dateString, locale);
        } else {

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

    /**
     * Each of these wrappers passes one ICU field to calcDMY.
     */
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
     * Truncates both instants to midnight in the calendar's default zone, then asks ICU how many
     * units of the field separate them; the result is positive when date2 is later. Because the
     * clock fields are zeroed, hour, minute and second differences count only whole days, so
     * instants two days apart give 48 for hours.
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
     * Counts whole months from the earlier cal2 to the later cal1: full months across the year
     * gap, plus one more once cal1's day of month has reached cal2's. ICU months are zero-based.
     * Example: month 10, day 20 of one year to month 2, day 15 of the next gives yearDiff 0 and
     * remaining 2 + 12 - 11 = 3; since 15 < 20 the result stays 3.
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
            var yearDiff = year1 - year2 - 1

            var remainingMonths = (month1 + (12 - (month2 + 1)))

            monthDiff = yearDiff*12 + remainingMonths;

        } else {
            // Within one year the partial month is added back below when the day has been
            // reached.
            monthDiff = month1 - month2 - 1;
        }

        // Count one more month when the first date's day is not before the second date's day
        if (day1 >= day2) {
            monthDiff++
        }

        // Same-year example: month 4, day 20 against month 1, day 10 gives 4 - 1 - 1 = 2, then 3
        // because 20 >= 10.
        return monthDiff;
    }

    /**
     * Signed difference of date1 minus date2 in the given unit. A later date2 is handled by
     * swapping the arguments and negating the result, so the branches below can assume date1 >=
     * date2. Years and months use calendar months in this instance's zone, days compare local
     * midnights, and weeks, hours and minutes floor the raw millisecond gap. Any other unit throws
     * IllegalArgumentException.
     */
    fun diffElements(date1: Double, date2: Double, unit: String): Int {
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
                // Integer division truncates, so 23 months give 1 year.
                return yearDiff / 12;
            }
            "months" -> return calcJsMonthDiff(cal1, cal2)
            "weeks" -> {
                val diffMs = date1 - date2
                // Flooring the raw gap means 13.9 days count as 1 week.
                return kotlin.math.floor(diffMs / (1000 * 60 * 60 * 24 * 7)).toInt()
            }
            "days" -> {
                // Zeroing the clock fields in the instance zone makes the result count
                // calendar-day boundaries: 23:00 one day to 01:00 the next gives 1.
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
                // Seconds are rounded to two decimals before truncating: a gap of 1999.996 ms
                // becomes 2.00 and then 2, while 1994 ms becomes 1.99 and then 1.
                return (((diffMs / 1000) * 100).roundToLong() / 100.0).toInt()
            }
            else -> throw IllegalArgumentException("Unsupported unit: $unit")
        }
    }

    /**
     * Routes a unit name to diffElements. Weeks here divide the day count by 7.0 and keep the
     * fraction, which diff then truncates: 13 days give 1.857, then 1. An unknown or empty unit
     * returns the raw millisecond gap.
     */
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
                return date1 - date2;
            }
        }
    }
    /**
     * Uses one fixed ICU pattern of hour, minutes and day period for every locale; the locale
     * supplies the day-period text and digits.
     */
    private fun getFormattedTimeWithMeridian(date: Double, locale: String, timeZone: String): String {
        val pattern = "h:mm a"
        return icuFormattedString(date, locale, timeZone, pattern)
    }

    /**
     * Copies the adjustment with every amount negated when the mode's name is not "add", so later
     * code can always add. Example: subtracting 3 days and 1 month becomes -3 days and -1 month.
     * The filter is carried over unchanged.
     */
    private  fun parseAddSubDataFromInfo(adjustInfo: ZWAdjustment): ZWAdjustment {
        val outAddSub: ZWAdjustmentMode = adjustInfo.mode;
        var year: Int = adjustInfo.years;
        var month: Int = adjustInfo.months;
        var date: Int = adjustInfo.days;
        var hour: Int = adjustInfo.hours;
        var minute: Int = adjustInfo.minutes;

        if (outAddSub.name != "add") {
            year = -year;
            month = -month;
            date = -date;
            hour = -hour;
            minute = -minute;
        }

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

    /**
     * Moves the date one day at a time, daysToAdjust times, in the adjust direction, and after
     * each step jumps over the excluded block if it landed inside it. Excluding weekends: when
     * adding, Sunday moves 1 and Saturday 2 days on, to Monday; when subtracting, Sunday moves 2
     * and Saturday 1 day back, to Friday. Excluding weekdays, adding lands on the next Saturday
     * and subtracting on the previous Sunday. A count of zero or less leaves the date unchanged.
     */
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
            // The passed calendar is changed in place and also returned.
            if(dateAdjustCounter != 0) {
                date.add(Calendar.UCalendarDateFields.UCAL_DATE.getValue(), dateAdjustCounter);
            }
        }
        return date;
    }

    /**
     * Returns the timestamp captured at the end of init, unaffected by later adjustments.
     */
    fun getOriginalUTC():Double {
        return _originalUTC;
    }
    @get:JvmName("originalUTC_") val originalUTC get() = getOriginalUTC()

    /**
     * Creates a new ICU formatter on each call and uses the pattern exactly as given.
     */
    private fun icuFormattedString(date:Double, locale:String, timeZone:String, pattern:String):String {
        val dateFormat = DateTimeFormat.createInstance(DateTimeFormatOptions(pattern, locale, timeZone));
        return dateFormat.format(date);
    }

    /**
     * Divides the offset by 60000 and truncates, so an offset in milliseconds becomes whole
     * minutes: 19800000 gives 330.
     */
    private fun getOffSet(locale: String, timeZone: String, dateObj: Double): Int {
        val cal = Calendar.createInstance(CalendarOptions(timeZone, locale));
        cal.setUTCMillis(dateObj);
        val offset = cal.getOffset(dateObj);
        val offsetInHours = (offset / (60 * 1000));
        return offsetInHours.toInt()
    }

    /**
     * Builds calendar-style text from the day difference between the instance and now, positive
     * when the instance is later. Differences of -1, 0 and 1 use ICU's relative day words with the
     * first letter capitalised, then " at " and the time. Up to six days either way give the
     * weekday name, prefixed with "Last " in the past. Larger gaps give the locale's best pattern
     * for day, month and year.
     */
    private fun getRelativeCalendarTime(zwDateTime: ZWDateTime): String {
        var relativeTime = "";
        val date = zwDateTime.timeStamp;
        val locale = zwDateTime.locale;
        val timezone = zwDateTime.getTimezone();
        val dateDiff:Int = zwDateTime.diff(currentTimeInMillis, "days");
        val relativeDateFormat = RelativeDateTimeFormatter.createInstance(locale);

        // when takes the first matching branch, so -1..1 is handled before the -6..6 branch can
        // see those values.
        when(dateDiff) {
            in -1..1 -> {
                when(dateDiff) {
                    -1 -> relativeTime = relativeDateFormat.format(RelativeDateTimeFormatter.UDateDirection.UDAT_REL_DIRECTION_LAST.getValue(), RelativeDateTimeFormatter.URelativeDateTimeUnit.UDAT_REL_UNIT_DAY)
                    0 -> relativeTime = relativeDateFormat.format(RelativeDateTimeFormatter.UDateDirection.UDAT_REL_DIRECTION_THIS.getValue(), RelativeDateTimeFormatter.URelativeDateTimeUnit.UDAT_REL_UNIT_DAY)
                    1 -> relativeTime = relativeDateFormat.format(RelativeDateTimeFormatter.UDateDirection.UDAT_REL_DIRECTION_NEXT.getValue(), RelativeDateTimeFormatter.URelativeDateTimeUnit.UDAT_REL_UNIT_DAY)
                }

                // Capitalises only text that is non-empty and not the literal "null".
                if(relativeTime != "null" && relativeTime != "") {
                    relativeTime = relativeTime.substring(0, 1).uppercase(Locale.ROOT)+relativeTime.substring(1);
                }

                // " at " and "Last " are fixed English text added whatever the locale.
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

    /**
     * Picks the largest unit whose threshold the absolute gap reaches, from seconds up to years,
     * and formats the signed, truncated count with ICU's numeric relative formatter. Months and
     * years use flat 30-day and 365-day lengths. Example: a gap of -90000 ms is at least a minute
     * but under an hour, so minutes are used, and -1.5 truncates to -1.
     */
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

    /**
     * Converts the custom format to ICU letters and, unless this instance is in custom-format
     * mode, lets the locale's pattern generator reorder it before parsing. The parse uses the
     * given locale and zone, so the result is the UTC millisecond value of the local time read
     * from the text.
     */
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
        // Replaces each token of a custom format with that field's localized value for this
        // instant and copies the text between tokens unchanged, so "DD MMM YYYY" keeps its two
        // spaces. Tokens are matched longest first. Day, month, year and weekday use the locale
        // and timeZone arguments; minutes, seconds, hours and zone names use this instance's
        // locale and zone; the a token takes only the locale argument.
        val possibleCustomDateFormats = "(EEEE|EEE|DD|D|MMMM|MMM|MM|M|YYYY|YY|HH|H|hh|h|mm|ss|zz|z|a)";
        val customDateRegex = Regex(possibleCustomDateFormats, RegexOption.MULTILINE)
        val formatString = format;
        val dateFormats:MutableList<MatchResult> = customDateRegex.findAll(formatString).toMutableList()
        val customFormatString = StringBuilder();
        var lastEnd = 0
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
            // Hours keep the day period only when the format has no mm or ss token, so an
            // hour-only format still shows it while "hh mm" gets the bare hour.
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
            // range.last is inclusive, hence the +1 for the start of the next literal chunk.
            customFormatString.append(formatString.substring(lastEnd, dateFormat1.range.first)).append(localizedFormat)
            lastEnd = dateFormat1.range.last + 1
        }
        customFormatString.append(formatString.substring(lastEnd))
        return customFormatString.toString()
   }

    fun getTimeStamp():Double {
        return timeStamp
    }

    /**
     * Replaces the instant without changing originalUTC.
     */
    fun setTimeStamp(date: Double) {
        timeStamp = date
    }

    /**
     * Changes the zone used by later formatting and adjusting; the timestamp is not shifted.
     */
    fun setTimeZone(timeZone: String) {
        _timezone = timeZone;
    }

    fun getTimezone():String {
        return _timezone
    }

    /**
     * Reads and writes _locale directly; the property has no field of its own.
     */
    var locale:String
        set(locale) { this._locale = locale }
        get() = _locale
  // optional timezone
  fun getLocaleFormattedFormat(
    format: String,
    locale: String = _locale,
    timeZone: String = TimeZone.getDefault()
  ): String {
    // Returns the locale's preferred arrangement of a custom format, still in custom tokens, with
    // this instant's day period written in as literal text formatted in this instance's zone. A
    // NaN timestamp is rejected first.
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date")
    }

    var localizedPattern: String = localizeFormat(format, locale);

    if (localizedPattern.contains("a")) {
      val dateTimeInstance: ZWDateTime = ZWDateTime(
        ZWDateTimeOptions(
          timeStamp = getTimeStamp(),
          timeZone = getTimezone(),
          locale = locale
        )
      );
      val dayPeriod: String = dateTimeInstance.format("a");

      // Replace 'a' outside quotes with the day period text
      localizedPattern = replaceUnquotedA(localizedPattern, dayPeriod)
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
    // Formats the instant with a custom format: tokens become ICU letters, AM or PM text becomes
    // the day-period letter a, and the locale's best pattern decides field order and separators.
    // AM and PM match in any case; on native platforms they must also stand as whole words,
    // elsewhere they match inside other text.
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    var format = convertWriterFormatToIcuFormat(format);

    var patternAmPm = "(AM|PM)"

    if (PlatformTypeInfo.isNative()) {
      patternAmPm = "\\b(AM|PM)\\b";
    }

    val amPmRegex = Regex(patternAmPm, RegexOption.IGNORE_CASE)


    if (amPmRegex.containsMatchIn(format)) {
      format = amPmRegex.replace(format, "a")
    }

    var pattern = DateTimePatternGenerator.createInstance(locale).getBestPatternWithOptions(format)
    // When a 12-hour h was requested, each unquoted K in the best pattern, ICU's 0 to 11 hour,
    // becomes h, ICU's 1 to 12 hour, so midnight shows 12 instead of 0. Quoted literal text is
    // left alone.
    if (format.contains("h")) {
      val sb = StringBuilder()
      var inQuote = false
      for (i in pattern.indices) {
        val c = pattern[i]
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

  /**
   * Returns "" for a null or empty format; otherwise buildCustomFormat replaces each token and
   * keeps the literal text between tokens.
   */
  fun customFormat(
    customFormatString: String?,
    locale: String = getLocale(),
    timeZone: String = getTimezone()
  ): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    var formatString = customFormatString;
    if (formatString == null || formatString == "") return "";
    formatString = buildCustomFormat(formatString, locale, timeZone);
    return formatString;
  }

  /**
   * Signed difference from date to this instant, positive when this instant is later, truncated to
   * Int. Double.toInt clamps, so a gap beyond the Int range becomes Int.MIN_VALUE or
   * Int.MAX_VALUE.
   */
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

  /**
   * Empty or unknown styles become "numeric" before the lookup.
   */
  fun getDay(dayType: String): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    var dayTypeCustom = dayType;
    if (dayType == "" || (dayType != "numeric" && dayType != "2-digit")) {
      dayTypeCustom = "numeric";
    }
    return getDayName(getTimeStamp(), getLocale(), getTimezone(), dayTypeCustom);
  }

  /**
   * Unknown month styles become "numeric", so "narrow" yields the month number.
   */
  fun getMonth(monthType: String): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }

    var monthTypeCustom = monthType;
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

  /**
   * Empty or unknown styles become "long".
   */
  fun getWeekDay(weekDayNameType: String): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    var weekDayNameTypeCustom = weekDayNameType;
    if (weekDayNameType == "" || (weekDayNameType != "short" && weekDayNameType != "long")) weekDayNameTypeCustom = "long";

    return getWeekDayName(getTimeStamp(), getLocale(), getTimezone(), weekDayNameTypeCustom);
  }

  /**
   * The hour goes through the locale's best pattern, then the day-period text of the same instant
   * is removed unless withMeridiem is true, and trim drops the space left behind. Empty or unknown
   * styles become "numeric".
   */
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

    if (!withMeridiem) {
      hour = hour.replace(meridiem, "").trim()
    }
    return hour
  }

  /**
   * Only an empty style is replaced; other unknown values reach getMinuteName, which treats them
   * as two-digit.
   */
  fun getMinutes(minuteNameType: String): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    var minuteNameTypeCustom = minuteNameType;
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

  /**
   * Empty or unknown styles become "long".
   */
  fun getTimeZoneName(timeZoneNameType: String): String {
    if (timeStamp.isNaN()) {
      throw Error("Invalid Date");
    }
    var timeZoneNameTypeCustom = timeZoneNameType;
    if (timeZoneNameType == "" || (timeZoneNameType != "long" && timeZoneNameType != "short")) timeZoneNameTypeCustom = "long";

    return _getTimeZoneName(getTimeStamp(), getLocale(), getTimezone(), timeZoneNameTypeCustom);
  }

  /**
   * Same output as getDayPeriodName: the ICU day-period letter formatted in this instance's locale
   * and zone.
   */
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

  /**
   * Finds the locale's first weekday of the week containing this instant, at midnight in this
   * instance's zone. Setting DAY_OF_WEEK makes ICU resolve that weekday within the current week.
   * The returned instance carries only the timestamp, so its locale and zone are the platform
   * defaults, not this instance's.
   */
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
    calendar.setUTCMillis(timeStamp)
    val firstDay =
      calendar.getAttribute(Calendar.UCalendarAttribute.UCAL_FIRST_DAY_OF_WEEK.value);

    // Set the correct day of week
    calendar.setField(Calendar.UCalendarDateFields.UCAL_DAY_OF_WEEK.value, firstDay);

    // Set time components to 0
    calendar.setField(Calendar.UCalendarDateFields.UCAL_HOUR_OF_DAY.value, 0);
    calendar.setField(Calendar.UCalendarDateFields.UCAL_MINUTE.value, 0);
    calendar.setField(Calendar.UCalendarDateFields.UCAL_SECOND.value, 0);
    calendar.setField(Calendar.UCalendarDateFields.UCAL_MILLISECOND.value, 0);
    return ZWDateTime(
      ZWDateTimeOptions(
        calendar.getUTCMillis()
      )
    );
  }

  /**
   * Applies years, months, days, hours and minutes, in that order, in this instance's zone,
   * optionally moves further past excluded days, and stores the result as the new timestamp.
   * Amounts are negated first for modes other than add. With the filter on, the weekdays or
   * weekends crossed by the plain move are counted and the date moves that many more days,
   * skipping the excluded kind. Example: adding 3 days to a Friday, excluding weekends, lands on
   * Monday, crosses 2 weekend days, then steps to Wednesday.
   */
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

    // This second calendar stays on the unmodified timestamp. It is only read for the original
    // month, which is compared after the year and month shifts.
    val temp: Calendar = Calendar.createInstance(
      CalendarOptions(
        timeZone = _timezone,
        locale = _locale
      )
    );

    temp.setUTCMillis(timeStamp);

    // Day of month overflowed after adding months: fall back to the last day of the previous month
    if (dateToModify.getField(Calendar.UCalendarDateFields.UCAL_MONTH.value) != Math.floorMod(temp.getField(Calendar.UCalendarDateFields.UCAL_MONTH.value) + parsedInfo.months, 12)) {
      dateToModify.setField(Calendar.UCalendarDateFields.UCAL_DATE.value, 0)
    }

    // Days, hours and minutes are added after the month correction, so they start from the
    // corrected date.
    dateToModify.add(Calendar.UCalendarDateFields.UCAL_DATE.value, parsedInfo.days);
    dateToModify.add(Calendar.UCalendarDateFields.UCAL_HOUR.value, parsedInfo.hours);
    dateToModify.add(
      Calendar.UCalendarDateFields.UCAL_MINUTE.value,
      parsedInfo.minutes
    );

    if (adjustInfo.filter.exclude) {

      val adjustMode: ZWAdjustmentMode = adjustInfo.mode
      val excludeValue: String? = adjustInfo.filter.excludeValue;
      val endDateMills = dateToModify.getUTCMillis();
      // The count works on midnight-truncated days between the original and moved instants, so the
      // starting day itself is not counted.
      val weekDetails =
        calculateDaysWeekendsBetween(timeStamp, endDateMills);

      // Any excludeValue other than "weekdays" counts weekends here; the helper only skips days
      // when the value is exactly "weekends" or "weekdays".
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

  /**
   * JSON form of adjustDate, decoded leniently with unknown keys ignored; malformed JSON throws
   * during decoding, before the timestamp changes.
   */
  fun adjustDate(adjustInfoJson: String) {
    val json = Json {
      ignoreUnknownKeys = true
      isLenient = true
      encodeDefaults = true
    }
    val adjustInfo =
      json.decodeFromString(ZWAdjustment.serializer(), adjustInfoJson)
    adjustDate(adjustInfo)

  }


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getLocale_") fun getLocale() = locale
    /**
     * Property form of getTimezone; the zone is the one set in init or by setTimeZone.
     */
    @get:JvmName("timezone_") val timezone get() = getTimezone()
}

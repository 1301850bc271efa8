package com.zoho.writer

/**
 * Per-instance state is only the fields below. All format tables live in the companion object and
 * are shared by every instance.
 */
class ZWDateTime {
    /**
     * Starts at 0.0 until assigned. A Double holds every integer up to 2^53 (about 9.007e15)
     * exactly, so whole-number values in that range are stored without rounding.
     */
    private var timeStamp: Double = 0.0
    /**
     * lateinit has no default. Reading it before the first assignment throws
     * UninitializedPropertyAccessException; inside the class, ::_locale.isInitialized tests
     * whether it has been set.
     */
    private lateinit var _locale: String
    /**
     * Same rule as _locale: reading it before the first assignment throws, and
     * ::_timezone.isInitialized tests it.
     */
    private lateinit var _timezone: String
    private var _isCustomFormat: Boolean = false
    /**
     * Kept apart from timeStamp and also 0.0 by default, so a stored 0.0 cannot be told apart from
     * a value that was never set.
     */
    private var _originalUTC: Double = 0.0

    /**
     * Everything in this companion is a single copy shared by all instances. The properties are
     * var and the lists are ArrayList, so a change made through any of them is seen everywhere.
     * The keys of _formatMapping are exactly the nine en-US patterns followed by the nine en-GB
     * patterns from supportedMomentLocaleFormats. Patterns of other locales are not keys, for
     * example fr's "dddd D MMMM YYYY HH:mm" with no comma, and a get returns null for them. In the
     * mapped values "D" becomes "DD", "ddd"/"dddd" become "EEE"/"EEEE", punctuation is dropped and
     * "A" disappears. Example: "MMM D, YYYY h:mm A" becomes "DD MMM YYYY hh mm".
     */
    companion object {

        /**
         * A const val is a compile-time constant and cannot be reassigned. DEFAULT_LOCALE starts
         * with the same value, but assigning DEFAULT_LOCALE leaves this one unchanged. "en-US" is
         * a key in supportedMomentLocaleFormats, and its nine patterns are the first nine keys of
         * _formatMapping.
         */
        private const val _defaultDateLocale: String = "en-US"
        /**
         * An IANA time zone ID in region/city form, the same value DEFAULT_TIMEZONE starts with.
         */
        private const val _defaultDateTimezone: String = "America/Los_Angeles"
        /**
         * Both "MM/DD/YYYY" and "DD/MM/YYYY" map to this value in _formatMapping, so the mapped
         * form puts the day first for either source order. The same string also appears in
         * SUPPORTED_DATE_FORMATS and zwdateTimeFormats.
         */
        private const val _defaultDateFormat: String = "DD MM YYYY"

        // Moment.js format -> custom format
        private var _formatMapping: Map<String, String> = mapOf(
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
         * Each entry is custom tokens separated by single spaces, with no other punctuation. Every
         * token is one of the alternatives in possibleCustomDateFormats, so customDateRegex
         * matches each entry token by token and only spaces are left over. Entries compare as
         * whole strings, so spacing matters: "DD  MM YYYY" with two spaces is a different string.
         * "z" and "zz" appear only in this list.
         */
        private var SUPPORTED_DATE_FORMATS: ArrayList<String> = arrayListOf(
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
         * Starts equal to _defaultDateLocale but is a var. Assigning it leaves _defaultDateLocale
         * unchanged, so the two can hold different values from then on.
         */
        private var DEFAULT_LOCALE: String = "en-US"

        /**
         * Starts equal to _defaultDateTimezone. Being a var, it can be reassigned independently of
         * that const.
         */
        private var DEFAULT_TIMEZONE: String = "America/Los_Angeles"

        /**
         * Starts equal to _defaultDateFormat. Being a var, it can be reassigned independently of
         * that const.
         */
        private var DEFAULT_FORMAT: String = "DD MM YYYY"

        /**
         * Starts empty. The map keys keep mixed case ("en-US", "zh-HANS"), and Map lookups do not
         * ignore case. So a lowercased tag such as "en-us" does not find the "en-US" entry in
         * supportedMomentLocaleFormats.
         */
        private var docLangsLowCase: ArrayList<String> = arrayListOf()
        /**
         * These are nine Moment.js localized-format tokens. Every list in
         * supportedMomentLocaleFormats also has nine entries in this same order, and
         * zwdateTimeFormats has nine custom forms in the same order, so one position lines the
         * three up. Position 0 is LT, which is "h:mm A" for en-US and "hh mm" in
         * zwdateTimeFormats. Position 8 is llll, which is "ddd, MMM D, YYYY h:mm A" for en-US and
         * "EEE D MMM YYYY hh mm". Reordering, adding or removing an entry in any one of them
         * breaks that alignment.
         */
        private var momentFormats: ArrayList<String> = arrayListOf(
            "LT", "LTS", "L", "LL", "ll", "LLL", "lll", "LLLL", "llll"
        )
        /**
         * These are custom forms for the nine momentFormats tokens, matched by position. Example:
         * "D MMMM YYYY hh mm" splits under customDateRegex into D, MMMM, YYYY, hh, mm, because a
         * single "D" is also one of the alternatives.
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
         * These six strings are exactly positions 3 to 8 of zwdateTimeFormats, in the same order.
         * Only "hh mm", "hh mm ss" and "DD MM YYYY" from that list are absent here. An edit to one
         * of those six in zwdateTimeFormats has to be repeated here, or the two lists stop
         * agreeing.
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
         * Alternatives are listed longest first within each letter family (EEEE before EEE, MMMM
         * before MMM before MM before M, YYYY before YY, zz before z). A regex alternation takes
         * the first alternative that matches at a position, so with "M" ahead of "MMMM" the text
         * "MMMM" would come back as four single "M" tokens. Worked example: "EEEE DD MMMM YYYY hh
         * mm" yields exactly six matches: EEEE, DD, MMMM, YYYY, hh, mm. Matching is
         * case-sensitive, so "HH" and "hh" are separate tokens. Lowercase "dddd" and "A" produce
         * no match. "mm" and "ss" have no one-letter form, so a lone "m" or "s" is not matched.
         */
        private var possibleCustomDateFormats: String = "(EEEE|EEE|DD|D|MMMM|MMM|MM|M|YYYY|YY|HH|H|hh|h|mm|ss|zz|z)"
        /**
         * The pattern has no ^ or $ anchors, so MULTILINE does not change which tokens are found;
         * it only matters if anchors are added. No case-insensitive option is set, which keeps
         * "HH" apart from "hh" and "MM" apart from "mm".
         */
        private var customDateRegex: Regex = Regex(possibleCustomDateFormats, RegexOption.MULTILINE)
        /**
         * Entries are exact tags. "ar-KW" and "ar-SA" are listed, but plain "ar" and the other
         * "ar-" tags are not. "bn" is listed while "bn-BD" from docLangs is not. All five are keys
         * of supportedMomentLocaleFormats.
         */
        private var specialNumberingSystemLocales: ArrayList<String> = arrayListOf("ar-KW", "ar-SA", "bn", "fa", "mr")
        /**
         * Matches one or more ASCII digits 0-9 only. An empty string, or text with no ASCII digit,
         * gives no match. There is no sign or decimal point in the pattern, so "-3.5" yields two
         * separate matches, "3" and "5", and "ab12cd345" yields "12" and "345".
         */
        private var onlyNumReg: Regex = Regex("[0-9]+")
        /**
         * Holds only "th", which is also a key in supportedMomentLocaleFormats and docLangs. A
         * longer tag such as "th-TH" is a different string and is not in the list.
         */
        private var buddhistCalenderLocales: ArrayList<String> = arrayListOf("th")
        /**
         * Tags are kept exactly as written, including mixed case such as "zh-HANS", "tzm-LATN" and
         * "sr-Cyrl", and String equality is case-sensitive. Every key of
         * supportedMomentLocaleFormats appears here, but not the reverse. Tags such as "am",
         * "ar-AE", "bn-BD", "en-IN", "es-MX", "or" and "tr" have no format list there, so a get on
         * that map returns null for them.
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
    }

}

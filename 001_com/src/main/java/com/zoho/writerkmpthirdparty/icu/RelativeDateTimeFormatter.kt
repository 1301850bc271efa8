package com.zoho.writerkmpthirdparty.icu

import com.zoho.writerkmpthirdparty.icu.impl.Library
import com.zoho.writerkmpthirdparty.icu.impl.Managed
import com.zoho.writerkmpthirdparty.icu.impl.reachabilityBarrier

/**
 * Owns a native pointer that is released by the finalizer from _ngetRelativeDTFormatterFinalizer;
 * result objects from formatToResult and formatNumericToResult are wrapped in this class too and
 * use the same finalizer.
 */
class RelativeDateTimeFormatter internal constructor(ptr: NativePtr) :
    Managed(ptr, _ngetRelativeDTFormatterFinalizer()) {

    companion object {
        init {
            // The native library must be loaded before any external call here, and this runs on
            // first access to the companion.
            Library.staticLoad()
        }

        /**
         * Creates an instance of the `RelativeDateTimeFormatter` for a specified locale, style, and capitalization.
         *
         * This function internally calls `reldatefmtopen` which initializes and opens a relative date-time
         * formatter based on the provided locale, style, and capitalization context.
         *
         * @param locale The ICU locale string (e.g., "en_US") for which the formatter should be initialized. Default is the default locale.
         * @param width The style of the date-time format (e.g., LONG, SHORT, NARROW).
         * @param capitalizationContext The capitalization context to apply
         * @return A new `RelativeDateTimeFormatter` instance configured with the specified locale, style, and capitalization.
         */
        public fun createInstance(
            locale: String = ULocale.getDefault(),
            width: UDateRelativeDateTimeFormatterStyle = UDateRelativeDateTimeFormatterStyle.UDAT_STYLE_LONG,
            capitalizationContext: UDisplayContext = UDisplayContext.UDISPCTX_CAPITALIZATION_NONE
        ): RelativeDateTimeFormatter {
            try {
                return RelativeDateTimeFormatter(
                    CppInteropGuard.withErrorGuard(errorMsg = "") { errorCode ->
                        _nreldatefmtopen(
                            toInterop(locale),
                            width.value,
                            capitalizationContext.value,
                            errorCode
                        )
                    }
                )
            } finally {
                // Keeps locale reachable until the native open call has returned, because its
                // interop form is still being read by native code.
                locale.reachabilityBarrier()
            }
        }

        /**
         * Creates a new `RelativeDateTimeFormatter` instance through the native `reldatefmtopenres` call.
         *
         * @return A new `RelativeDateTimeFormatter` instance.
         */
        public fun createResultInstance(): RelativeDateTimeFormatter {
            // There are no Kotlin arguments to pass to native code, so no reachability barrier is
            // needed.
            return RelativeDateTimeFormatter(
                CppInteropGuard.withErrorGuard(errorMsg = "") { errorCode ->
                    _nreldatefmtopenres(
                        errorCode
                    )
                }
            )
        }

        /**
         * Retrieves an instance of the `RelativeDateTimeFormatter` for a specified locale.
         *
         * This function creates a `RelativeDateTimeFormatter` instance with the specified locale,
         * the default style (UDAT_STYLE_LONG), and the default display context (UDISPCTX_CAPITALIZATION_NONE).
         * It is a shorthand method for calling `createInstance` with predefined default parameters.
         *
         * @param locale The locale for which the formatter is being created. This includes details
         * such as language, region, and script.
         * @return A `RelativeDateTimeFormatter` instance configured for the specified locale.
         *
         * @throws Any exceptions thrown by `createInstance` if the operation fails.
         */
        public fun getInstance(locale: String): RelativeDateTimeFormatter {
            // Gives the same result as createInstance(locale) with the default style and
            // capitalization.
            return createInstance(
                locale,
                UDateRelativeDateTimeFormatterStyle.UDAT_STYLE_LONG,
                UDisplayContext.UDISPCTX_CAPITALIZATION_NONE
            )
        }
    }

    /**
     * Formats a numeric relative date and time offset from the given relative date.
     *
     * This function calls the native method `reldatefmtformatnumeric`, which
     * formats the specified offset (relative to a reference date) based on the provided unit.
     *
     * @param offset The numeric offset to format (e.g., -1 for "1 day ago" or 1 for "in 1 day").
     * @param unit The relative unit of time (e.g., UDAT_REL_UNIT_SUNDAY).
     * @return A formatted string representing the relative date and time.
     */
    public fun formatNumeric(
        offset: Double,
        unit: URelativeDateTimeUnit,
    ): String {
        try {
            val nativeValue = CppInteropGuard.withErrorGuard(errorMsg = "") { errorCode ->
                _nformatnumeric(
                    _ptr,
                    offset,
                    unit.value,
                    errorCode
                )
            }
            // Copies the native text into a Kotlin String, then `use` releases the native string,
            // so the returned value outlives it.
            val value = ManagedString(nativeValue).use { it.toString() }
            return value
        } finally {
            // Keeps this formatter, and so _ptr, alive until the native call finishes, so the
            // finalizer cannot free it mid-call.
            reachabilityBarrier()
        }
    }

    /**
     * Formats a numeric relative date and time offset from the given relative date and returns the result.
     *
     * This function calls the native method `reldatefmtformatnumerictores`, which
     * formats the specified offset (relative to a reference date) based on the provided unit,
     * and returns the formatted result.
     *
     * @param offset The numeric offset to format (e.g., -1 for "1 day ago" or 1 for "in 1 day").
     * @param unit The relative unit of time (e.g., UDAT_REL_UNIT_SUNDAY).
     * @return A `RelativeDateTimeFormatter` wrapping the native formatting result.
     */
    public fun formatNumericToResult(
        offset: Double,
        unit: URelativeDateTimeUnit,
    ): RelativeDateTimeFormatter {
        try {
            // The result is a separate native object with its own finalizer, so it can outlive
            // this formatter.
            return RelativeDateTimeFormatter(
                CppInteropGuard.withErrorGuard(errorMsg = "") { errorCode ->
                    _nformatnumerictores(
                        _ptr,
                        offset,
                        unit.value,
                        errorCode
                    )
                }
            )
        } finally {
            reachabilityBarrier()
        }
    }

    /**
     * Formats a relative date and time based on the specified offset and unit.
     *
     * This function calls the native method `reldatefmtformat`, which formats
     * the specified offset (relative to a reference date) based on the provided unit.
     *
     * @param offset The numeric offset to format.
     * @param unit The relative unit of time (e.g., days, months, years).
     * @return A formatted string representing the relative date and time.
     */
    public fun format(
        offset: Double,
        unit: URelativeDateTimeUnit,
    ): String {
        try {
            val nativeValue = CppInteropGuard.withErrorGuard(errorMsg = "") { errorCode ->
                _nformatreldtfmt(
                    _ptr,
                    offset,
                    unit.value,
                    errorCode
                )
            }
            val value = ManagedString(nativeValue).use { it.toString() }
            return value
        } finally {
            reachabilityBarrier()
        }
    }

    /**
     * Formats a relative date and time based on the specified offset and unit.
     *
     * This function calls the native method `reldatefmtformattores`, which formats
     * the specified offset (relative to a reference date) based on the provided unit.
     *
     * @param offset The numeric offset to format.
     * @param unit The relative unit of time (e.g., days, months, years).
     * @return A `RelativeDateTimeFormatter` wrapping the native formatting result.
     */
    /**
     * For callers that pass a UDateDirection value as the offset.
     */
    public fun format(
        offset: Int,
        unit: URelativeDateTimeUnit,
    ): String = format(offset.toDouble(), unit)

    public fun formatToResult(
        offset: Double,
        unit: URelativeDateTimeUnit,
    ): RelativeDateTimeFormatter {
        try {
            // Unlike the other calls here, a failure carries a non-empty error message.
            return RelativeDateTimeFormatter(
                CppInteropGuard.withErrorGuard(errorMsg = "Error formatting relative date time") { errorCode ->
                    _nformatreldtfmttores(
                        _ptr,
                        offset,
                        unit.value,
                        errorCode,
                    )
                }
            )
        } finally {
            reachabilityBarrier()
        }
    }

    /**
     * Combines a date string (relative date) and a time string (relative time) into a single date-time string.
     *
     * This function calls the native method `reldatefmtcombinedatetime`, which
     * combines the specified date and time strings using the locale-specific format.
     *
     * @param relativeDateString The date string to combine with the time string.
     * @param timeString The time string to combine with the relative date string.
     * @return A combined date and time string according to the locale's format.
     */
    public fun combineDateTime(
        relativeDateString: String,
        timeString: String,
    ): String {
        try {
            // Both strings are converted for native code, and the barrier below keeps this
            // formatter alive for the call.
            val nativeValue = CppInteropGuard.withErrorGuard(errorMsg = "Error combining date and time") { errorCode ->
                _ncombinedateandtime(
                    _ptr,
                    toInterop(relativeDateString),
                    toInterop(timeString),
                    errorCode,
                )
            }
            val value = ManagedString(nativeValue).use { it.toString() }
            return value
        } finally {
            reachabilityBarrier()
        }
    }

    /**
     * `value`, not the ordinal, is the Int sent to native code, so these numbers must match the
     * native numbering. Reordering the entries is harmless, but changing a number is not.
     */
    public enum class URelativeDateTimeUnit(public val value: Int) {
        UDAT_REL_UNIT_YEAR(0),
        UDAT_REL_UNIT_QUARTER(1),
        UDAT_REL_UNIT_MONTH(2),
        UDAT_REL_UNIT_WEEK(3),
        UDAT_REL_UNIT_DAY(4),
        UDAT_REL_UNIT_HOUR(5),
        UDAT_REL_UNIT_MINUTE(6),
        UDAT_REL_UNIT_SECOND(7),
        UDAT_REL_UNIT_SUNDAY(8),
        UDAT_REL_UNIT_MONDAY(9),
        UDAT_REL_UNIT_TUESDAY(10),
        UDAT_REL_UNIT_WEDNESDAY(11),
        UDAT_REL_UNIT_THURSDAY(12),
        UDAT_REL_UNIT_FRIDAY(13),
        UDAT_REL_UNIT_SATURDAY(14)
    }

    public enum class UDateDirection(public val value: Int) {
        UDAT_REL_DIRECTION_LAST(-1),
        UDAT_REL_DIRECTION_THIS(0),
        UDAT_REL_DIRECTION_NEXT(1);

        // Getter form for callers that call it as a method.
        @JvmName("valueOf")
        fun getValue(): Int = value
    }

    public enum class URelativeDateTimeFormatterField(public val value: Int) {
        UDAT_REL_LITERAL_FIELD(0),
        UDAT_REL_NUMERIC_FIELD(1)
    }

    /**
     * `value` is passed as the width argument of _nreldatefmtopen.
     */
    public enum class UDateRelativeDateTimeFormatterStyle(public val value: Int) {
        /**
         * Long style.
         */
        UDAT_STYLE_LONG(0),

        /**
         * Short style.
         */
        UDAT_STYLE_SHORT(1),

        /**
         * Narrow style.
         */
        UDAT_STYLE_NARROW(2)
    }
}

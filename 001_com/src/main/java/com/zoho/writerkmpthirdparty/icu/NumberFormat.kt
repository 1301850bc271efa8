/*
 * Wraps a native number formatter behind a Kotlin class that holds only its pointer. Companion
 * factories build the native object through _nmakeNumberFormat from a style code, pattern and
 * locale, and hand the returned pointer, with its finalizer, to Managed. Instance methods pass
 * _ptr and the integer codes of the nested enums to native calls. Strings coming back are wrapped
 * in ManagedString, copied to a Kotlin String and closed. Each Kotlin property is a live read or
 * write of one native attribute, and the library load in the companion's init must happen before
 * any native call.
 */
package com.zoho.writerkmpthirdparty.icu

import com.zoho.writerkmpthirdparty.icu.impl.Library
import com.zoho.writerkmpthirdparty.icu.impl.Managed
import com.zoho.writerkmpthirdparty.icu.impl.Stats
import com.zoho.writerkmpthirdparty.icu.impl.getPtr
import com.zoho.writerkmpthirdparty.icu.impl.reachabilityBarrier
import com.zoho.writerkmpthirdparty.icu.impl.theScope

/**
 * The Long is the native formatter pointer; Managed receives it together with the finalizer from
 * _nfinalizerNumberFormat, and instance methods reach it again as _ptr.
 */
class NumberFormat internal constructor(ptr: Long) : Managed(ptr, _nfinalizerNumberFormat()) {
    companion object {
        /**
         * Runs when the companion object is initialized, which must happen before any factory
         * below can be called, so Library.staticLoad precedes the first _nmakeNumberFormat call.
         */
        init {
            Library.staticLoad()
        }

    public
        /**
         * Pattern and locale are converted with toInterop inside theScope.run, and the style goes
         * as its integer code, so UNUM_PERCENT sends 3. withErrorGuard supplies the error slot
         * `it` and uses the given message when creation fails. Stats.onNativeCall is counted
         * before the call, even when creation then fails.
         */
        fun createInstance(params: NumberFormatOptions): NumberFormat {
            Stats.onNativeCall()
            try {
                return theScope.run {
                    NumberFormat(
                        CppInteropGuard.withErrorGuard("Error creating NumberFormat instance") {
                            _nmakeNumberFormat(
                                params.style.value, toInterop(params.pattern), toInterop(params.locale), it
                            )
                        }
                    )

                }
            } finally {
                // The finally block runs whether the native call returns or throws, so both
                // barriers always follow the call.
                reachabilityBarrier(params.pattern)
                reachabilityBarrier(params.locale)
            }
        }

    public
        /**
         * Same construction path as createInstance, but the style is fixed at UNUM_CURRENCY (2)
         * and the pattern argument is an empty string, so only the locale varies.
         */
        fun getCurrencyInstance(locale: String): NumberFormat {
            Stats.onNativeCall()
            return theScope.run {
                NumberFormat(
                    CppInteropGuard.withErrorGuard("Error creating currency NumberFormat instance") {
                        _nmakeNumberFormat(
                            UNumberFormatStyle.UNUM_CURRENCY.value, toInterop(""), toInterop(locale), it
                        )
                    }
                )

            }
        }

    public
        /**
         * Fixed at UNUM_DECIMAL (1), the same code that UNUM_DEFAULT carries, with the same empty
         * pattern as getCurrencyInstance.
         */
        fun getNumberInstance(locale: String): NumberFormat {
            Stats.onNativeCall()
            return theScope.run {
                NumberFormat(
                    CppInteropGuard.withErrorGuard("Error creating number NumberFormat instance") {
                        _nmakeNumberFormat(
                            UNumberFormatStyle.UNUM_DECIMAL.value, toInterop(""), toInterop(locale), it
                        )
                    }
                )

            }
        }
    } // companion object

    /**
     * Each value is the entry above plus one, giving 0 for UNUM_PATTERN_DECIMAL up to 16 for
     * UNUM_CURRENCY_STANDARD. Inserting or moving an entry shifts every later code, and these
     * integers are what _nmakeNumberFormat receives.
     */
    public enum class UNumberFormatStyle(public val value: Int) {
        UNUM_PATTERN_DECIMAL(0),
        UNUM_DECIMAL(UNumberFormatStyle.UNUM_PATTERN_DECIMAL.value + 1),
        UNUM_CURRENCY(UNumberFormatStyle.UNUM_DECIMAL.value + 1),
        UNUM_PERCENT(UNumberFormatStyle.UNUM_CURRENCY.value + 1),
        UNUM_SCIENTIFIC(UNumberFormatStyle.UNUM_PERCENT.value + 1),
        UNUM_SPELLOUT(UNumberFormatStyle.UNUM_SCIENTIFIC.value + 1),
        UNUM_ORDINAL(UNumberFormatStyle.UNUM_SPELLOUT.value + 1),
        UNUM_DURATION(UNumberFormatStyle.UNUM_ORDINAL.value + 1),
        UNUM_NUMBERING_SYSTEM(UNumberFormatStyle.UNUM_DURATION.value + 1),
        UNUM_PATTERN_RULEBASED(UNumberFormatStyle.UNUM_NUMBERING_SYSTEM.value + 1),
        UNUM_CURRENCY_ISO(UNumberFormatStyle.UNUM_PATTERN_RULEBASED.value + 1),
        UNUM_CURRENCY_PLURAL(UNumberFormatStyle.UNUM_CURRENCY_ISO.value + 1),
        UNUM_CURRENCY_ACCOUNTING(UNumberFormatStyle.UNUM_CURRENCY_PLURAL.value + 1),
        UNUM_CASH_CURRENCY(UNumberFormatStyle.UNUM_CURRENCY_ACCOUNTING.value + 1),
        UNUM_DECIMAL_COMPACT_SHORT(UNumberFormatStyle.UNUM_CASH_CURRENCY.value + 1),
        UNUM_DECIMAL_COMPACT_LONG(UNumberFormatStyle.UNUM_DECIMAL_COMPACT_SHORT.value + 1),
        UNUM_CURRENCY_STANDARD(UNumberFormatStyle.UNUM_DECIMAL_COMPACT_LONG.value + 1),
        /**
         * UNUM_DEFAULT (1) and UNUM_IGNORE (0) repeat the codes of UNUM_DECIMAL and
         * UNUM_PATTERN_DECIMAL, so two constants share each of those integers and the value alone
         * cannot tell them apart.
         */
        UNUM_DEFAULT(UNUM_DECIMAL.value),
        UNUM_IGNORE(UNUM_PATTERN_DECIMAL.value);
    }

    /**
     * Codes run from 0 (UNUM_ROUND_CEILING) to 7 (UNUM_ROUND_UNNECESSARY), each chained off the
     * entry above.
     */
    public enum class UNumberFormatRoundingMode(public val value: Int) {
        UNUM_ROUND_CEILING(0),
        UNUM_ROUND_FLOOR(UNumberFormatRoundingMode.UNUM_ROUND_CEILING.value + 1),
        UNUM_ROUND_DOWN(UNumberFormatRoundingMode.UNUM_ROUND_FLOOR.value + 1),
        UNUM_ROUND_UP(UNumberFormatRoundingMode.UNUM_ROUND_DOWN.value + 1),
        UNUM_ROUND_HALFEVEN(UNumberFormatRoundingMode.UNUM_ROUND_UP.value + 1),
        UNUM_ROUND_HALFDOWN(UNumberFormatRoundingMode.UNUM_ROUND_HALFEVEN.value + 1),
        UNUM_ROUND_HALFUP(UNumberFormatRoundingMode.UNUM_ROUND_HALFDOWN.value + 1),
        UNUM_ROUND_UNNECESSARY(UNumberFormatRoundingMode.UNUM_ROUND_HALFUP.value + 1);
    }

    /**
     * Codes 0 to 3 in declaration order.
     */
    public enum class UNumberFormatPadPosition(public val value: Int) {
        UNUM_PAD_BEFORE_PREFIX(0),
        UNUM_PAD_AFTER_PREFIX(UNumberFormatPadPosition.UNUM_PAD_BEFORE_PREFIX.value + 1),
        UNUM_PAD_BEFORE_SUFFIX(UNumberFormatPadPosition.UNUM_PAD_AFTER_PREFIX.value + 1),
        UNUM_PAD_AFTER_SUFFIX(UNumberFormatPadPosition.UNUM_PAD_BEFORE_SUFFIX.value + 1);
    }

    public enum class UNumberCompactStyle(public val value: Int) {
        UNUM_SHORT(0), UNUM_LONG(UNumberCompactStyle.UNUM_SHORT.value + 1);
    }

    public enum class UCurrencySpacing(public val value: Int) {
        UNUM_CURRENCY_MATCH(0),
        UNUM_CURRENCY_SURROUNDING_MATCH(UCurrencySpacing.UNUM_CURRENCY_MATCH.value + 1),
        UNUM_CURRENCY_INSERT(UCurrencySpacing.UNUM_CURRENCY_SURROUNDING_MATCH.value + 1);
    }

    /**
     * Codes run from 0 (UNUM_INTEGER_FIELD) to 12 (UNUM_COMPACT_FIELD) in declaration order.
     */
    public enum class UNumberFormatFields(public val value: Int) {
        UNUM_INTEGER_FIELD(0),
        UNUM_FRACTION_FIELD(UNumberFormatFields.UNUM_INTEGER_FIELD.value + 1),
        UNUM_DECIMAL_SEPARATOR_FIELD(UNumberFormatFields.UNUM_FRACTION_FIELD.value + 1),
        UNUM_EXPONENT_SYMBOL_FIELD(UNumberFormatFields.UNUM_DECIMAL_SEPARATOR_FIELD.value + 1),
        UNUM_EXPONENT_SIGN_FIELD(UNumberFormatFields.UNUM_EXPONENT_SYMBOL_FIELD.value + 1),
        UNUM_EXPONENT_FIELD(UNumberFormatFields.UNUM_EXPONENT_SIGN_FIELD.value + 1),
        UNUM_GROUPING_SEPARATOR_FIELD(UNumberFormatFields.UNUM_EXPONENT_FIELD.value + 1),
        UNUM_CURRENCY_FIELD(UNumberFormatFields.UNUM_GROUPING_SEPARATOR_FIELD.value + 1),
        UNUM_PERCENT_FIELD(UNumberFormatFields.UNUM_CURRENCY_FIELD.value + 1),
        UNUM_PERMILL_FIELD(UNumberFormatFields.UNUM_PERCENT_FIELD.value + 1),
        UNUM_SIGN_FIELD(UNumberFormatFields.UNUM_PERMILL_FIELD.value + 1),
        UNUM_MEASURE_UNIT_FIELD(UNumberFormatFields.UNUM_SIGN_FIELD.value + 1),
        UNUM_COMPACT_FIELD(UNumberFormatFields.UNUM_MEASURE_UNIT_FIELD.value + 1);
    }

    /**
     * Only two symbols are declared, 0 for the decimal separator and 1 for the grouping separator;
     * getSymbol sends these codes to the native lookup.
     */
    public enum class UNumberFormatSymbol(public val value: Int) {
        UNUM_DECIMAL_SEPARATOR_SYMBOL(0),
        UNUM_GROUPING_SEPARATOR_SYMBOL(UNumberFormatSymbol.UNUM_DECIMAL_SEPARATOR_SYMBOL.value + 1);
    }

    /**
     * These are the codes that getAttribute and setAttribute send. The chain runs from
     * UNUM_PARSE_INT_ONLY at 0 to UNUM_LENIENT_PARSE at 19.
     */
    public enum class UNumberFormatAttribute(public val value: Int) {
        UNUM_PARSE_INT_ONLY(0),
        UNUM_GROUPING_USED(UNumberFormatAttribute.UNUM_PARSE_INT_ONLY.value + 1),
        UNUM_DECIMAL_ALWAYS_SHOWN(UNumberFormatAttribute.UNUM_GROUPING_USED.value + 1),
        UNUM_MAX_INTEGER_DIGITS(UNumberFormatAttribute.UNUM_DECIMAL_ALWAYS_SHOWN.value + 1),
        UNUM_MIN_INTEGER_DIGITS(UNumberFormatAttribute.UNUM_MAX_INTEGER_DIGITS.value + 1),
        UNUM_INTEGER_DIGITS(UNumberFormatAttribute.UNUM_MIN_INTEGER_DIGITS.value + 1),
        UNUM_MAX_FRACTION_DIGITS(UNumberFormatAttribute.UNUM_INTEGER_DIGITS.value + 1),
        UNUM_MIN_FRACTION_DIGITS(UNumberFormatAttribute.UNUM_MAX_FRACTION_DIGITS.value + 1),
        UNUM_FRACTION_DIGITS(UNumberFormatAttribute.UNUM_MIN_FRACTION_DIGITS.value + 1),
        UNUM_MULTIPLIER(UNumberFormatAttribute.UNUM_FRACTION_DIGITS.value + 1),
        UNUM_GROUPING_SIZE(UNumberFormatAttribute.UNUM_MULTIPLIER.value + 1),
        UNUM_ROUNDING_MODE(UNumberFormatAttribute.UNUM_GROUPING_SIZE.value + 1),
        UNUM_ROUNDING_INCREMENT(UNumberFormatAttribute.UNUM_ROUNDING_MODE.value + 1),
        UNUM_FORMAT_WIDTH(UNumberFormatAttribute.UNUM_ROUNDING_INCREMENT.value + 1),
        UNUM_PADDING_POSITION(UNumberFormatAttribute.UNUM_FORMAT_WIDTH.value + 1),
        UNUM_SECONDARY_GROUPING_SIZE(UNumberFormatAttribute.UNUM_PADDING_POSITION.value + 1),
        UNUM_SIGNIFICANT_DIGITS_USED(UNumberFormatAttribute.UNUM_SECONDARY_GROUPING_SIZE.value + 1),
        UNUM_MIN_SIGNIFICANT_DIGITS(UNumberFormatAttribute.UNUM_SIGNIFICANT_DIGITS_USED.value + 1),
        UNUM_MAX_SIGNIFICANT_DIGITS(UNumberFormatAttribute.UNUM_MIN_SIGNIFICANT_DIGITS.value + 1),
        UNUM_LENIENT_PARSE(UNumberFormatAttribute.UNUM_MAX_SIGNIFICANT_DIGITS.value + 1),
        /**
         * The extra + 1 leaves code 20 unused here: UNUM_SCALE is 21, which makes
         * UNUM_MINIMUM_GROUPING_DIGITS 22 and UNUM_CURRENCY_USAGE 23.
         */
        UNUM_SCALE(UNumberFormatAttribute.UNUM_LENIENT_PARSE.value + 1 + 1),
        UNUM_MINIMUM_GROUPING_DIGITS(UNumberFormatAttribute.UNUM_SCALE.value + 1),
        UNUM_CURRENCY_USAGE(UNumberFormatAttribute.UNUM_MINIMUM_GROUPING_DIGITS.value + 1),
        /**
         * From here the codes are fixed literals, 0x1000 (4096) to 0x1004 (4100), rather than
         * chained, so edits to the entries above do not move them.
         */
        UNUM_FORMAT_FAIL_IF_MORE_THAN_MAX_DIGITS(0x1000),
        UNUM_PARSE_NO_EXPONENT(0x1001),
        UNUM_PARSE_DECIMAL_MARK_REQUIRED(0x1002),
        UNUM_PARSE_CASE_SENSITIVE(0x1003),
        UNUM_SIGN_ALWAYS_SHOWN(0x1004);
    }

    /**
     * Codes run from 0 (UNUM_POSITIVE_PREFIX) to 8 (UNUM_PUBLIC_RULESETS); setTextAttribute sends
     * them with a string value.
     */
    public enum class UNumberFormatTextAttribute(public val value: Int) {
        UNUM_POSITIVE_PREFIX(0),
        UNUM_POSITIVE_SUFFIX(UNumberFormatTextAttribute.UNUM_POSITIVE_PREFIX.value + 1),
        UNUM_NEGATIVE_PREFIX(UNumberFormatTextAttribute.UNUM_POSITIVE_SUFFIX.value + 1),
        UNUM_NEGATIVE_SUFFIX(UNumberFormatTextAttribute.UNUM_NEGATIVE_PREFIX.value + 1),
        UNUM_PADDING_CHARACTER(UNumberFormatTextAttribute.UNUM_NEGATIVE_SUFFIX.value + 1),
        UNUM_CURRENCY_CODE(UNumberFormatTextAttribute.UNUM_PADDING_CHARACTER.value + 1),
        UNUM_CURRENCY_SYMBOL(UNumberFormatTextAttribute.UNUM_CURRENCY_CODE.value + 1),
        UNUM_DEFAULT_RULESET(UNumberFormatTextAttribute.UNUM_CURRENCY_SYMBOL.value + 1),
        UNUM_PUBLIC_RULESETS(UNumberFormatTextAttribute.UNUM_DEFAULT_RULESET.value + 1);
    }

    /**
     * The native lookup runs under withErrorGuard and its result is wrapped in ManagedString. use
     * copies it to a Kotlin String and closes the wrapper afterwards, even if toString throws. The
     * barrier on this follows in finally.
     */
    public fun getSymbol(field: UNumberFormatSymbol): String {
        try {
            return ManagedString(CppInteropGuard.withErrorGuard("Error getting symbol") {
                _nunumgetSymbol(_ptr, field.value, it)
            }).use {
                it.toString()
            }
        } finally {
            reachabilityBarrier(this)
        }
    }

    public fun getGroupingSeparator(): Char {
        try {
            // Only the first Char of the symbol is returned, so a longer symbol is cut to its
            // first Char, and an empty one makes [0] throw StringIndexOutOfBoundsException.
            return getSymbol(UNumberFormatSymbol.UNUM_GROUPING_SEPARATOR_SYMBOL)[0]
        } finally {
            reachabilityBarrier(this)
        }
    }

    public fun getDecimalSeparator(): Char {
        try {
            // Same first-Char rule as getGroupingSeparator, reading symbol code 0 instead of 1.
            return getSymbol(UNumberFormatSymbol.UNUM_DECIMAL_SEPARATOR_SYMBOL)[0]
        } finally {
            reachabilityBarrier(this)
        }
    }

    /**
     * Unlike the Double and String overloads, this one has no default FieldPosition, so callers
     * must pass one. getPtr(pos) hands its native pointer to the call, and the result follows the
     * same copy-and-close path as getSymbol.
     */
    public fun format(number: Int, pos: FieldPosition): String {
        try {
            return ManagedString(
                CppInteropGuard.withErrorGuard("Error formatting int") {
                    _nunumformatInt64(
                        _ptr, number, getPtr(pos), it
                    )
                }
            ).use { it.toString() }
        } finally {
            reachabilityBarrier(pos)
        }
    }

    /**
     * The default builds a fresh FieldPosition on every call that omits pos.
     */
    public fun format(number: Double, pos: FieldPosition = FieldPosition.create()): String {
        try {

            return ManagedString(
                CppInteropGuard.withErrorGuard("Error formatting double") {
                    _nunumformatdouble(
                        _ptr, number, getPtr(pos), it
                    )
                }
            ).use { it.toString() }
        } finally {
            reachabilityBarrier(pos)
        }
    }

    /**
     * The number arrives as text and is converted with toInterop for the native decimal formatter.
     * Both number and pos get a reachabilityBarrier in finally.
     */
    public fun format(number: String, pos: FieldPosition = FieldPosition.create()): String {
        try {
            return ManagedString(
                CppInteropGuard.withErrorGuard("Error formatting decimal") { errorCode ->
                    _nunumformatdecimal(
                        _ptr, toInterop(number), getPtr(pos), errorCode
                    )
                }
            ).use { it.toString() }
        } finally {
            reachabilityBarrier(number)
            reachabilityBarrier(pos)
        }
    }

    /**
     * The currency is a separate string argument beside the Double and is converted with
     * toInterop. Both it and pos get barriers in finally, after the call returns or throws.
     */
    public fun formatDoubleCurrency(number: Double, currency: String, pos: FieldPosition = FieldPosition.create()): String {
        try {
            return ManagedString(
                CppInteropGuard.withErrorGuard("Error formatting double currency") { errorCode ->
                    _nunumformatdoublecurrency(
                        _ptr,
                        number,
                        toInterop(currency),
                        getPtr(pos),
                        errorCode
                    )
                }
            ).use { it.toString() }
        } finally {
            reachabilityBarrier(currency)
            reachabilityBarrier(pos)
        }
    }

    public fun clone(numberFormat: NumberFormat) {
        NumberFormat(CppInteropGuard.withErrorGuard("Error cloning NumberFormat") {
            _ncloneNumberFormat(
                getPtr(numberFormat), it
            )
        })
    }

    /**
     * Writes the integer straight to the native object, with no error guard. Every Int property
     * below routes through this method or getAttribute, so nothing is cached in Kotlin and each
     * read or write is one native call.
     */
    public fun setAttribute(attribute: UNumberFormatAttribute, value: Int) {
        _nunumsetAttribute(
            _ptr, attribute.value, value
        )
    }

    public fun getAttribute(attribute: UNumberFormatAttribute): Int {
        return _nunumgetAttribute(_ptr, attribute.value)
    }

    /**
     * Any non-zero attribute value reads as true: 0.compareTo(1) is -1, giving true, while
     * 0.compareTo(0) is 0, giving false. Setting writes 1 or 0.
     */
    public var isGroupingUsed: Boolean
        get() = 0.compareTo(getAttribute(UNumberFormatAttribute.UNUM_GROUPING_USED)) != 0
        set(value) = setAttribute(UNumberFormatAttribute.UNUM_GROUPING_USED, (if (value) 1 else 0))

    // Setter forms for callers that call them as methods.
    @JvmName("groupingUsedSet")
    public fun setGroupingUsed(value: Boolean) {
        // Assignment runs the property setter, so true stores attribute code 1
        // (UNUM_GROUPING_USED) as 1 and false stores it as 0.
        isGroupingUsed = value
    }

    /**
     * The property setters already compile to JVM methods named like setMaximumFractionDigits, so
     * each explicit setter gets its own JvmName to avoid a platform declaration clash. Kotlin
     * callers still use the Kotlin name.
     */
    @JvmName("maximumFractionDigitsSet")
    public fun setMaximumFractionDigits(value: Int) {
        maximumFractionDigits = value
    }

    @JvmName("minimumFractionDigitsSet")
    public fun setMinimumFractionDigits(value: Int) {
        minimumFractionDigits = value
    }

    @JvmName("minimumIntegerDigitsSet")
    public fun setMinimumIntegerDigits(value: Int) {
        minimumIntegerDigits = value
    }

    /**
     * Each Int property below maps one attribute code both ways; for example,
     * maximumFractionDigits reads and writes code 6 (UNUM_MAX_FRACTION_DIGITS).
     */
    public var maximumFractionDigits: Int
        get() = getAttribute(UNumberFormatAttribute.UNUM_MAX_FRACTION_DIGITS)
        set(value) = setAttribute(UNumberFormatAttribute.UNUM_MAX_FRACTION_DIGITS, value)

    public var minimumFractionDigits: Int
        get() = getAttribute(UNumberFormatAttribute.UNUM_MIN_FRACTION_DIGITS)
        set(value) = setAttribute(UNumberFormatAttribute.UNUM_MIN_FRACTION_DIGITS, value)

    public var minimumIntegerDigits: Int
        get() = getAttribute(UNumberFormatAttribute.UNUM_MIN_INTEGER_DIGITS)
        set(value) = setAttribute(UNumberFormatAttribute.UNUM_MIN_INTEGER_DIGITS, value)

    public var maximumIntegerDigits: Int
        get() = getAttribute(UNumberFormatAttribute.UNUM_MAX_INTEGER_DIGITS)
        set(value) = setAttribute(UNumberFormatAttribute.UNUM_MAX_INTEGER_DIGITS, value)

    /**
     * Reads and writes code 13 (UNUM_FORMAT_WIDTH).
     */
    public var formatWidth: Int
        get() = getAttribute(UNumberFormatAttribute.UNUM_FORMAT_WIDTH)
        set(value) = setAttribute(UNumberFormatAttribute.UNUM_FORMAT_WIDTH, value)

    /**
     * Reads and writes code 15 (UNUM_SECONDARY_GROUPING_SIZE).
     */
    public var secondaryGroupingSize: Int
        get() = getAttribute(UNumberFormatAttribute.UNUM_SECONDARY_GROUPING_SIZE)
        set(value) = setAttribute(UNumberFormatAttribute.UNUM_SECONDARY_GROUPING_SIZE, value)

    /**
     * Inside theScope.run the receiver is the scope, so this@NumberFormat names the formatter
     * whose _ptr is used. The value is converted with toInterop there and gets its barrier in
     * finally.
     */
    public fun setTextAttribute(attribute: UNumberFormatTextAttribute, value: String) {
        try {
            theScope.run {
                _nunumsetTextAttribute(
                    this@NumberFormat._ptr, attribute.value, toInterop(value)
                )
            }
        } finally {
            reachabilityBarrier(value)
        }
    }

}

/*
 * Supplies the platform-side number helpers used by Numeral, built on the NumberFormat and
 * Currency classes of the icu package. @file:JvmName fixes the JVM class name to NumeralKt. Each
 * function creates a fresh formatter for the given locale string and reads separators, a symbol or
 * a formatted string from it.
 */
@file:JvmName("NumeralKt")

package com.zoho.writer

import com.zoho.writerkmpthirdparty.icu.Currency
import com.zoho.writerkmpthirdparty.icu.NumberFormat

fun getGroupingSeparatorPlatform(locale: String, value: Double): Char {
    val symbol: Char = NumberFormat.getCurrencyInstance(locale).getGroupingSeparator()
    return symbol
}

fun getFormattedNumber(currencyCode: String, locale: String): String {
    // A fixed sample value, so the result shows the locale's grouping and decimal layout rather
    // than a real amount.
    val value = 123456.12345
    val numberFormat = NumberFormat.getNumberInstance(locale)
    return numberFormat.format(value)
}

fun getCurrencySymbolPlatform(locale: String, currencyCode: String): String {
    val currencySymbol: String = Currency.getSymbol(currencyCode, locale)
    return currencySymbol
}


fun getThousandAndDecimalSeparatorPlatform(locale: String): Map<String, Char> {
    val numformatInstance = NumberFormat.getCurrencyInstance(locale)
    val thousandSeparator: Char = numformatInstance.getGroupingSeparator()
    val decimalSeparator: Char = numformatInstance.getDecimalSeparator()
    return mutableMapOf(
        "group" to thousandSeparator,
        "decimal" to decimalSeparator
    )
}

fun getCurrencyAndNumberFormattedNumber(options: ZWNumberFormatOptions): String {
    val format: NumberFormat
    val value = options.value
    val isCurrency = options.isCurrency
    val decimalPlaces = options.decimalPlaces
    val integerPlaces = options.integerPlaces
    val countryCode = options.langCountryCode
    val isGrouping = options.useThousandGrouping
    // Any part of the code matched by UnsupportedCurrencyHandler.regex is replaced with en-US
    // before the formatter is created.
    val locale = UnsupportedCurrencyHandler.regex.replace(countryCode, "en-US")
    if (isCurrency) {
        val currencyCode = options.currencyCode
        format = NumberFormat.getCurrencyInstance(locale)
        format.setTextAttribute(NumberFormat.UNumberFormatTextAttribute.UNUM_CURRENCY_CODE, currencyCode)
    } else {
        format = NumberFormat.getNumberInstance(locale)
    }
    format.setGroupingUsed(isGrouping)
    // Setting both fraction limits to decimalPlaces fixes the count, so in en-US 1.5 with 2 places
    // prints as 1.50.
    format.setMaximumFractionDigits(decimalPlaces)
    format.setMinimumFractionDigits(decimalPlaces)
    format.setMinimumIntegerDigits(integerPlaces)
    return format.format(value.toDouble())
}

/*
 * Mutable holder for formula formatting settings; each field defaults to false or null, so every
 * option is optional.
 */
package com.zoho.writer

data class ZWFormulaOptions(
    var isCurrencyFormat: Boolean = false,
    var currencyNegative: String? = null,
    var currencyPositive: String? = null,
    var numberFormat: String? = null,
    var prefix: String? = null,
    var suffix: String? = null
)

/*
 * Declares the native symbol lookup that Currency.getSymbol calls.
 */
@file:JvmName("CurrencyKt")

package com.zoho.writerkmpthirdparty.icu

external fun _nucurrGetSymbol(
    currencyCode: Any,
    locale: Any,
    errorCode: Any
): Long

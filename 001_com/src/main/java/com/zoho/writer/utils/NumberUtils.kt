package com.zoho.writer.utils

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The number rounded half up to decimalPlaces digits after the point, written without exponent.
 */
fun Double.toStringDecimal(decimalPlaces: Int): String =
    BigDecimal.valueOf(this).setScale(decimalPlaces, RoundingMode.HALF_UP).toPlainString()

fun Float.toStringDecimal(decimalPlaces: Int): String = toDouble().toStringDecimal(decimalPlaces)

fun isEven(value: Int): Boolean = value % 2 == 0

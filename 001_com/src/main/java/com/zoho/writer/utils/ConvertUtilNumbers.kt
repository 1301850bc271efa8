package com.zoho.writer.utils

import korlibs.io.util.toStringDecimal as korioToStringDecimal
import korlibs.memory.divCeil as korDivCeil
import korlibs.memory.divRound as korDivRound
import korlibs.memory.toIntCeil as korToIntCeil
import korlibs.memory.toIntRound as korToIntRound

/*
 * Number helpers that ConvertUtil calls as plain functions, handing on to korlibs (4.0.10).
 */

/** value with at most decimalPlaces decimals, e.g. (2.5, 3, true) gives "2.5". */
internal fun toStringDecimal(value: Double, decimalPlaces: Int, skipTrailingZeros: Boolean = false): String =
    value.korioToStringDecimal(decimalPlaces, skipTrailingZeros)

/** a / b rounded up. */
internal fun divCeil(a: Int, b: Int): Double = a.korDivCeil(b).toDouble()

/** a / b rounded to the nearest whole number. */
internal fun divRound(a: Int, b: Int): Int = a.korDivRound(b)

internal fun toIntRound(value: Double): Int = value.korToIntRound()

internal fun Double.toIntCeil(): Int = korToIntCeil()

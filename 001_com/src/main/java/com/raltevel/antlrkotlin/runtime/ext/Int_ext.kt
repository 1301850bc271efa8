package com.raltevel.antlrkotlin.runtime.ext

/**
 * The code point as hexadecimal for error messages, e.g. 0x110000.
 */
internal fun Int.toHex(): String = "0x" + toString(16).uppercase()

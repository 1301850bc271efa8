/*
 * Writes one code point into an Appendable as a single char below 0x10000 or as a surrogate pair
 * above it, then returns the receiver for chaining.
 */
package com.raltevel.antlrkotlin.runtime.ext

internal fun <T : Appendable> T.appendCodePoint(codePoint: Int): T {
    when {
        codePoint ushr 16 == 0 -> append(codePoint.toChar())

        codePoint in 0..0x10ffff -> {
            // High surrogate is 0xD800 + ((codePoint - 0x10000) ushr 10)
            append(Char.MIN_HIGH_SURROGATE - (0x10000 ushr 10) + (codePoint ushr 10))
            // The low surrogate keeps the bottom 10 bits, so 0x1F600 gives 0xDE00 after 0xD83D.
            append(Char.MIN_LOW_SURROGATE + (codePoint and 1023))
        }

        else -> throw IllegalArgumentException(
            "Not a valid Unicode code point: ${codePoint.toHex()}",
        )
    }
    return this
}

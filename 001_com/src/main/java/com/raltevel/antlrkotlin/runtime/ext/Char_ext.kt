package com.raltevel.antlrkotlin.runtime.ext

/**
 * Returns `true` if provided [codePoint] is a Unicode supplementary character and `false` otherwise. A character is
 * a Unicode supplementary character if it and its associated surrogate code unit together represent a code point
 * in the range U+10000..U+10FFFF.
 */
internal fun Char.Companion.isSupplementaryCodePoint(codePoint: Int): Boolean =
    codePoint in 0x10000..0x10FFFF

/**
 * Converts the Unicode [codePoint]&nbsp;&mdash; character or surrogate pair&nbsp;&mdash;
 * into chars and puts them into [destination] starting from [offset].
 *
 * @return the count of characters occupied in the result.
 * @throws IllegalArgumentException if [codePoint] is not in the range `0..0x10FFFF`.
 * @throws IndexOutOfBoundsException if the space left in the destination array is not enough
 * to put chars there.
 */
internal fun Char.Companion.toChars(codePoint: Int, destination: CharArray, offset: Int): Int {
    return when {
        // Code points up to 0xFFFF take one slot. Negative input falls through to the throw, since
        // ushr leaves a large nonzero value.
        codePoint ushr 16 == 0 -> {
            destination.setSafe(offset, codePoint.toChar())
            1
        }

        codePoint in 0..0x10ffff -> {
            // The low surrogate goes in first, at offset + 1, so a destination with only one free
            // slot throws before anything is written. For U+1F600: low = 0xDC00 + 0x200 = 0xDE00,
            // high = 0xD7C0 + 0x7D = 0xD83D.
            destination.setSafe(offset + 1, Char.MIN_LOW_SURROGATE + (codePoint and 1023))
            // High surrogate is 0xD800 + ((codePoint - 0x10000) ushr 10)
            destination.setSafe(offset, Char.MIN_HIGH_SURROGATE - (0x10000 ushr 10) + (codePoint ushr 10))
            2
        }

        else -> throw IllegalArgumentException(
            "Not a valid Unicode code point: ${codePoint.toHex()}",
        )
    }
}

/**
 * Returns the number of [Char] values required to represent the specified Unicode [codePoint] code point.
 */
internal fun Char.Companion.charCount(codePoint: Int): Int = if (codePoint >= 0x10000) 2 else 1

/**
 * Sets the element at the given [index] to the char [value] if the [index] is within the array indices.
 * Otherwise throws the [IndexOutOfBoundsException].
 */
private fun CharArray.setSafe(index: Int, value: Char) {
    // A negative offset fails this range check too, so both ends report IndexOutOfBoundsException.
    if (index !in 0..<size) {
        throw IndexOutOfBoundsException("Size: $size, offset: $index")
    }
    this[index] = value
}

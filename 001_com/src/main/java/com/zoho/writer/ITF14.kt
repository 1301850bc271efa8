/*
 * Builds an ITF-14 code by completing or verifying a mod-10 check digit and passing 14 digits to
 * ITF for encoding. The superclass constructor argument appends a computed digit to 13-digit
 * input, and init checks a supplied 14th digit against the same calculation.
 */
package com.zoho.writer

class ITF14(content: String) : ITF(if (content.length == 13) "${content}${calculateCheckDigit(content)}" else content) {

    init {
        if (content.length != 13 && content.length != 14) {
            throw IllegalArgumentException("For ITF-14 the input string's length must be 13")
        }
        if (content.length == 14) {
            val correctDigit = calculateCheckDigit(content.dropLast(1))
            // A supplied 14th digit must equal the one computed from the first 13. A mismatch
            // throws IllegalArgumentException.
            if (correctDigit != content.last()) {
                throw IllegalArgumentException("The last check digit does not adhere to ITF14")
            }
            processedContent = content
        } else {
            processedContent = "${content}${calculateCheckDigit(content)}"
        }
        if (!areAllCharactersDigits(content)) {
            throw IllegalArgumentException("For ITF-14 the input string must only contain digits")
        }
    }

    /**
     * Turns each bar/space flag pair into a three-character pattern, where ITF's version uses two
     * characters.
     */
    override fun interleave(a: String, b: String): String {
        return a.zip(b) { barA, spaceB ->
            when {
                barA == '1' && spaceB == '1' -> "111" // Wide bar, wide space
                barA == '1' && spaceB == '0' -> "110" // Wide bar, normal space
                barA == '0' && spaceB == '1' -> "100" // Normal bar, wide space
                else -> "010"                        // Normal bar, normal space
            }
        }.joinToString("")
    }

    companion object {
        private fun calculateCheckDigit(content: String): Char {
            // Digits at even zero-based indices are weighted by 3 and the rest by 1. For
            // 1234567890123 the sum is 109, so the check digit is (10 - 9) % 10 = 1.
            val sum = content.mapIndexed { index, char ->
                val digit = char.toString().toInt()
                if (index % 2 == 0) digit * 3 else digit
            }.sum()
            // The outer % 10 makes a sum ending in 0 give check digit 0 rather than 10.
            val checkDigit = (10 - (sum % 10)) % 10
            return checkDigit.toString().last()
        }
    }
}

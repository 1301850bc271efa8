/*
 * Encodes an even-length digit string as an Interleaved 2 of 5 pattern of '1' and '0' characters.
 * The init block rejects bad input at construction. Each time encodedData is read, it rebuilds the
 * encoding by wrapping the encoded digit pairs in fixed start and stop patterns.
 */
package com.zoho.writer

/**
 * Sub class for Interleaved 2 of 5, can also be used as standalone if required
 */
open class ITF(content: String) : BarCode(content) {

    init {
        if (content.length % 2 != 0) {
            throw IllegalArgumentException("For ITF the input string's length must be even")
        }
        if (!areAllCharactersDigits(content)) {
            throw IllegalArgumentException("For ITF the input string must only contain digits")
        }
    }

    override val encodedData: String get() {
        val startCode = "1010"
        val stopCode = "11101"

        // Each two-digit chunk becomes one interleaved block, and the even-length check in init
        // means no one-character chunk reaches encodePair.
        val encodedContent = content.chunked(2).joinToString("") { encodePair(it) }
        return startCode + encodedContent + stopCode
    }

    private fun encodePair(pair: String): String {
        val (a, b) = pair.map { it.toString().toInt() } // Extracts the two digits from the pair
        // Example: for pair "38", 3 encodes as 11000 and 8 as 10010. Zipping them gives 111000,
        // 1110, 10, 1000 and 10, so the block is 111000111010100010.
        val encodedA = encodeDigit(a)
        val encodedB = encodeDigit(b)

        // Interleave bars and spaces
        return encodedA.zip(encodedB) { barA, spaceB ->
            "${if (barA == '1') "111" else "1"}${if (spaceB == '1') "000" else "0"}"
        }.joinToString("")
    }

    protected open fun interleave(a: String, b: String): String {
        return a.zip(b) { barA, spaceB ->
            "$barA$spaceB"
        }.joinToString("")
    }

    private fun encodeDigit(digit: Int): String = when (digit) {
        0 -> "00110"
        1 -> "10001"
        2 -> "01001"
        3 -> "11000"
        4 -> "00101"
        5 -> "10100"
        6 -> "01100"
        7 -> "00011"
        8 -> "10010"
        9 -> "01010"
        else -> throw IllegalArgumentException("Invalid digit")
    }

    protected fun areAllCharactersDigits(input: String): Boolean {
        return input.all { it.isDigit() }
    }

}

package com.zoho.writer

/**
 * Codabar: digits and - $ : / . +, framed by a start and a stop letter A to D. Content that does
 * not already start and end with one of them is framed with 'A'. Each character is seven elements
 * (wide ones three modules), followed by a one-module gap.
 */
class CodaBar(content: String) : BarCode(content) {

    init {
        // The letters A to D may stand only at the two ends.
        if (!framed(content).drop(1).dropLast(1).all { patterns.containsKey(it) && it !in 'A'..'D' }) {
            throw IllegalArgumentException("For CodaBar the input string must only contain digits and - \$ : / . +")
        }
    }

    override val encodedData: String
        get() = framed(content).map { encodeChar(it) }.joinToString("0")

    // 'w' is wide and 'n' narrow; even positions are bars, odd ones spaces.
    private fun encodeChar(char: Char): String {
        return patterns.getValue(char).mapIndexed { index, element ->
            (if (index % 2 == 0) "1" else "0").repeat(if (element == 'w') 3 else 1)
        }.joinToString("")
    }

    companion object {
        private fun framed(content: String): String {
            val upper = content.uppercase()
            val isFramed = upper.length >= 2 && upper.first() in 'A'..'D' && upper.last() in 'A'..'D'
            return if (isFramed) upper else "A${upper}A"
        }

        private val patterns = mapOf(
            '0' to "nnnnnww", '1' to "nnnnwwn", '2' to "nnnwnnw", '3' to "wwnnnnn", '4' to "nnwnnwn",
            '5' to "wnnnnwn", '6' to "nwnnnnw", '7' to "nwnnwnn", '8' to "nwwnnnn", '9' to "wnnwnnn",
            '-' to "nnnwwnn", '$' to "nnwwnnn", ':' to "wnnnwnw", '/' to "wnwnnnw", '.' to "wnwnwnn",
            '+' to "nnwnwnw", 'A' to "nnwwnwn", 'B' to "nwnwnnw", 'C' to "nnnwnww", 'D' to "nnnwwwn"
        )
    }
}

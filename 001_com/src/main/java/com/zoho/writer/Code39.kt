package com.zoho.writer

/**
 * Code 39: digits, upper-case letters and - . space $ / + %, framed by '*' start and stop. Each
 * character is nine elements, three of them wide (three modules), followed by a one-module gap.
 */
class Code39(content: String) : BarCode(content) {

    init {
        if (!content.all { it != '*' && patterns.containsKey(it) }) {
            throw IllegalArgumentException("For Code39 the input string must only contain 0-9, A-Z, - . space \$ / + %")
        }
    }

    override val encodedData: String
        get() = "*$content*".map { encodeChar(it) }.joinToString("0")

    // 'w' is wide and 'n' narrow; even positions are bars, odd ones spaces.
    private fun encodeChar(char: Char): String {
        return patterns.getValue(char).mapIndexed { index, element ->
            (if (index % 2 == 0) "1" else "0").repeat(if (element == 'w') 3 else 1)
        }.joinToString("")
    }

    companion object {
        private val patterns = mapOf(
            '0' to "nnnwwnwnn", '1' to "wnnwnnnnw", '2' to "nnwwnnnnw", '3' to "wnwwnnnnn",
            '4' to "nnnwwnnnw", '5' to "wnnwwnnnn", '6' to "nnwwwnnnn", '7' to "nnnwnnwnw",
            '8' to "wnnwnnwnn", '9' to "nnwwnnwnn", 'A' to "wnnnnwnnw", 'B' to "nnwnnwnnw",
            'C' to "wnwnnwnnn", 'D' to "nnnnwwnnw", 'E' to "wnnnwwnnn", 'F' to "nnwnwwnnn",
            'G' to "nnnnnwwnw", 'H' to "wnnnnwwnn", 'I' to "nnwnnwwnn", 'J' to "nnnnwwwnn",
            'K' to "wnnnnnnww", 'L' to "nnwnnnnww", 'M' to "wnwnnnnwn", 'N' to "nnnnwnnww",
            'O' to "wnnnwnnwn", 'P' to "nnwnwnnwn", 'Q' to "nnnnnnwww", 'R' to "wnnnnnwwn",
            'S' to "nnwnnnwwn", 'T' to "nnnnwnwwn", 'U' to "wwnnnnnnw", 'V' to "nwwnnnnnw",
            'W' to "wwwnnnnnn", 'X' to "nwnnwnnnw", 'Y' to "wwnnwnnnn", 'Z' to "nwwnwnnnn",
            '-' to "nwnnnnwnw", '.' to "wwnnnnwnn", ' ' to "nwwnnnwnn", '$' to "nwnwnwnnn",
            '/' to "nwnwnnnwn", '+' to "nwnnnwnwn", '%' to "nnnwnwnwn", '*' to "nwnnwnwnn"
        )
    }
}

/*
 * Accepts a 7- or 8-digit UPC-E string starting with 0 or 1 and produces its 67-module bar pattern
 * and printed digits. The check digit always comes from expanding the code to UPC-A form and
 * applying the UPC-A checksum. That digit selects a six-letter parity pattern, which says for each
 * data digit whether the O or E table encodes it. encodedData has side effects: it trims content
 * to seven digits and sets processedContent, which drawBarCodeText reads. The getter must
 * therefore be read before the text is drawn.
 */
package com.zoho.writer

class UPCE(content: String) : BarCode(content) {
    /**
     * Starts false and becomes true only after isValidUPCE passes.
     */
    override var isGuardNeeded = false

    init {
        if (!isValidUPCE(content)) {
            throw IllegalArgumentException("Invalid UPC-E code. Must be 7 digits (8 including check digit).")
        }
        isGuardNeeded = true
    }

    private fun isValidUPCE(code: String): Boolean {
        // Only the length, the digits and the leading 0 or 1 are checked here. An eighth digit is
        // not compared with the computed check digit, and encodedData drops it.
        if (code.length != 7 && code.length != 8) return false
        return code.all { it.isDigit() } && (code[0] == '0' || code[0] == '1')
    }

    // Expand the UPC-E code to its UPC-A form, check digit included
    private fun expandToUPCA(): String {

        // Example: 0123456 has middle digits 123456 and last digit 6, so pattern XXXXX00006 places
        // 1,2,3,4,5 to give 1234500006. Prepending 0 gives 01234500006, and the checksum appends
        // 5, returning 012345000065.
        val middleDigits = content.substring(1) // Exclude the number system digit

        val numberSystem = content[0] // First digit determines pattern

        val lastUpcE = content[6].digitToInt() // Last digit before the check digit determines expansion

        val expansion = UPCE_EXPANSION_PATTERNS[lastUpcE] // Get expansion pattern

        var result = ""
        var digitIndex = 0
        // Every pattern is ten characters long with exactly five X slots, so only the first five
        // middle digits are placed. The sixth digit appears only through the pattern it selected.
        for (charAt in expansion) {
            if (charAt == 'X') {
                result += middleDigits[digitIndex++] // Place middle digits
            } else {
                result += charAt // Add fixed digit
            }
        }

        result = numberSystem + result

        // calculateCheckSum returns an Int, which string concatenation appends as one digit.
        return result + calculateCheckSum(result)
    }


    /**
     * Needs at least eleven digits. Indices 1, 3, …, 9 count once and indices 0, 2, …, 10 count
     * three times. For 01234500006 that is 9 + 3×12 = 45, giving 5.
     */
    private fun calculateCheckSum(number: String): Int {
        var result = 0
        // Add Even Position digits
        for (i in 1..10 step 2) {
            result += number[i].digitToInt()
        }
        // Add Odd Position digits Multiplied by 3
        for (i in 0..10 step 2) {
            result += number[i].digitToInt() * 3
        }
        // Get the difference from the nearest multiple of 10
        return (10 - (result % 10)) % 10
    }

    companion object {
        // UPC-E Expansion Patterns
        private var UPCE_EXPANSION_PATTERNS: List<String> = listOf("XX00000XXX",  // 0
            "XX10000XXX",  // 1
            "XX20000XXX",  // 2
            "XXX00000XX",  // 3
            "XXXX00000X",  // 4
            "XXXXX00005",  // 5
            "XXXXX00006",  // 6
            "XXXXX00007",  // 7
            "XXXXX00008",  // 8
            "XXXXX00009")

        /**
         * Indexed by check digit for number system 0; letter i picks ENCODING_E or ENCODING_O for
         * middle digit i. Each entry of NUMBER_SYSTEM_ONE is the same pattern with E and O
         * swapped.
         */
        private var NUMBER_SYSTEM_ZERO: List<String> = listOf("EEEOOO",  // 0
            "EEOEOO",  // 1
            "EEOOEO",  // 2
            "EEOOOE",  // 3
            "EOEEOO",  // 4
            "EOOEEO",  // 5
            "EOOOEE",  // 6
            "EOEOEO",  // 7
            "EOEOOE",  // 8
            "EOOEOE")

        private var NUMBER_SYSTEM_ONE: List<String> = listOf("OOOEEE",  // 0
            "OOEOEE",  // 1
            "OOEEOE",  // 2
            "OOEEEO",  // 3
            "OEOOEE",  // 4
            "OEEOOE",  // 5
            "OEEEOO",  // 6
            "OEOEOE",  // 7
            "OEOEEO",  // 8
            "OEEOEO")

        /**
         * Seven-module patterns per digit value for O positions; ENCODING_E gives the pattern for
         * E positions.
         */
        private var ENCODING_O: List<String> = listOf("0001101", "0011001", "0010011", "0111101", "0100011", "0110001", "0101111", "0111011", "0110111", "0001011")

        private var ENCODING_E: List<String> = listOf("0100111", "0110011", "0011011", "0100001", "0011101", "0111001", "0000101", "0010001", "0001001", "0010111")
    }


    override val encodedData: String get() {
        val numberSystem = this.content[0]
        // Computed before any trimming. The expansion uses only the first seven characters, so an
        // eighth digit cannot affect it.
        val checkDigit = expandToUPCA().last().digitToInt()

        // This trim is required because the loop below indexes the six-letter parityPattern by
        // position, and a seventh middle digit would run past it. It reassigns content itself, so
        // later calls see seven digits.
        if (content.length == 8) {
            content = content.substring(0, 7)
        }

        // Example: 0123456 with check digit 5 selects EOOEEO, so 1 uses ENCODING_E, 2 and 3 use
        // ENCODING_O, and so on.
        val parityPattern = if (numberSystem == '0') NUMBER_SYSTEM_ZERO[checkDigit]
        else if (numberSystem == '1') NUMBER_SYSTEM_ONE[checkDigit]
        else throw Error("UPCE first digit must be 0 or 1")

        var encoded = ""

        val middleDigits = content.substring(1)

        for ((index, c) in middleDigits.withIndex()) {
            val s2 = when (parityPattern[index]) {
                'E' -> ENCODING_E[c.digitToInt()]
                'O' -> ENCODING_O[c.digitToInt()]
                else -> throw Error("Invalid Char '" + c + "' in UPCE")
            }
            encoded += s2
        }

        // The stored check digit is always the computed one, giving eight digits such as 01234565.
        processedContent = content + checkDigit

        // Module layout: 8 quiet plus the 101 start guard (0–10), six digits of 7 modules each
        // (11–52), the 010101 end guard (53–58) and 8 quiet (59–66), for 67 modules with no centre
        // guard.
        return "00000000101$encoded" + "01010100000000"
    }

    override fun drawBarCodeText(
        canvas: BarCodeCanvas,
        width: Float,
        textMetrics: BarCodeTextMetrics,
        barCodeOptions: BarCodeOptions,
        barCodeMetrics: BarCodeMetrics,
        color: String
    ) {
        // processedContent is set in this class only by encodedData, so encodedData must have been
        // read before this runs.
        val textBgRect = barCodeOptions.backgroundColor
        // Blanks modules 11–52 (all six data digits) below BARCODE_DEFAULT_HEIGHT, leaving the
        // guard modules uncovered.
        drawRect(
            canvas,
            barCodeOptions.marginLeft + 11 * BARCODE_DEFAULT_BAR_WIDTH,
            barCodeOptions.marginTop + BARCODE_DEFAULT_HEIGHT,
            42 * BARCODE_DEFAULT_BAR_WIDTH,
            BARCODE_DEFAULT_GUARD_HEIGHT,
            textBgRect
        )
        val yFortext = barCodeOptions.marginTop + BARCODE_DEFAULT_HEIGHT + 5f + BARCODE_DEFAULT_FONT_SIZE
        var tempContent = processedContent[0].toString()
        var tempContentWidth = canvas.measureText(
            tempContent,
            BARCODE_DEFAULT_FONT_SIZE,
            BARCODE_DEFAULT_FONT_FAMILY
        ).width
        // The number-system digit ends 5 units before module 8, to the left of the start guard.
        var tempContentLeft = barCodeOptions.marginLeft + 8 * BARCODE_DEFAULT_BAR_WIDTH - tempContentWidth - 5f
        canvas.drawText(
            tempContent,
            tempContentLeft,
            yFortext,
            BARCODE_DEFAULT_FONT_SIZE,
            BARCODE_DEFAULT_FONT_FAMILY,
            color
        )
        tempContent = processedContent.substring(1, 7)
        tempContentWidth = canvas.measureText(
            tempContent,
            BARCODE_DEFAULT_FONT_SIZE,
            BARCODE_DEFAULT_FONT_FAMILY
        ).width
        // Centres the six data digits over modules 11–52.
        tempContentLeft =
            barCodeOptions.marginLeft + 11 * BARCODE_DEFAULT_BAR_WIDTH + (42 * BARCODE_DEFAULT_BAR_WIDTH - tempContentWidth) / 2
        canvas.drawText(
            tempContent,
            tempContentLeft,
            yFortext,
            BARCODE_DEFAULT_FONT_SIZE,
            BARCODE_DEFAULT_FONT_FAMILY,
            color
        )
        tempContent = processedContent.substring(7)
        tempContentWidth = canvas.measureText(
            tempContent,
            BARCODE_DEFAULT_FONT_SIZE,
            BARCODE_DEFAULT_FONT_FAMILY
        ).width
        // The check digit starts 5 units past module 58, just beyond the end guard.
        tempContentLeft =
            barCodeOptions.marginLeft + 58 * BARCODE_DEFAULT_BAR_WIDTH + 5f
        canvas.drawText(
            tempContent,
            tempContentLeft,
            yFortext,
            BARCODE_DEFAULT_FONT_SIZE,
            BARCODE_DEFAULT_FONT_FAMILY,
            color
        )
    }
}

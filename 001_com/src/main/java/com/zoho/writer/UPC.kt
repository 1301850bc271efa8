/*
 * Validates an 11- or 12-digit UPC-A string in the constructor, so that once construction succeeds
 * processedContent holds 12 digits ending in a correct check digit. encodedData maps the first six
 * digits through the left table and the last six through the right table, between guard patterns,
 * giving 111 modules. drawBarCodeText depends on that layout: it uses fixed module offsets (8, 18,
 * 58, 103) to blank the inner digit areas below the bars and to place the four text groups.
 */
package com.zoho.writer

class UPC(content: String) : BarCode(content) {
    /**
     * Declared false and set true only at the end of init, after every check has passed.
     */
    override var isGuardNeeded = false

    init {
        if (content.length != 11 && content.length != 12) {
            throw IllegalArgumentException("For UPC the input string's length must be 11")
        }

        // A 12-digit input must carry its own check digit, and it has to match the digit
        // recomputed from the first eleven. An 11-digit input gets the computed digit appended
        // instead.
        if (content.length == 12) {
            val correctDigit = calculateCheckDigit(content.dropLast(1));
            if (correctDigit != content.last()) {
                throw IllegalArgumentException("The last check digit does not adhere to UPC")
            }
            processedContent = content;
        } else {
            processedContent = content + calculateCheckDigit(content)
        }

        if (!areAllCharactersDigits(content)) {
            throw IllegalArgumentException("For UPC the input string must only contain digits")
        }
        isGuardNeeded = true
    }

    private fun areAllCharactersDigits(input: String): Boolean {
        return input.all { Character.isDigit(it) }
    }

    /**
     * Digits at even indices (first, third, … eleventh) are weighted by 3 and the rest by 1; the
     * result is what is needed to reach the next multiple of 10. Example: 03600029145 gives
     * 3×(0+6+0+2+1+5)=42, plus 3+0+0+9+4=16, for a sum of 58, and (10−8)%10 = 2.
     */
    private fun calculateCheckDigit(code: String): Char {
        val destination = code.mapIndexed { index, c ->
            val digit = c.toString().toInt()
            if (index % 2 == 0) digit * 3 else digit
        }
        val sum = destination.sum()
        // The outer % 10 turns a sum already divisible by 10 into 0 rather than 10.
        val checkDigit = (10 - (sum % 10)) % 10
        return checkDigit.toString().last()
    }

    companion object {
        /**
         * Seven-module patterns indexed by digit value, used for the left six digits; encodingR
         * serves the right six.
         */
        private val encodingL = listOf(
            "0001101",
            "0011001",
            "0010011",
            "0111101",
            "0100011",
            "0110001",
            "0101111",
            "0111011",
            "0110111",
            "0001011"
        )

        private val encodingR = listOf(
            "1110010",
            "1100110",
            "1101100",
            "1000010",
            "1011100",
            "1001110",
            "1010000",
            "1000100",
            "1001000",
            "1110100"
        )
    }

    /**
     * Module layout: 8 quiet plus the 101 start guard (0–10), six left digits of 7 modules each
     * (11–52), the 01010 centre (53–57), six right digits (58–99), then the 101 end guard and 8
     * quiet (100–110). The substring bounds need processedContent to be exactly 12 digits.
     */
    override val encodedData: String get() {
        val leftHand = processedContent.substring(0, 6).map { encodingL[it.toString().toInt()] }.joinToString("")

        val rightHand = processedContent.substring(6, 12).map { encodingR[it.toString().toInt()] }.joinToString("")

        return "00000000101" + leftHand + "01010" + rightHand + "10100000000"
    }

    override fun drawBarCodeText(
        canvas: BarCodeCanvas,
        width: Float,
        textMetrics: BarCodeTextMetrics,
        barCodeOptions: BarCodeOptions,
        barCodeMetrics: BarCodeMetrics,
        color: String
    ) {
        val textBgRect = barCodeOptions.backgroundColor
        // Paints background over modules 18–52 (left digits two to six) from
        // BARCODE_DEFAULT_HEIGHT down for the guard height, leaving the guard and first-digit
        // modules uncovered. The second rect does the same for modules 58–92, sparing the check
        // digit's modules.
        drawRect(
            canvas,
            barCodeOptions.marginLeft + 18 * BARCODE_DEFAULT_BAR_WIDTH,
            barCodeOptions.marginTop + BARCODE_DEFAULT_HEIGHT,
            35 * BARCODE_DEFAULT_BAR_WIDTH,
            BARCODE_DEFAULT_GUARD_HEIGHT,
            textBgRect
        )
        drawRect(
            canvas,
            barCodeOptions.marginLeft + 58 * BARCODE_DEFAULT_BAR_WIDTH,
            barCodeOptions.marginTop + BARCODE_DEFAULT_HEIGHT,
            35 * BARCODE_DEFAULT_BAR_WIDTH,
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
        // The number-system digit sits left of the start guard, with its right edge 5 units before
        // module 8.
        var tempContentLeft = barCodeOptions.marginLeft + 8 * BARCODE_DEFAULT_BAR_WIDTH - tempContentWidth - 5f
        canvas.drawText(
            tempContent,
            tempContentLeft,
            yFortext,
            BARCODE_DEFAULT_FONT_SIZE,
            BARCODE_DEFAULT_FONT_FAMILY,
            color
        )
        tempContent = processedContent.substring(1, 6)
        tempContentWidth = canvas.measureText(
            tempContent,
            BARCODE_DEFAULT_FONT_SIZE,
            BARCODE_DEFAULT_FONT_FAMILY
        ).width
        // Centres digits two to six in the same 35-module span that was blanked above.
        tempContentLeft =
            barCodeOptions.marginLeft + 18 * BARCODE_DEFAULT_BAR_WIDTH + (35 * BARCODE_DEFAULT_BAR_WIDTH - tempContentWidth) / 2
        canvas.drawText(
            tempContent,
            tempContentLeft,
            yFortext,
            BARCODE_DEFAULT_FONT_SIZE,
            BARCODE_DEFAULT_FONT_FAMILY,
            color
        )
        tempContent = processedContent.substring(6, 11)
        tempContentWidth = canvas.measureText(
            tempContent,
            BARCODE_DEFAULT_FONT_SIZE,
            BARCODE_DEFAULT_FONT_FAMILY
        ).width
        // Centres digits seven to eleven over modules 58–92.
        tempContentLeft =
            barCodeOptions.marginLeft + 58 * BARCODE_DEFAULT_BAR_WIDTH + (35 * BARCODE_DEFAULT_BAR_WIDTH - tempContentWidth) / 2
        canvas.drawText(
            tempContent,
            tempContentLeft,
            yFortext,
            BARCODE_DEFAULT_FONT_SIZE,
            BARCODE_DEFAULT_FONT_FAMILY,
            color
        )
        tempContent = processedContent.substring(11, 12)
        tempContentWidth = canvas.measureText(
            tempContent,
            BARCODE_DEFAULT_FONT_SIZE,
            BARCODE_DEFAULT_FONT_FAMILY
        ).width
        // The check digit starts 5 units past module 103, just beyond the end guard.
        tempContentLeft =
            barCodeOptions.marginLeft + 103 * BARCODE_DEFAULT_BAR_WIDTH + 5f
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

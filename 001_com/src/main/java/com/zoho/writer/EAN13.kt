/*
 * Builds an EAN-13 barcode from 12 or 13 digits: the constructor validates the input and stores
 * the full 13-digit string in processedContent, which encodedData and drawBarCodeText both read.
 * encodedData turns that string into a 0/1 module string. drawBarCodeText paints background strips
 * under the two digit groups and writes the digits below the bars, at the same module offsets the
 * encoding produces.
 */
package com.zoho.writer

class EAN13(content: String) : BarCode(content) {
    override var isGuardNeeded: Boolean = true

    /**
     * A 13-digit input must carry its own correct check digit; a 12-digit input gets one appended,
     * so processedContent is always 13 characters.
     */
    init {
        if (content.length != 12 && content.length != 13) {
            throw IllegalArgumentException("For EAN13 the input string's length must be 12")
        }

        if (content.length == 13) {
            val correctDigit = calculateCheckDigit(content.dropLast(1))
            if (correctDigit != content.last()) {
                throw IllegalArgumentException("The last check digit does not adhere to EAN13")
            }
            this.processedContent = content
        } else {
            // Example: "000000000001" gets check digit 7 and becomes "0000000000017".
            processedContent = content + calculateCheckDigit(content)
        }

        if (!areAllCharactersDigits(content)) {
            throw IllegalArgumentException("For EAN13 the input string must only contain digits")
        }
    }

    /**
     * Layout: 15 leading modules (twelve zeros plus the 101 start guard), 42 for six left digits
     * of 7 modules each, the 01010 centre guard, 42 right-hand modules and the 101 end guard, 107
     * in all.
     */
    override val encodedData: String get() {
        val firstDigit = processedContent.first().toString().toInt()
        // The first digit is never drawn as bars; it only picks which left-hand digits use the L
        // table and which use G.
        val leftHandPattern = firstDigitEncoding[firstDigit]

        val leftHand = processedContent.substring(1, 7)
            .mapIndexed { index, c ->
                val digit = c.toString().toInt()
                when (leftHandPattern[index]) {
                    'G' -> encodingG[digit]
                    'L' -> encodingL[digit]
                    else -> throw IllegalStateException("Invalid encoding pattern")
                }
            }
            .joinToString("")

        // The last six digits always use the R table.
        val rightHand = processedContent.substring(7)
            .map { c -> encodingR[c.toString().toInt()] }
            .joinToString("")

        return "000000000000101$leftHand" + "01010" + "$rightHand" + "101"
    }

    /**
     * Weights digits 1, 3, 1, 3... from the left, then returns the amount that lifts the sum to a
     * multiple of 10.
     */
    private fun calculateCheckDigit(code: String): Char {
        var sum = 0

        code.forEachIndexed { index, c ->
            sum += if (index % 2 == 0) { // Assuming index 0 represents the first digit
                c.toString().toInt() * 1
            } else {
                c.toString().toInt() * 3
            }
        }

        // Sum 3 gives 7; sum 30 gives 0, since the outer % 10 turns 10 into 0.
        val checkDigit = (10 - (sum % 10)) % 10

        return checkDigit.toString().last()
    }

    private fun areAllCharactersDigits(input: String): Boolean {
        return input.all { it.isDigit() }
    }


    /**
     * Positions mirror encodedData: the left group spans modules 15 to 56, and the right group
     * starts at module 62; each is 42 modules wide.
     */
    override fun drawBarCodeText(
        canvas: BarCodeCanvas, width: Float, textMetrics: BarCodeTextMetrics,
        barCodeOptions: BarCodeOptions, barCodeMetrics: BarCodeMetrics,
        color: String
    ) {


        // draw guard bar bg
        val textBgRect = barCodeOptions.backgroundColor
        // left guard bar
        drawRect(
            canvas,
            15 * BARCODE_DEFAULT_BAR_WIDTH + barCodeOptions.marginLeft,
            BARCODE_DEFAULT_HEIGHT + barCodeOptions.marginTop,
            42 * BARCODE_DEFAULT_BAR_WIDTH,
            BARCODE_DEFAULT_GUARD_HEIGHT,
            textBgRect
        )

        // right guard bar
        drawRect(
            canvas,
            62 * BARCODE_DEFAULT_BAR_WIDTH +
                    barCodeOptions.marginLeft,
            BARCODE_DEFAULT_HEIGHT + barCodeOptions.marginTop,
            42 * BARCODE_DEFAULT_BAR_WIDTH,
            BARCODE_DEFAULT_GUARD_HEIGHT,
            textBgRect
        )

        // The baseline is one font size plus 5 units below the bottom of the bars, leaving a
        // 5-unit gap above the glyphs.
        val yFortext = barCodeOptions.marginTop + BARCODE_DEFAULT_HEIGHT + 5.0f + BARCODE_DEFAULT_FONT_SIZE
        // first digit
        canvas.drawText(
            processedContent[0].toString(), barCodeOptions.marginLeft, yFortext,
            BARCODE_DEFAULT_FONT_SIZE, BARCODE_DEFAULT_FONT_FAMILY, color
        )


        // first group
        var tempContent = processedContent.substring(1, 7)
        // The first digit sits in the left margin, outside the bars; the next six are centred over
        // the left group.
        var tempContentWidth = canvas.measureText(
            tempContent, BARCODE_DEFAULT_FONT_SIZE, BARCODE_DEFAULT_FONT_FAMILY
        ).width

        // Left edge = group start + (group width - text width) / 2; text wider than the group
        // overhangs both sides.
        var tempContentLeft = barCodeOptions.marginLeft +
                15 * BARCODE_DEFAULT_BAR_WIDTH + (42 * BARCODE_DEFAULT_BAR_WIDTH -
                tempContentWidth) / 2
        canvas.drawText(
            tempContent, tempContentLeft, yFortext, BARCODE_DEFAULT_FONT_SIZE, BARCODE_DEFAULT_FONT_FAMILY, color
        )


        // second group
        tempContent = processedContent.substring(7)
        tempContentWidth = canvas.measureText(
            tempContent, BARCODE_DEFAULT_FONT_SIZE, BARCODE_DEFAULT_FONT_FAMILY
        ).width

        tempContentLeft = barCodeOptions.marginLeft +
                62 * BARCODE_DEFAULT_BAR_WIDTH + (42 * BARCODE_DEFAULT_BAR_WIDTH -
                tempContentWidth) / 2

        canvas.drawText(
            tempContent, tempContentLeft, yFortext, BARCODE_DEFAULT_FONT_SIZE, BARCODE_DEFAULT_FONT_FAMILY, color
        )
    }



    companion object {
        private val encodingL = listOf(
            "0001101", "0011001", "0010011", "0111101",
            "0100011", "0110001", "0101111", "0111011",
            "0110111", "0001011"
        )

        private val encodingG = listOf(
            "0100111", "0110011", "0011011", "0100001",
            "0011101", "0111001", "0000101", "0010001",
            "0001001", "0010111"
        )

        private val encodingR = listOf(
            "1110010", "1100110", "1101100", "1000010",
            "1011100", "1001110", "1010000", "1000100",
            "1001000", "1110100"
        )

        /**
         * Character i of the entry at the first digit's index chooses L or G for left-hand digit
         * i.
         */
        private val firstDigitEncoding = listOf(
            "LLLLLL", "LLGLGG", "LLGGLG", "LLGGGL",
            "LGLLGG", "LGGLLG", "LGGGLL", "LGLGLG",
            "LGLGGL", "LGGLGL"
        )
    }
}

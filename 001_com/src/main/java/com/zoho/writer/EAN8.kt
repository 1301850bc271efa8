/*
 * Checks that the input is exactly seven digits, appends a check digit, and turns the eight digits
 * into a bar/space module string (1 and 0) plus the digits printed under the bars. The encodedData
 * getter sets processedContent and drawBarCodeText reads it, so encodedData must be read before
 * the text is drawn. The layout is 3 start modules, 28 left, 5 centre, 28 right and 3 end, 67 in
 * all, and the text positions reuse these offsets.
 */
package com.zoho.writer

class EAN8(content: String) : BarCode(content) {
    override var isGuardNeeded: Boolean = false

    companion object {
        private val encodingA = listOf(
            "0001101", "0011001", "0010011", "0111101", "0100011",
            "0110001", "0101111", "0111011", "0110111", "0001011"
        )

        private val encodingC = listOf(
            "1110010", "1100110", "1101100", "1000010", "1011100",
            "1001110", "1010000", "1000100", "1001000", "1110100"
        )
    }

    /**
     * The isGuardNeeded initializer above runs first, so the flag becomes true only after both
     * checks pass.
     */
    init {
        if (content.length != 7) {
            throw IllegalArgumentException("For EAN8 the input string's length must be 7")
        }
        if (!areAllCharactersDigits(content)) {
            throw IllegalArgumentException("For EAN8 the input string must only contain digits")
        }
        isGuardNeeded = true
    }

    override val encodedData: String get() {
        processedContent = content + calculateCheckDigit(this.content)
        val leftHand = processedContent.substring(0, 4).map { encodingA[it.toString().toInt()] }.joinToString("")
        val rightHand = processedContent.substring(4, 8).map { encodingC[it.toString().toInt()] }.joinToString("")
        return "101$leftHand${"01010"}$rightHand"+ "101"
    }

    private fun calculateCheckDigit(code: String): Char {
        // Digits at even indexes are weighted 3 and the others 1: for 9638507, (9+3+5+7)*3 +
        // (6+8+0) = 86, giving a check digit of (10-6)%10 = 4.
        val sum = code.mapIndexed { index, char ->
            val digit = char.toString().toInt()
            if (index % 2 == 0) digit * 3 else digit
        }.sum()

        // The outer % 10 makes a sum already divisible by ten yield 0 rather than 10.
        val checkDigit = (10 - (sum % 10)) % 10
        return checkDigit.toString().last()
    }

    // Helper function to check if all characters are digits
    private fun areAllCharactersDigits(input: String): Boolean {
        return input.all { it.isDigit() }
    }

    override fun drawBarCodeText(
        canvas: BarCodeCanvas,
        width: Float,
        textMetrics: BarCodeTextMetrics,
        barCodeOptions: BarCodeOptions,
        barCodeMetrics: BarCodeMetrics,
        color: String
    ) {

        val textBgRect: String = barCodeOptions.backgroundColor

        // Fills a guard-height strip under each 28-module half with the background colour, 3 and
        // 36 modules from the margin, before the digits are drawn there.
        drawRect(canvas, barCodeOptions.marginLeft + 3*BARCODE_DEFAULT_BAR_WIDTH, barCodeOptions.marginTop + BARCODE_DEFAULT_HEIGHT, 28*BARCODE_DEFAULT_BAR_WIDTH, BARCODE_DEFAULT_GUARD_HEIGHT, textBgRect)

        drawRect(canvas, barCodeOptions.marginLeft + 36*BARCODE_DEFAULT_BAR_WIDTH, barCodeOptions.marginTop + BARCODE_DEFAULT_HEIGHT, 28*BARCODE_DEFAULT_BAR_WIDTH, BARCODE_DEFAULT_GUARD_HEIGHT, textBgRect)

        val Yfortext: Float = barCodeOptions.marginTop + BARCODE_DEFAULT_HEIGHT + 5.0f + BARCODE_DEFAULT_FONT_SIZE

        run {
            var temp = processedContent.substring(0, 4)
            val tempWidth: Float =
                canvas.measureText(temp, BARCODE_DEFAULT_FONT_SIZE, BARCODE_DEFAULT_FONT_FAMILY).width
            // Centres the first four digits in the left half by splitting the unused width equally
            // on both sides.
            val tempLeft = barCodeOptions.marginLeft + 3*BARCODE_DEFAULT_BAR_WIDTH + (28*BARCODE_DEFAULT_BAR_WIDTH - tempWidth) / 2.0f
            canvas.drawText(temp, tempLeft, Yfortext, BARCODE_DEFAULT_FONT_SIZE, BARCODE_DEFAULT_FONT_FAMILY, color)
        }

        run {
            var temp = processedContent.substring(4)
            val tempWidth: Float =
                canvas.measureText(temp, BARCODE_DEFAULT_FONT_SIZE, BARCODE_DEFAULT_FONT_FAMILY).width
            val tempLeft = barCodeOptions.marginLeft + 36*BARCODE_DEFAULT_BAR_WIDTH + (28*BARCODE_DEFAULT_BAR_WIDTH - tempWidth) / 2.0f
            canvas.drawText(temp, tempLeft, Yfortext, BARCODE_DEFAULT_FONT_SIZE, BARCODE_DEFAULT_FONT_FAMILY, color)
        }

    }

}

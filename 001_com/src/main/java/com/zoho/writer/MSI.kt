/*
 * Rejects any content that is not all digits when constructed, then builds encodedData on each
 * read from three parts: a fixed start code, one 12-character code per digit, and a fixed stop
 * code. The companion's mod10 and mod11 give check values that subclasses append before calling
 * this constructor.
 */
package com.zoho.writer

open class MSI(content: String) : BarCode(content) {

    init {
        if (!areAllCharactersDigits(content)) {
            throw IllegalArgumentException("For MSI the input string must only contain digits")
        }
    }

    override val encodedData: String
        get() {
            // MSI specific codes
            val startCode = "110"
            val stopCode = "1001"

            // Encode each digit of the content
            val encodedContent = content.map { char -> encodeDigit(char.toString().toInt()) }.joinToString("")

            return "$startCode$encodedContent$stopCode"
        }

    private fun encodeDigit(digit: Int): String {
        return when (digit) {
            0 -> "100100100100"
            1 -> "100100100110"
            2 -> "100100110100"
            3 -> "100100110110"
            4 -> "100110100100"
            5 -> "100110100110"
            6 -> "100110110100"
            7 -> "100110110110"
            8 -> "110100100100"
            9 -> "110100100110"
            else -> throw IllegalArgumentException("Invalid digit")
        }
    }

    companion object {
        fun mod10(number: String): Int {
            var sum = 0
            for (i in number.indices) {
                val digit = number[i].toString().toInt()
                // Doubles alternate digits starting at the rightmost and sums the digits of each
                // product: for "1234", 1+4+3+8=16 gives check digit 4.
                if ((i + number.length) % 2 == 0) {
                    sum += digit
                } else {
                    sum += (digit * 2)/10 + (digit * 2) % 10
                }
            }
            return (10 - sum % 10) %10 // roll over 0 to 0 and not 10
        }

        fun mod11(number: String): Int {
            var sum = 0
            val weights = listOf(2, 3, 4, 5, 6, 7)
            for (i in number.indices) {
                // Weights 2..7 cycle from the rightmost digit; "12" sums 2*2+1*3=7, giving 4.
                val digitValue = number[number.length - 1 - i].toString().toInt()
                val multiplyFactor = weights[i % weights.size]
                sum += digitValue * multiplyFactor
            }
            return (11 - sum % 11) %11 // roll over 0 to 0 and not 11
        }
    }


    private fun areAllCharactersDigits(input: String): Boolean {
        return input.all { it.isDigit() }
    }
}

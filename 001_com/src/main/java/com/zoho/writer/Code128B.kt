package com.zoho.writer

/**
 * Code 128 subset B: the printable ASCII characters, lower case included.
 */
class Code128B(content: String) : Code128(content, START_B) {

    init {
        if (!content.all { it.code in 32..127 }) {
            throw IllegalArgumentException("For Code128B the input string must only contain ASCII 32 to 127")
        }
    }

    override fun values(): List<Int> = content.map { it.code - 32 }
}

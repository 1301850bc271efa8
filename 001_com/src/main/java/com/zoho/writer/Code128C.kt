package com.zoho.writer

/**
 * Code 128 subset C: each pair of digits is one symbol, so "1234" takes two.
 */
class Code128C(content: String) : Code128(content, START_C) {

    init {
        if (content.length % 2 != 0) {
            throw IllegalArgumentException("For Code128C the input string's length must be even")
        }
        if (!content.all { it in '0'..'9' }) {
            throw IllegalArgumentException("For Code128C the input string must only contain digits")
        }
    }

    override fun values(): List<Int> = content.chunked(2).map { it.toInt() }
}

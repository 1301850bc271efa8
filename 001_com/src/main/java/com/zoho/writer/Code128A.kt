package com.zoho.writer

/**
 * Code 128 subset A: upper-case letters, digits, punctuation and the control characters 0 to 31.
 */
class Code128A(content: String) : Code128(content, START_A) {

    init {
        if (!content.all { it.code in 0..95 }) {
            throw IllegalArgumentException("For Code128A the input string must only contain ASCII 0 to 95")
        }
    }

    // Space to underscore (32..95) take values 0..63, control characters (0..31) 64..95.
    override fun values(): List<Int> = content.map { if (it.code >= 32) it.code - 32 else it.code + 64 }
}

/*
 * Formats integers as list labels: Roman numerals, letter sequences, a repeated symbol, or English
 * ordinals.
 */
package com.zoho.writer.utils

import kotlin.math.ceil

object NumberConversion {

    private val numerics = listOf(1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1)
    private val romans = listOf<String>("M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I")
    fun toRoman(num: Int, lower: Boolean = false): String {
        var str = ""
        var n = num
        // Greedy walk over the paired value and numeral tables, so 1994 takes M, CM, XC, IV.
        for (i in numerics.indices)
            while (n >= numerics[i]) {
                n -= numerics[i]
                str += romans[i]
            }
        return if (lower) str.lowercase() else str
    }

    fun toAlpha(number: Int, lower: Boolean = false): String {
        var num = number
        var alpha = ""
        var m : Int
        do {
            m = num % 26
            // A zero remainder means Z, and borrowing one keeps each digit in 1..26, so 27 gives
            // "AA" and 52 gives "AZ".
            if (m == 0) {
                m = 26
                num--
            }
            alpha = (m + 64).toChar() + alpha
            num /= 26
        } while (num != 0)
        return if (lower) alpha.lowercase() else alpha
    }

    fun toSymbol(number: Int, symbols: List<Char>): String {
        val len = symbols.size
        var symbol = ""
        // Symbols cycle and repeat once per pass, so with 3 symbols, 5 yields the second symbol
        // twice.
        val num = number % len
        val count = ceil(number.toFloat() / len).toInt()

        val index = when (num) {
            0 -> len
            else -> num
        }
        val s = symbols[index - 1].toString()
        for (i in 0 until count) {
            symbol += s
        }
        return symbol
    }

    fun toOrdinal(i: Int): String {
        val j = i % 10
        val k = i % 100
        // Numbers ending in 11–13 fall through to "th", so 112 gives "112th".
        return when {
            j == 1 && k != 11 -> "${i}st"
            j == 2 && k != 12 -> "${i}nd"
            j == 3 && k != 13 -> "${i}rd"
            else -> "${i}th"
        }
    }
}

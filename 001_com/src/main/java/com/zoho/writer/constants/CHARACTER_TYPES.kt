/*
 * Numbers the Unicode bidirectional character classes from 0 to 22, maps each name to its number,
 * and groups the numbers into neutral, Arabic, right-to-left and left-to-right lists.
 */
package com.zoho.writer.constants

object CHARACTER_TYPES {

    const val L = 0
    const val LRE = 1
    const val LRO = 2
    const val R = 3
    const val AL = 4
    const val RLE = 5
    const val RLO = 6
    const val PDF = 7
    const val EN = 8
    const val ES = 9
    const val ET = 10
    const val AN = 11
    const val CS = 12
    const val NSM = 13
    const val BN = 14
    const val B = 15
    const val S = 16
    const val WS = 17
    const val ON = 18
    const val LRI = 19
    const val RLI = 20
    const val FSI = 21
    const val PDI = 22

    /**
     * Looks up a class by its name, so "AN" gives 11. A name that is not listed gives null.
     */
    val types = mapOf(
        "L" to L,
        "LRE" to LRE,
        "LRO" to LRO,
        "R" to R,
        "AL" to AL,
        "RLE" to RLE,
        "RLO" to RLO,
        "PDF" to PDF,
        "EN" to EN,
        "ES" to ES,
        "ET" to ET,
        "AN" to AN,
        "CS" to CS,
        "NSM" to NSM,
        "BN" to BN,
        "B" to B,
        "S" to S,
        "WS" to WS,
        "ON" to ON,
        "LRI" to LRI,
        "RLI" to RLI,
        "FSI" to FSI,
        "PDI" to PDI,
    )

    val neutralChars = arrayListOf(WS, ON, B, S)

    val arabicChars = arrayListOf(AL, AN)

    /**
     * AL and AN are in both arabicChars and RTLChars, so one class can match more than one group.
     */
    val RTLChars = arrayListOf(AL, AN, R)

    val LTRChars = arrayListOf(L, EN, ES)
}

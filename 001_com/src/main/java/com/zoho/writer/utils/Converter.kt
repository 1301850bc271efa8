/*
 * Top-level helpers convert points to pixels at 96 per 72 and title-case a string's first
 * character.
 */
package com.zoho.writer.utils

fun Double.pointToPixel(): Double {
    return this / 72 * 96
}

fun Float.ptIntToPx(): Float {
    return (this.toInt() * 96 / 72).toFloat()
}

fun String.toTitleCase(): String =
    replaceFirstChar {
        if (it.isLowerCase()) it.titlecase() else it.toString()
    }

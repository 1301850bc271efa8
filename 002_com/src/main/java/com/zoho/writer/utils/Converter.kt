package com.zoho.writer.utils

public fun Double.pointToPixel(): Double = (this / 72) * 96

/**
 * Converts the first character of the string into title case and maintains the rest of the string as it is
 */
public fun String.toTitleCase(): String {
    // An empty string comes back as is. Only the first character changes, using titlecase rather
    // than uppercase.
    return if (this.length > 0) {
        val first = this.first();
        (if (first.isLowerCase()) first.titlecase() else first.toString()) + this.substring(1);
    } else {
        this
    }
}

/*
 * Holds Unicode bullet characters: a filled circle, a hollow circle and a filled square.
 */
package com.zoho.writer.constants

object ListTypeUnicode {
    const val BULLET = "\u25cf"
    const val CIRCLE = "\u25cb"
    const val SQUARE = "\u25a0"
}

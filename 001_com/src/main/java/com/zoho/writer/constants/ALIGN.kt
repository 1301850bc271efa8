/*
 * Holds the four alignment values as lowercase string constants.
 */
package com.zoho.writer.constants

object ALIGN {
    const val LEFT = "left"
    const val CENTER = "center"
    const val RIGHT = "right"
    const val JUSTIFY = "justify"
}

/*
 * Holds the string values for the three gutter positions.
 */
package com.zoho.writer.docTree

object GUTTER_POSITION {
    const val TOP = "top"
    const val LEFT = "left"
    const val RIGHT = "right"
}

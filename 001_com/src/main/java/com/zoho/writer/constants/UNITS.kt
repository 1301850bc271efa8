/*
 * CSS length unit suffixes, held as plain vals rather than const.
 */
package com.zoho.writer.constants

object UNITS {
    val PIXELS = "px"
    val INCHES = "in"
    val MILLIMETERS = "mm"
    val PERCENTAGE = "%"
}

/*
 * Numbers the six header and footer slots from 0 to 5.
 */
package com.zoho.writer.constants

object CONST {
    const val HEADER_EVEN = 0
    const val HEADER_PRIMARY = 1
    const val FOOTER_EVEN = 2
    const val FOOTER_PRIMARY = 3
    const val HEADER_FIRST = 4
    const val FOOTER_FIRST = 5
}

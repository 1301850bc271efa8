/*
 * Integer codes naming the four kinds of section break.
 */
package com.zoho.writer.docTree

object BREAK_TYPES {
    const val CONTINUOUS = 1
    const val NEXT_PAGE = 2
    const val ODD_PAGE = 3
    const val EVEN_PAGE = 4
}

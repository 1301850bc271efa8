/*
 * Single compile-time string constant identifying the mirror margins type, inlined wherever it is
 * used.
 */
package com.zoho.writer.docTree

object MARGINS_TYPE {
    const val MIRRORMARGINS = "mirrorMargins"
}

/*
 * Codes the header and footer layout as primary, distinct first page, odd-even, or both, from 0 to
 * 3.
 */
package com.zoho.writer.constants

object HEADER_FOOTER_TYPE {
    const val PRIMARY = 0
    const val DIFF_FIRST_PAGE = 1
    const val DIFF_ODD_EVEN_PAGE = 2
    const val DIFF_FIRST_ODD_EVEN_PAGE = 3
}

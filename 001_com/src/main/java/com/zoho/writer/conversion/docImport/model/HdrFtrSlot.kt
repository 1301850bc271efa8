/*
 * Six header and footer slots; isFooter is the negation of isHeader, and ORDERED lists all six in
 * declaration order.
 */
package com.zoho.writer.conversion.docImport.model

enum class HdrFtrSlot {
    EVEN_HEADER,
    ODD_HEADER,
    EVEN_FOOTER,
    ODD_FOOTER,
    FIRST_HEADER,
    FIRST_FOOTER;

    fun isHeader(): Boolean = this in listOf(EVEN_HEADER, ODD_HEADER, FIRST_HEADER)
    fun isFooter(): Boolean = !isHeader()

    companion object {
        val ORDERED = listOf(EVEN_HEADER, ODD_HEADER, EVEN_FOOTER, ODD_FOOTER, FIRST_HEADER, FIRST_FOOTER)
    }
}

/*
 * Gives five numbering styles, each with the uppercase string that setZWShapeTextNumberedListType
 * copies into type.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeTextNumberedListType(val value: String) {
    Numeric("NUMERIC"), Ucroman("UCROMAN"), Lcroman("LCROMAN"),
    Ucalphabet("UCALPHABET"), Lcalphabet("LCALPHABET")
}

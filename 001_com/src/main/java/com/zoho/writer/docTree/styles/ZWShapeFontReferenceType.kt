/*
 * Lists the font reference kinds with the strings setZWShapeFontReferenceType writes.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeFontReferenceType(val value: String) {
    Major("MAJOR"),
    Minor("MINOR"),
    Embedded("EMBEDDED")
}

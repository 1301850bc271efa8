/*
 * Open targets, new or self, each carrying an uppercase string value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeNVDOpenType(val value: String) {
    New("NEW"),
    Self("SELF")
}

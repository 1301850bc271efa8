/*
 * Underline options whose value strings fill the link style's underline field.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeNVDLinkUnderline(val value: String) {
    None("NONE"), Single("SINGLE")
}

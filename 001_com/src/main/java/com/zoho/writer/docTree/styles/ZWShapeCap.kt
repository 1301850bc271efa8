/*
 * Enumerates four shape capitalisation modes, each with its uppercase string value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeCap(val value: String) {
    Smallcaps("SMALLCAPS"), Allcaps("ALLCAPS"), None("NONE"), Capitalize("CAPITALIZE")
}

/*
 * Slide kinds whose FIXED or DYNAMIC strings are written into the slide's type field.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeNVDSlideType(val value: String) {
    Fixed("FIXED"),
    Dynamic("DYNAMIC")
}

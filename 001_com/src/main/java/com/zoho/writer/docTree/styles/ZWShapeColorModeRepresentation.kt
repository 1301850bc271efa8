/*
 * Enumerates shape colour model choices (default, RGB, HSB), each with a string value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeColorModeRepresentation(val value: String) {
    DefaultColorModel("DEFAULT_COLOR_MODEL"), Rgb("RGB"), Hsb("HSB")
}

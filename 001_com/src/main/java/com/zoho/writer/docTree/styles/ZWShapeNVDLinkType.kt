/*
 * Enumerates link kinds, each carrying an uppercase string value, such as ANCHOR_POINT for
 * AnchorPoint.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeNVDLinkType(val value: String) {
    None("NONE"),
    Link("LINK"),
    Email("EMAIL"),
    Slide("SLIDE"),
    Custom("CUSTOM"),
    AnchorPoint("ANCHOR_POINT"),
    Frame("FRAME"),
    ShapeObject("SHAPEOBJECT")
}

/*
 * Maps each shape fill kind to its string code; Group uses GRP.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeFillType(val value: String) {
    None("NONE"),
    Solid("SOLID"),
    Gradient("GRADIENT"),
    Pict("PICT"),
    Group("GRP"),
    Pattern("PATTERN"),
    TextBox("TEXTBOX");
}

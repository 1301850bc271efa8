/*
 * Fixed set of shape fallback fill kinds, each holding its string value.
 */
package com.zoho.writer.conversion.mswModel.word

enum class MSShapeFallBackFillType(val value: String) {
    Solid("solid"),
    Gradient("gradient"),
    GradientRadial("gradientRadial"),
    Tile("tile"),
    Pattern("pattern"),
    Frame("frame")
}

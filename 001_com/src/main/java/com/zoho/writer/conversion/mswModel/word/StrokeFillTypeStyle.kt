/*
 * Names six stroke fill types with their text forms; GradientRadial keeps camel case
 * "gradientRadial".
 */
package com.zoho.writer.conversion.mswModel.word

@Suppress("EnumEntryName")
enum class StrokeFillTypeStyle(val value: String) {
    Solid("solid"),
    Gradient("gradient"),
    GradientRadial("gradientRadial"),
    Tile("tile"),
    Pattern("pattern"),
    Frame("frame");
}

/*
 * Gradient fill kinds, each paired with its uppercase string form in value.
 */
package com.zoho.writer.docTree.styles

public enum class ZWShapeGradientFillType(public val value: String) {
    Linear("LINEAR"),
    Radial("RADIAL"),
    Rectangular("RECTANGULAR"),
    Path("PATH"),
    Angular("ANGULAR")
}

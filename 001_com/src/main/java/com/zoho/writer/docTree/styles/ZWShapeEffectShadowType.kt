/*
 * Names the two shadow placements, each paired with its upper-case string value.
 */
package com.zoho.writer.docTree.styles

enum class ZWShapeEffectShadowType(val value: String){
    Inner("INNER"),
    Outer("OUTER")
}

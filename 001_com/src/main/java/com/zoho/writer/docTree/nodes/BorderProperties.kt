/*
 * Holds four border widths and four padding amounts as floats, each defaulting to zero.
 */
package com.zoho.writer.docTree.nodes

data class BorderProperties(
    var borderTop: Float = 0.0f,
    var borderBottom: Float = 0.0f,
    var borderLeft: Float = 0.0f,
    var borderRight: Float = 0.0f,
    var paddingTop: Float = 0.0f,
    var paddingBottom: Float = 0.0f,
    var paddingRight: Float = 0.0f,
    var paddingLeft: Float = 0.0f
)

/*
 * Pairs a Double position with a color; the Float constructor widens the position to Double before
 * storing it.
 */
package com.zoho.writer.conversion.documentConversion.model.value

data class DCGradientStop(
    val position: Double,
    val color: DCColor
) {
    constructor(position: Float, color: DCColor) : this(position.toDouble(), color)
}

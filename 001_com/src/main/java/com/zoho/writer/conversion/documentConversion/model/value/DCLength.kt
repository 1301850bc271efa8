/*
 * Wraps a single Double points value; the Float overload widens its argument before storing it.
 */
package com.zoho.writer.conversion.documentConversion.model.value

data class DCLength(
    val points: Double
) {
    constructor(points: Float) : this(points.toDouble())
}

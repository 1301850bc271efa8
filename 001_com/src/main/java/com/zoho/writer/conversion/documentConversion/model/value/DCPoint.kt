/*
 * Holds a point as required x and y DCLength coordinates.
 */
package com.zoho.writer.conversion.documentConversion.model.value

data class DCPoint(
    val x: DCLength,
    val y: DCLength
)

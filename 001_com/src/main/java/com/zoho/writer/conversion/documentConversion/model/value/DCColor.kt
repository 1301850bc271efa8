package com.zoho.writer.conversion.documentConversion.model.value

/**
 * Colour value. Components are in the range 0–255.
 */
public data class DCColor(
    val r: Int,
    val g: Int,
    val b: Int,
    val a: Int = 255,
)

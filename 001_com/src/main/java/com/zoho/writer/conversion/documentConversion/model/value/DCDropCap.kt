/*
 * Holds a drop-cap letter string, with lines defaulting to 3 and inMargin to false.
 */
package com.zoho.writer.conversion.documentConversion.model.value

data class DCDropCap(
    val letter: String,
    val lines: Int = 3,
    val inMargin: Boolean = false
)

/*
 * Holds serializable text styling in which every field is nullable, so any property can be left
 * unset.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class TextPropertiesModel(
    val fontFamily: String?,
    val fontSize: Double?,
    val bold: Boolean?,
    val italic: Boolean?,
    val underline: Boolean?,
    val strikethrough: Boolean?,
    val color: ColorModel?,
    val baseline: Int?
)

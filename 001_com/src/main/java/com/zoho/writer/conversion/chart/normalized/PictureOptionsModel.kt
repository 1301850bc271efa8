package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * All fields are nullable, so a null can mark an absent attribute or element instead of an assumed
 * default.
 */
@Serializable
data class PictureOptionsModel(
    // Corresponds to `applyToFront` attribute in 'c:pictureOptions' element.
    val applyToFront: Boolean?,
    // Corresponds to `applyToSides` attribute in 'c:pictureOptions' element.
    val applyToSides: Boolean?,
    // Corresponds to `applyToEnd` attribute in 'c:pictureOptions' element.
    val applyToEnd: Boolean?,
    // Corresponds to 'c:pictFormat' element.
    val pictureFormat: PictureFormat?,
    // Corresponds to 'c:pictStackUnit' element.
    val pictureStackUnit: Double?
)

/*
 * Serializable font settings for a sensitivity label marking, defaulting to 8-point size and black
 * text.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
data class SensitivityLabelMarkingFont @JvmOverloads constructor(val family: String = "", val size: Float = 8.0f, val color: String = "rgb(0,0,0)")

/*
 * Holds optional adjustments to a shape's solid fill color, serialized with kotlinx.serialization.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, and the HSL and RGB tweaks serialize under the keys hsl and rgb.
 */
@Serializable
data class ZWShapeSolidFillColorTweaks @JvmOverloads constructor(
    var shade: Float? = null,
    var tint: Float? = null,
    var alpha: Float? = null,
    @SerialName("hsl")
    var hslTweak: ZWShapeFillHSLTweak? = null,
    @SerialName("rgb")
    var rgbTweak: ZWShapeFillRGBTweak? = null
)

/*
 * Groups optional lists of ZWShapePictFillTweak for luminance, hue and saturation into one
 * serializable value whose class serial name is hsl.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("hsl")
data class ZWShapeFillHSLTweak(
    var luminance: List<ZWShapePictFillTweak>? = null,
    var hue: List<ZWShapePictFillTweak>? = null,
    var saturation: List<ZWShapePictFillTweak>? = null,
)

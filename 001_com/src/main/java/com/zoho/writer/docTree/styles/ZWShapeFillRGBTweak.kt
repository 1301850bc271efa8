/*
 * Holds optional red, green and blue lists of ZWShapePictFillTweak, each null by default.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeFillRGBTweak(
    var red: List<ZWShapePictFillTweak>? = null,
    var green: List<ZWShapePictFillTweak>? = null,
    var blue: List<ZWShapePictFillTweak>? = null
)

/*
 * Holds a shape's pattern fill for kotlinx serialization, with every property optional and null by
 * default.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serial keys "foreground" and "background" map to foregroundShape and fillValue, and any key
 * missing from the input decodes as null.
 */
@Serializable
@SerialName("pattern")
data class ZWShapePatternFill(
    @SerialName("foreground")
    var foregroundShape: List<ZWShapePatternFillForeground>? = null,
    @SerialName("background")
    var fillValue: ZWShapePatternFillValue? = null,
    var distance: ZWShapePatternFillDistance? = null,
    var preset: String? = null,
    var rotate: Int? = null
)

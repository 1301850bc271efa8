/*
 * Holds a shape's optional theme references for fill, stroke and font, plus a background-fill
 * flag, serialized under the name "themeRef".
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so input that lacks a key decodes with that property left
 * unset.
 */
@Serializable
@SerialName(value = "themeRef")
data class ZWShapeThemeReference (
    @SerialName(value = "fillRef")
    var fillReference: ZWShapeReference? = null,

    @SerialName(value = "strokeRef")
    var strokeReference: ZWShapeReference? = null,

    @SerialName(value = "fontRef")
    var fontReference: ZWShapeFontReference? = null,

    @SerialName(value = "useBGFill")
    var isBackGroundFillEnabled: Boolean? = null
)

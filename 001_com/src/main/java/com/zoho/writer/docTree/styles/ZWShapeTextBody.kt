/*
 * Holds a shape's text body, serialized under the keys props, listStyles and paras.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so keys missing from the input decode as null.
 */
@Serializable
data class ZWShapeTextBody @JvmOverloads constructor(
    @SerialName("props")
    var shapeTextBodyProps: ZWShapeTextBodyProps? = null,
    @SerialName("listStyles")
    var shapeTextParaStyle: List<ZWShapeTextParaStyles>? = null,
    @SerialName("paras")
    var shapeTextParas: List<ZWShapeContentParagraph>? = null
)

/*
 * Holds optional line, before and after paragraph spacing for shape text, each null by default and
 * serialized under its lowercase key.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JvmOverloads lets Java callers pass only the leading arguments.
 */
@Serializable
data class ZWShapeTextParaSpacing @JvmOverloads constructor(
    @SerialName(value = "line")
    var line: ZWShapeTextParaSpacingValue? = null,
    @SerialName(value = "before")
    var before: ZWShapeTextParaSpacingValue? = null,
    @SerialName(value = "after")
    var after: ZWShapeTextParaSpacingValue? = null
)

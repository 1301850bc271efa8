/*
 * Holds the font family for a shape text box paragraph, serialized as a required name and an
 * optional charset that defaults to null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeTextBoxParaFontFamily @JvmOverloads constructor(
    @SerialName("name")
    var name : String,
    @SerialName("charset")
    var charset : Int? = null
)

/*
 * Holds the font style for a shape text box paragraph; weight, italic and id are each optional and
 * null by default.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeTextBoxParaFontStyle @JvmOverloads constructor(
    @SerialName("fontweight")
    var fontweight : String? = null, // ZWShapeFontweight
    @SerialName("italic")
    var italic : Boolean? = null,
    @SerialName("id")
    var id : String? = null
) {
    /**
     * Keeps only the weight's value string, so it is serialized under the fontweight key as text.
     */
    fun setZWShapeFontweight(zwShapeFontweight: ZWShapeFontweight) {
        this.fontweight = zwShapeFontweight.value
    }
}

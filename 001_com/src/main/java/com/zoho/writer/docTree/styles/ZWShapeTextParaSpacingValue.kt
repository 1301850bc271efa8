/*
 * Holds a serializable spacing value for shape-text paragraphs: a type string plus optional
 * percent and absolute amounts, both null unless given.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeTextParaSpacingValue @JvmOverloads constructor(
    var type: String,
    var percent: Float? = null,
    var absolute: Float? = null
) {
    /**
     * Stores the enum's value string in type, leaving percent and absolute unchanged.
     */
    fun setZWShapeTextParaSpacingType(zwShapeTextParaSpacingType: ZWShapeTextParaSpacingType) {
        this.type = zwShapeTextParaSpacingType.value
    }
}

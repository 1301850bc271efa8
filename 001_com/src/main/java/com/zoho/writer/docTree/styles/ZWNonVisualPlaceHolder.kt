/*
 * Serializable placeholder record whose type is kept as a plain string; the setter fills it from
 * ZWNonVisualPlaceHolderType.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nvProps")
data class ZWNonVisualPlaceHolder(
    var type: String,
    @SerialName("relId")
    var relationId: String,
    var text: String,
) {
    /**
     * Copies only the enum's string, so type may still hold values outside the enum.
     */
    fun setZWNonVisualPlaceHolderType(zwNonVisualPlaceHolderType: ZWNonVisualPlaceHolderType) {
        type = zwNonVisualPlaceHolderType.value
    }
}

/*
 * Serializable pairing of a style string and TextProperties for shape text; the setter stores the
 * given enum's string value, not the enum.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeTextBodyTextStyleProps @JvmOverloads constructor(
    @SerialName("applyStyle")
    var applyStyle: String? = null,
    @SerialName("props")
    var props: TextProperties? = null
) {
    fun setZWShapeApplyStyle(zwShapeApplyStyle: ZWShapeApplyStyle) {
        this.applyStyle = zwShapeApplyStyle.value
    }
}

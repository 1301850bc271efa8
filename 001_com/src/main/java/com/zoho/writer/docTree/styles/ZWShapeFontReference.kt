/*
 * Serializable font reference named fontRef: a reference type string, written as ref, and a solid
 * fill colour.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("fontRef")
data class ZWShapeFontReference(
    @SerialName("ref")
    var referenceType: String,
    var color: ZWShapeSolidFillColor
) {
    /**
     * Stores the enum's string value, so referenceType stays a plain string.
     */
    fun setZWShapeFontReferenceType(zwShapeFontReferenceType: ZWShapeFontReferenceType) {
        this.referenceType = zwShapeFontReferenceType.value
    }
}

/*
 * Serializable shape style reference that pairs a kind string, written under the key "ref", with a
 * solid fill color and an optional index.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeReference(

  @SerialName("ref")
  var referenceType: String,
  var color: ZWShapeSolidFillColor,
  var index: Int? = null
) {
    fun setZWShapeReferenceType(zwShapeReferenceType: ZWShapeReferenceType){
        this.referenceType = zwShapeReferenceType.value
    }
}

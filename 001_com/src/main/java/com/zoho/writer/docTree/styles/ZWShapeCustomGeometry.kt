/*
 * Serializable holder for a shape's custom geometry: optional path list, text box floats and a
 * type string.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeCustomGeometry(
    var pathList: List<ZWShapeCustomGeomPath>? = null,
    @SerialName("textbox") var textBox: List<Float>? = null,
    var type: String? = null
) {
    /**
     * Stores only the given type's value string, so serialized output carries that string.
     */
    fun setZWShapeCustomGeomType(zwShapeCustomGeomType: ZWShapeCustomGeomType) {
        type = zwShapeCustomGeomType.value
    }
}

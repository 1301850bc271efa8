/*
 * Holds a number modifier that serializes under the name "number". Both its type string and its
 * float value are optional and default to null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Number

@Serializable
@SerialName("number")
data class ZWShapeGeomSmartModNumber(
    var type: String? = null,
    var value: Float? = null

) {

    /**
     * Stores the enum's string value rather than the enum itself, so type serializes as plain
     * text.
     */
    fun setZWShapeGeomSmartModNumberType(zwShapeGeomSmartModNumberType: ZWShapeGeomSmartModNumberType){
        this.type = zwShapeGeomSmartModNumberType.value
    }
}

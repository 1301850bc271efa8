/*
 * Serializable record with an optional type string and optional options, number and date-time
 * parts, all defaulting to null. The date-time part is written under the key "datetime".
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("smartModifiers")
data class ZWShapeGeomSmartModValue(
    var type: String? = null,
    var options: ZWShapeGeomSmartModOptions? = null,
    var number: ZWShapeGeomSmartModNumber? = null,
    @SerialName("datetime") var dateTime: ZWShapeGeomSmartModDateTime? = null
) {
    fun setZWShapeGeomSmartModValueType(zwShapeGeomSmartModValueType: ZWShapeGeomSmartModValueType) {
        // Copies the given type's value string, so the serialized field stays a plain string.
        type = zwShapeGeomSmartModValueType.value
    }
}

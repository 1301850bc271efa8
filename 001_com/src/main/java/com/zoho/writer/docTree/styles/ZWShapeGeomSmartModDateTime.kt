/*
 * Holds a shape's datetime setting, serialized under the name datetime; its setters store each
 * enum's string value, not the enum.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("datetime")
data class ZWShapeGeomSmartModDateTime(
    @SerialName("type")
    var type: String? = null,
    @SerialName("constant")
    var constants: String? = null,
    @SerialName("fixed")
    var time: ZWShapeGeomSmartModNumberTime? = null,
    @SerialName("timeVariant")
    var timeVariant: String? = null
) {
    /**
     * Only the value string is kept, and type stays directly assignable, so it may hold strings no
     * enum constant matches.
     */
    fun setZWShapeGeomSmartModDateTimeType(zwShapeGeomSmartModDateTimeType: ZWShapeGeomSmartModDateTimeType) {
        type = zwShapeGeomSmartModDateTimeType.value
    }

    fun setZWShapeGeomSmartModNumberConstant(zwShapeGeomSmartModNumberConstant: ZWShapeGeomSmartModNumberConstant) {
        constants = zwShapeGeomSmartModNumberConstant.value
    }

    fun setZWShapeGeomSmartModNumberTimeVariant(zwShapeGeomSmartModNumberTimeVariant: ZWShapeGeomSmartModNumberTimeVariant) {
        timeVariant = zwShapeGeomSmartModNumberTimeVariant.value
    }
}

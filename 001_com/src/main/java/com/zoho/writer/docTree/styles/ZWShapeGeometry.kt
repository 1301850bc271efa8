/*
 * Describes a shape's geometry, serialized under the name "geom", with optional preset, custom and
 * presetSmart parts; each part defaults to null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("geom")
data class ZWShapeGeometry(
    var type: String,
    var preset: ZWShapeGeometryPreset? = null,
    @SerialName("custom")
    var customGeometry: ZWShapeCustomGeometry? = null,
    @SerialName("presetSmart")
    var presetSmartElement: ZWShapePresetSmartElement? = null
) {
    /**
     * Stores the enum's value string in type, so the serialized form carries that text.
     */
    fun setZWShapeGeometryType(zwShapeGeometryType: ZWShapeGeometryType) {
        type = zwShapeGeometryType.value
    }
}

/*
 * Holds optional picture-fill settings for a shape, serialized with lowercase flip keys; null
 * fields mean unset.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWShapePictFillProperties(
    var preset : String? = null,
    var alpha :Float? = null,
    var rotate :Int? = null,
    @SerialName("fliph")
    var flipH: Boolean? = null,
    @SerialName("flipv")
    var flipV: Boolean? = null,
    var hsl : ZWShapeFillHSLTweak? = null
) {
    /**
     * Stores only the preset type's value string in preset, so serialization writes a plain string
     * field.
     */
    fun setZWShapeEffectsPresetType(zwShapeEffectsPresetType: ZWShapeEffectsPresetType) {
        this.preset = zwShapeEffectsPresetType.value
    }
}

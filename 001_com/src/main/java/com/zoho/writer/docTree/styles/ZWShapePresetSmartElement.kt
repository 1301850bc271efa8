/*
 * A serializable element under the serial name "presetSmart". Its presetType is written under the
 * key "preset" and can be set from ZWShapePresetSmartElementType.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("presetSmart")
data class ZWShapePresetSmartElement(
    @SerialName("preset")
    var presetType: String? = null
) {
    /**
     * Stores the enum's value rather than its name. For example, Wall_Clock is stored as
     * "WALL_CLOCK".
     */
    fun setZWShapePresetSmartElementType(zwShapePresetSmartElementType: ZWShapePresetSmartElementType) {
        this.presetType = zwShapePresetSmartElementType.value
    }

}

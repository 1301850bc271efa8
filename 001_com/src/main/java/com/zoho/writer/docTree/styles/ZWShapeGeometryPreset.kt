/*
 * Keeps a preset shape geometry as a serializable record: a type string plus optional modifiers,
 * smart modifiers and corner radius.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name "preset" replaces the class name when serialized.
 */
@Serializable
@SerialName("preset")
data class ZWShapeGeometryPreset(var type: String,
                                 var modifiers: List<Float>? = null,
                                 var smartModifiers: List<ZWShapeGeometrySmartModifiers>? = null,
                                 var cornerRadius: Float? = null)

{
    /**
     * Copies only the enum's value string into type, so the enum itself is not kept.
     */
    fun setShapeGeometryPresetType(zwShapeGeometryPresetType: ZWShapeGeometryPresetType) {
        this.type = zwShapeGeometryPresetType.value
    }
}

/*
 * Holds a shape's shadow effect as a serializable record, where each setter below copies a typed
 * value's string into one of the plain String fields.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property but type defaults to null, so a shadow can be built from a type string alone.
 */
@Serializable
@SerialName("shadow")
data class ZWShapeEffectShadow(
    var type: String,
    var color: ZWShapeSolidFillColor?=null,
    var distance: ZWShapeEffectsDistance?=null,
    var scale: ZWShapeEffectsScale?=null,
    var preset: String?=null,
    var skew: ZWShapeShadowSkew?=null,
    var blur: ZWShapeShadowBlur?=null,
    @SerialName("useParentProps")
    var reflection: String?=null,
    var hidden: Boolean?=null
) {
    fun setZWShapeEffectShadowType(zwShapeEffectShadowType: ZWShapeEffectShadowType) {
        this.type = zwShapeEffectShadowType.value
    }

    /**
     * Only the value string is kept, so preset cannot be read back as its typed form here.
     */
    fun setZWShapeEffectsPresetType(zwShapeEffectsPresetType: ZWShapeEffectsPresetType) {
        this.preset = zwShapeEffectsPresetType.value
    }

    /**
     * The string goes into reflection, which is serialized under the key useParentProps.
     */
    fun setZWShapeStrokeParentProps(zwShapeStrokeParentProps: ZWShapeStrokeParentProps) {
        this.reflection = zwShapeStrokeParentProps.value
    }
}

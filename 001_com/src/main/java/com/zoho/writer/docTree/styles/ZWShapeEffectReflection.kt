/*
 * Holds a shape's reflection effect as a kotlinx-serializable record with all-nullable fields; two
 * setters turn typed values into the plain strings stored in `preset` and `parentProps`.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("reflection")
data class ZWShapeEffectReflection(
        var alpha: ZWShapeReflectionRange? = null,
        @SerialName("pos")
        var position: ZWShapeReflectionRange? = null,
        var distance: ZWShapeEffectsDistance? = null,
        var scale: ZWShapeEffectsScale? = null,
        var preset: String? = null,
        @SerialName("useParentProps")
        var parentProps: String? = null,
        var hidden: Boolean? = null) {

    /**
     * Stores only the argument's `value` string.
     */
    fun setZWShapeEffectsPresetType(zwShapeEffectsPresetType: ZWShapeEffectsPresetType){
        preset = zwShapeEffectsPresetType.value
    }

    /**
     * The result is serialized under the key "useParentProps".
     */
    fun setZWShapeStrokeParentProps(zwShapeStrokeParentProps: ZWShapeStrokeParentProps){
        parentProps = zwShapeStrokeParentProps.value
    }

}

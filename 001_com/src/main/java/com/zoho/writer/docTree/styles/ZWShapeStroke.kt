/*
 * Holds a shape outline's stroke settings as a serializable data class, with several properties
 * written under different keys such as "jointype" and "headend". The typed setters store only the
 * value property of their argument, so every stored field remains a plain string, and getDefault
 * supplies a baseline stroke.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a stroke can be built or decoded with only some settings
 * present.
 */
@Serializable
@SerialName("stroke")
data class ZWShapeStroke(
    var type: String? = null,
    var width: Float? = null,
    @SerialName("jointype")
    var joinType: String? = null,
    var fill: ZWShapeFill? = null,
    @SerialName("captype")
    var capType: String? = null,
    @SerialName("headend")
    var headEnd: ZWShapeStrokeMarker? = null,
    @SerialName("tailend")
    var tailEnd: ZWShapeStrokeMarker? = null,
    var blend: String? = null,
    var position: String? = null,
    var dashPattern: List<Float>? = null,
    @SerialName("useParentProps")
    var parentProps: String? = null,
) {
    fun setZWShapeStrokeType(zwShapeStrokeType: ZWShapeStrokeType) {
        type = zwShapeStrokeType.value
    }
    fun setZWShapeStrokeJoinType(zwShapeStrokeJoinType: ZWShapeStrokeJoinType) {
        joinType = zwShapeStrokeJoinType.value
    }
    fun setZWShapeStrokeCapType(zwShapeStrokeCapType: ZWShapeStrokeCapType) {
        capType = zwShapeStrokeCapType.value
    }
    fun setZWShapeStrokeBlend(zwShapeStrokeBlend: ZWShapeStrokeBlend) {
        blend = zwShapeStrokeBlend.value
    }
    fun setZWShapeStrokePosition(zwShapeStrokePosition: ZWShapeStrokePosition) {
        position = zwShapeStrokePosition.value
    }
    
    /**
     * Stored in parentProps but serialized under the key "useParentProps".
     */
    fun setZWShapeStrokeParentProps(zwShapeStrokeParentProps: ZWShapeStrokeParentProps) {
        parentProps = zwShapeStrokeParentProps.value
    }

    companion object {
        /**
         * Builds a new solid stroke, 1 wide, with flat caps and round joins; head, tail, blend,
         * position, dash pattern and parentProps stay null.
         */
        fun getDefault() = ZWShapeStroke(
            type = ZWShapeStrokeType.Solid.value,
            width = 1f,
            fill = ZWShapeFill.getDefault(),
            capType = ZWShapeStrokeCapType.Flat.value,
            joinType = ZWShapeStrokeJoinType.Round.value,
        )
    }
}

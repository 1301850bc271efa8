/*
 * Holds a serializable stroke end marker as three plain strings. Each setter copies an enum's
 * value string into one field, and getDefault builds an OPEN marker with MEDIUM width and height.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeStrokeMarker(
    var type: String,
    var width: String,
    var height: String,
) {
    fun setZWShapeStrokeMarkerType(zwShapeStrokeMarkerType: ZWShapeStrokeMarkerType) {
        type = zwShapeStrokeMarkerType.value
    }
    fun setZWShapeStrokeWidthType(zwShapeStrokeWidthType: ZWShapeStrokeWidthType) {
        width = zwShapeStrokeWidthType.value
    }
    /**
     * Height reuses the width enum, so it also takes NARROW through EXTRA_WIDE.
     */
    fun setZWShapeStrokeHeightType(zwShapeStrokeWidthType: ZWShapeStrokeWidthType) {
        height = zwShapeStrokeWidthType.value
    }
    companion object {
        fun getDefault(): ZWShapeStrokeMarker {
            return ZWShapeStrokeMarker(
                ZWShapeStrokeMarkerType.Open.value,
                ZWShapeStrokeWidthType.Medium.value,
                ZWShapeStrokeWidthType.Medium.value
            )
        }
    }
}

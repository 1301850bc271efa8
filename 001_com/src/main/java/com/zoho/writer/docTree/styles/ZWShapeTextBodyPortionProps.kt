/*
 * Holds optional formatting for a run of shape text as a serializable data class, where a null
 * field means the property is unset; the setters copy a wrapper's `value` string into the matching
 * string field.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapeTextBodyPortionProps @JvmOverloads constructor(
    var font: ZWShapeTextBoxParaFont? = null,
    var fill: ZWShapeFill? = null,
    var stroke: ZWShapeStroke? = null,
    var size: Float? = null,
    var bold: Boolean?= null,
    var italic: Boolean?= null,
    var underline: String?= null,
    var strike: String?= null,
    var baseline: Float? = null,
    var cap: String?= null,
    var space: Float? = null,
    var fontweight: String?= null,
    var effects: ZWShapeEffects? = null,
    var postScriptName: String? = null,
    var highlight: ZWShapeFill? = null
) {
    /**
     * Stores only `value`, so `underline` serializes as that string rather than as the wrapper
     * object.
     */
    fun setZWShapeUnderline(zwShapeUnderline: ZWShapeUnderline){
        underline = zwShapeUnderline.value
    }

    fun setZWShapeStrike(zwShapeStrike: ZWShapeStrike){
        strike = zwShapeStrike.value
    }

    fun setZWShapeCap(zwShapeCap: ZWShapeCap){
        cap = zwShapeCap.value
    }

    fun setZWShapeFontweight(zwShapeFontweight: ZWShapeFontweight){
        fontweight = zwShapeFontweight.value
    }
}

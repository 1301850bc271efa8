/*
 * Serializable fill type string, optionally with a frame and a tile nested as this same class.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWShapePictureFillType (
    var type: String,
    var frame: ZWShapeGradientOffset? = null,
    var tile: ZWShapePictureFillType? = null
){
    /**
     * Replaces type with the argument's value; frame and tile are left unchanged.
     */
    fun setZWShapePictureFillType(zwShapePictureFillTypes: ZWShapePictureFillTypes) {
        type = zwShapePictureFillTypes.value
    }
}

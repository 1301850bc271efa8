/*
 * Holds one float object's size, alignment, position, wrap, style and crop as a
 * kotlinx-serializable record; clone() gives a copy whose formats object is not shared.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.TCStyleSerializer
import com.zoho.writer.docTree.styles.ZWCropRect
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Properties without a default, even nullable ones such as id or cropRect, must be present when
 * decoding; top, left, src and isShape may be left out.
 */
@Serializable
data class PlainFloatObj(
    var height: Float,
    var width: Float,
    val align: String,
    val index: Int,
    val fid: String,
    val id: String?,
    val top: Float? = null,
    val left: Float? = null,
    val src: String? = null,
    val subType: String?,
    val tc: Array<@Serializable(with = TCStyleSerializer::class) TCStyle>?,
    val parentId: String,
    val isShape: Boolean = false,
    val shapeData: JsonObject?,
    val wrapType: String,
    val positionV: ZWPositionV?,
    val positionH: ZWPositionH?,
    var formats: ZWFloatObjStyle,
    var renderingFormat: RenderingImageFormat?,
    val cropRect: ZWCropRect?
) {
    /**
     * The data-class copy is shallow, so only formats is replaced, by its own clone() cast back to
     * ZWFloatObjStyle; tc, shapeData and the other references stay shared.
     */
    fun clone(): PlainFloatObj {
        return copy(
            formats = formats.clone() as ZWFloatObjStyle
        )
    }
}

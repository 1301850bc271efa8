/*
 * Holds one floating object of the document tree as serializable data: size, alignment, position,
 * wrap type, shape data, styles and crop rectangle. clone() builds an independent copy by encoding
 * to JSON and decoding back, then swaps in a cloned formats style.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.ZWStylesSerializer
import com.zoho.writer.docTree.styles.TCAction
import com.zoho.writer.docTree.styles.ZWCropRect
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import com.zoho.writer.docTree.styles.ZWStyle

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject

/**
 * Under the default Json, top, left, src and isShape may be missing from input and take their
 * defaults, while the other fields must be present.
 */
@Serializable
class PlainFloatObj(
    val height: Float,
    val width: Float,
    val align: String,
    val index: Int,
    val fid: String,
    val id: String,
    val top: Float? = null,
    val left: Float? = null,
    val src: String? = null,
    val subType: String?,
    val tc: Array<TCAction>?,
    val parentId: String,
    val isShape: Boolean = false,
    val shapeData: JsonObject?,
    val wrapType: String,
    val positionV: ZWPositionV?,
    val positionH: ZWPositionH?,
    @Serializable(with = ZWStylesSerializer::class)
    var formats: ZWStyle,
    @Serializable(with = ZWStylesSerializer::class)
    val renderingFormat: ZWStyle?,
    val cropRect: ZWCropRect?
){
    // Deep copy through a JSON round trip; formats are cloned separately as a float object style
    fun clone(): PlainFloatObj {
        // Values equal to their defaults are left out when encoding and restored on decoding.
        val copy = Json.decodeFromString<PlainFloatObj>(Json.encodeToString(this))
        // formats must clone to a ZWFloatObjStyle, or the cast throws ClassCastException.
        copy.formats = this.formats.clone() as ZWFloatObjStyle
        return copy
    }
}

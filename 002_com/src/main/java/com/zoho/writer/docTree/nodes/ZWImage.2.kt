/*
 * Factory helpers that build default styles for plain images and for fillable image fields.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWImageFieldInfo
import com.zoho.writer.docTree.styles.ZWImageFieldStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.utils.Utils

/**
 * Both sizes are in pixels, and each call assigns a new id from Utils.getRandomString(8).
 */
fun getDefaultImageStyle(height:Float, width:Float, src:String = ""): ZWImageStyle {
    return ZWImageStyle(
        height = height, height_unit = "px",
        width = width, width_unit = "px",
        src = src, "",
        id = Utils.getRandomString(8)
    )
}

/**
 * src may stay null until an image is set, and alt text starts empty.
 */
fun getDefaultImageFieldStyle(
    height: Float,
    width: Float,
    src: String? = null,
    fieldName: String,
    subtype: String = "image",
): ZWImageFieldStyle {
    // The field info records the field name; its type is set afterwards to subtype, which is
    // "image" unless given.
    val fillableFieldInfo = ZWImageFieldInfo(name = fieldName)
    return ZWImageFieldStyle(
        height = height, width = width,
        fillableFieldInfo = fillableFieldInfo,
        src = src,
        alt = ""
    ).also {
        (it.fillableFieldInfo as ZWImageFieldInfo).type = subtype
    }
}

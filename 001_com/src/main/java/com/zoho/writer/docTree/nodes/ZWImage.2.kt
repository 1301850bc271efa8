package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFillableFieldSubtype
import com.zoho.writer.docTree.styles.ZWImageFieldInfo
import com.zoho.writer.docTree.styles.ZWImageFieldStyle
import com.zoho.writer.docTree.styles.ZWImageStyle

fun getDefaultImageStyle(height: Float, width: Float, src:String = ""): ZWImageStyle {
    return ZWImageStyle(height, width, src)
}

/**
 * The field info is keyed by fieldName, and its type comes from the subtype name, image by
 * default.
 */
fun getDefaultImageFieldStyle(height: Float, width: Float,
                              src:String?=null, fieldName:String,subtype:ZWFillableFieldSubtype = ZWFillableFieldSubtype.image):
        ZWImageFieldStyle {
    val fillableFieldInfo = ZWImageFieldInfo(key = fieldName)
    // The final argument is passed as an empty string.
    val style = ZWImageFieldStyle(height, width, fillableFieldInfo, src, "")
    style.fillableFieldInfo.type = subtype.name
    return style
}

/*
 * An image run that holds raw bytes and a style. The secondary constructor takes the size in
 * points and builds a style whose source is media/<name>.<format>, using a random 18-character
 * name when imgName is null. The top-level helpers build default image and image-field styles.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.utils.Utils
import com.zoho.writer.docTree.styles.ZWFillableFieldSubtype
import com.zoho.writer.docTree.styles.ZWImageFieldInfo
import com.zoho.writer.docTree.styles.ZWImageFieldStyle

open class ZWImage(override var start: Int, override var end: Int, val bytes: ByteArray, style: ZWImageStyle) :
    Image(style) {
    /**
     * @param height in Pt points
     * @param width in Pt points
     */
    constructor(
        bytes: ByteArray,
        height: Float,
        width: Float,
        format: String,
        imgName: String? = null
    ) : this(
        start = 0,
        end = 0,
        bytes,
        style = getDefaultImageStyle(height, width, "media/${imgName ?: Utils.getRandomString(18)}.$format")
    )

    /**
     * Only the style is cloned; the clone shares the same bytes array.
     */
    override fun clone(deep: Boolean): ZWImage {
        return ZWImage(start, end, bytes, style.clone() as ZWImageStyle)
    }
}

fun getDefaultImageStyle(height: Float, width: Float, src:String = ""): ZWImageStyle {
    return ZWImageStyle(height, width, src)
}

fun getDefaultImageFieldStyle(height: Float, width: Float,
                              src:String?=null, fieldName:String,subtype:ZWFillableFieldSubtype = ZWFillableFieldSubtype.image):
        ZWImageFieldStyle {
    val fillableFieldInfo = ZWImageFieldInfo(name = fieldName)
    val style = ZWImageFieldStyle(height, width, fillableFieldInfo, src, "")
    // The subtype is stored by its enum name, so ZWFillableFieldSubtype.image becomes "image".
    style.fillableFieldInfo.subType = subtype.name
    return style
}

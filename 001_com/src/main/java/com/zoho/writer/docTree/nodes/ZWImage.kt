package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.utils.Utils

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

    override fun clone(deep: Boolean): ZWImage {
        return ZWImage(start, end, bytes, style.clone() as ZWImageStyle)
    }
}

/*
 * Image node carrying raw bytes with its style; the secondary constructor places it at 0..0 with
 * src media/<imgName or Utils.getRandomString(18)>.<format>.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.utils.Utils

open class ZWImage(override var start: Int, override var end: Int, val bytes: ByteArray,
                   style: ZWImageStyle) : Image(style) {

    /**
     * For src "media/logo.png" this is "logo.png"; without a slash it is all of src.
     */
    val name = style.src.substringAfterLast("/")

    constructor(bytes: ByteArray, height: Float, width: Float, format: String, imgName: String? = null)
            : this(0, 0, bytes, getDefaultImageStyle(height, width, "media/${imgName
            ?: Utils.getRandomString(18)}.$format"))
}

/*
 * An image field node that can be filled with raw bytes stored under a generated media path, or
 * with a URL.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWImageFieldInfo
import com.zoho.writer.docTree.styles.ZWImageFieldStyle
import com.zoho.writer.utils.Utils

open class ZWImageField(style: ZWImageFieldStyle):FieldImage(style) {
    var name: String? = null
    var bytes: ByteArray? = null
    init {
        // name is the last path segment of src, or null when src is null.
        name = style.src?.substringAfterLast("/")
    }

    constructor(height: Float, width: Float, fieldName: String) : this(getDefaultImageFieldStyle(height, width, fieldName = fieldName))

    fun setImage(imageBytes: ByteArray, format: String = ""){
        this.bytes = imageBytes
        // For format "png" the path becomes media/ plus 18 random characters plus ".png"; an empty
        // format adds no extension.
        var str = "media/" + Utils.getRandomString(18)
        if (format.isNotEmpty()) {
            str += ("." + format)
        }
        style.src = str
        name = style.src?.substringAfterLast("/")
        (style.fillableFieldInfo as ZWImageFieldInfo).value = str
    }

    fun setImage(url: String){
        // Bytes are cleared so the field refers only to the URL.
        this.bytes = null
        style.src = url
        (style.fillableFieldInfo as ZWImageFieldInfo).value = url
    }
}

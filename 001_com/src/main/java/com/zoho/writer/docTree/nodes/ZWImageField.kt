/*
 * An image field node whose picture comes either from raw bytes filed under a generated media path
 * or from a URL. Both setImage forms rewrite the style's src, the derived name and the fillable
 * field value together.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWImageFieldStyle
import com.zoho.writer.utils.Utils

open class ZWImageField(style: ZWImageFieldStyle) : FieldImage(style) {
    // Field placeholder character
    override val nodeContent="\u0013"
    var name = style.src?.substringAfterLast("/")
    var bytes:ByteArray?=null

    constructor(height:Float, width: Float, fieldName: String) :
            this(getDefaultImageFieldStyle(height=height, width=width, fieldName = fieldName))

    fun setImage(imageBytes:ByteArray, format:String =""){
        bytes = imageBytes
        // With format "png" this gives "media/" plus 18 random characters plus ".png"; with an
        // empty format there is no extension.
        var src = "media/"+Utils.getRandomString(18)
        if(format.length>0){
            src += ".$format"
        }
        style.src = src
        name = style.src?.substringAfterLast("/")
        style.fillableFieldInfo.value = src
    }

    fun setImage(url:String){
        bytes = null
        style.src = url
        name = style.src?.substringAfterLast("/")
        style.fillableFieldInfo.value = url
    }

    override fun clone(deep: Boolean): ZWImageField {
        // Only the style is copied, so the clone starts with null bytes and takes its name from
        // the copied src.
        return ZWImageField(style = this.style.clone() as ZWImageFieldStyle)
    }
}

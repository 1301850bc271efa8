/*
 * Caption auto-field node pairing a caption style with caption text, identified by a ten-character
 * random id.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWCaptionStyle
import com.zoho.writer.utils.Utils

class ZWCaptionField(override val fid: String = Utils.getRandomString(10), override var style: ZWCaptionStyle, override var fieldValue:ZWCaptionText): ZWAutoField() {

    /**
     * Computed on each read, so it follows later style changes.
     */
    override val autoFieldStyle: com.zoho.writer.docTree.styles.ZWAutoFieldStyles get() = style
    /**
     * JvmName avoids clashing with the accessors Kotlin generates for the style property.
     */
    @JvmName("getStyle_") fun getStyle(): ZWCaptionStyle  {
        return this.style
    }

    @JvmName("setStyle_") fun setStyle(style:ZWCaptionStyle){
        this.style = style
    }

    override fun clone(deep: Boolean): ZWLeafNode {
        return this
    }


    constructor(style:ZWCaptionStyle,fieldValue: ZWCaptionText):this(
        Utils.getRandomString(10),style,fieldValue
        )

}

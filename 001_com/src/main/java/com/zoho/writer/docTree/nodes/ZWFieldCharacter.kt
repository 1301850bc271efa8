/*
 * Run that holds one field marker string. Its type is derived from that string, and both its text
 * and its node content echo it.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWCommonFieldStyle

open class ZWFieldCharacter(
    override var start: Int,
    override var end: Int,
    override var style: ZWCommonFieldStyle,
    val char: String,
): AbsZWRun() {

    /**
     * Only an exact match selects start or separator; any other string, including an empty one, is
     * typed fieldend.
     */
    override val type: String = if(char == "\u000E"){
        "fieldstart"
    } else if(char == "\u0014"){
        "fieldseperator"
    } else{
        "fieldend"
    }

    override val nodeContent: String
        get() = char

    override var text: String = char ?: ""

    /**
     * The deep flag is ignored: the style is cloned and the marker string is reused as is.
     */
    override fun clone(deep: Boolean): ZWFieldCharacter {
        return ZWFieldCharacter(start, end, style.clone() as ZWCommonFieldStyle, char)
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getStart_") fun getStart() = start
    @JvmName("getStyle_") fun getStyle() = style
    @JvmName("getText_") fun getText() = text
    @JvmName("getType_") fun getType() = type
}

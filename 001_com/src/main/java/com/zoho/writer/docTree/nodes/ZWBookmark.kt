/*
 * Models a bookmark run; bid is not stored but passed with name into ZWBookmarkStyle, and
 * nodeContent is fieldChar's string form, which starts as ZWFieldChar.start.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWBookmarkStyle

class ZWBookmark (override var start: Int = 0,
                  override var end: Int = 0,
                  bid: String,
                  val name: String) : AbsZWRun() {
    override val type: String = "bookmark"
    var fieldChar: ZWFieldChar = ZWFieldChar.start
    override val style: ZWBookmarkStyle = ZWBookmarkStyle(bid, "bookmark", name)

    override val nodeContent: String
        get() = fieldChar.toString()

    /**
     * clone returns this same run, so fieldChar changes show through any clone.
     */
    override fun clone(deep: Boolean): ZWBookmark = this

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getStart_") fun getStart() = start
    @JvmName("getStyle_") fun getStyle() = style
    @JvmName("getType_") fun getType() = type
}

package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWBreakStyle

class ZWBreak(override var start: Int,
              override var end: Int,
              override val style: ZWBreakStyle) : ZWHr() {

    override val contentString: String
        get() = "\u000B"

    /**
     * Builds a new node whatever deep is; the cast throws if style.clone() returns another type.
     */
    override fun clone(deep: Boolean): ZWBreak = ZWBreak(start, end, style.clone() as ZWBreakStyle)

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getStart_") fun getStart() = start
    @JvmName("getStyle_") fun getStyle() = style
}

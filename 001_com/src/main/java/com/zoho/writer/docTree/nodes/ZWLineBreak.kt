package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWLineBreakStyle

class ZWLineBreak(override var start:Int, override var end:Int,
                  override var style: ZWLineBreakStyle = ZWLineBreakStyle()
): AbsZWRun() {
    override val type="br"
    /**
     * Vertical tab stands for the line break, contributing length 1.
     */
    override val nodeContent="\u000B"

    override fun clone(deep: Boolean): ZWLineBreak {
        // The style is cloned so edits to the copy leave this break untouched.
        return ZWLineBreak(start, end, style.clone() as ZWLineBreakStyle)
    }


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getStart_") fun getStart() = start
    @JvmName("getStyle_") fun getStyle() = style
    @JvmName("getType_") fun getType() = type
}

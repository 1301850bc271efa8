package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWHorizontalRuleStyle

class ZWHorizontalRule(override var start: Int, override var end: Int, override var style: ZWHorizontalRuleStyle) :
    ZWHr() {
    override val contentString: String get() {
        return "\r"
    }

    /**
     * Only the style is copied; a rule has no children.
     */
    override fun clone(deep: Boolean): ZWHorizontalRule {
        return ZWHorizontalRule(start, end, style = style.clone() as ZWHorizontalRuleStyle)
    }


    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getStart_") fun getStart() = start
    @JvmName("getStyle_") fun getStyle() = style
}

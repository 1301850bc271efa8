package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWHorizontalRuleStyle

class ZWHorizontalRule(override var start: Int, override var end: Int, override var style: ZWHorizontalRuleStyle) :
    ZWHr() {
    override fun getContentString(): String {
        return "\r"
    }

    /**
     * Only the style is copied; a rule has no children.
     */
    override fun clone(deep: Boolean): ZWHorizontalRule {
        return ZWHorizontalRule(start, end, style = style.clone() as ZWHorizontalRuleStyle)
    }

}

package com.zoho.writer.docTree.styles

import com.zoho.writer.docTree.nodes.AbsZWRun
import com.zoho.writer.docTree.nodes.ZWLeafNode

class ZWConditionField(
    override var style: ZWConditionFieldStyle,
    var ifConditionText: String = "{content to be shown if the condition is true}",
    var elseConditionText: String = "{content to be shown otherwise}",
    override var start: Int=0, // todo check whether hardcoded json value remains or default value
    override var end: Int=0, // todo check whether hardcoded json value remains or default value
    override val type: String = "condition"
) : AbsZWRun() {

    /**
     * The content is the same for every condition field, whatever ifConditionText or
     * elseConditionText hold.
     */
    override val nodeContent: String
        get() = "\u000e\u000e\u000f\u0014\u000e\u000f\u000f"

    // A condition field is copied into a new node.
    override fun clone(deep: Boolean): ZWLeafNode {
        // The deep flag is ignored; the copy gets its own style.
        return ZWConditionField(style.clone() as ZWConditionFieldStyle, ifConditionText, elseConditionText, start, end, type)
    }
}

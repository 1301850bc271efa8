/*
 * A soft line break whose type defaults to text wrapping and whose clear setting defaults to none.
 */
package com.zoho.writer.conversion.documentConversion.model.inline

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline

/**
 * A line break (soft) within a paragraph.
 */
class DCLineBreak : DCNode(), DCInline {

    var breakType: DCBreakType = DCBreakType.TEXT_WRAPPING
    var clear: DCBreakClear = DCBreakClear.NONE

    /**
     * The copy carries over the break type and clear setting, which are all of this node's own
     * fields.
     */
    override fun shallowCopy(): DCNode = DCLineBreak().also {
        it.breakType = breakType
        it.clear = clear
    }
}

/*
 * Represents a paragraph: a block whose children must be inline nodes, with a paragraph style
 * passed in or defaulted and an optional drop cap.
 */
package com.zoho.writer.conversion.documentConversion.model.block

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCBlock
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCInline
import com.zoho.writer.conversion.documentConversion.model.style.DCParagraphStyle
import com.zoho.writer.conversion.documentConversion.model.value.DCDropCap

class DCParagraph(
    var style: DCParagraphStyle = DCParagraphStyle()
) : DCCompositeNode(), DCBlock {
    var dropCap: DCDropCap? = null

    /**
     * Filters children on each read; for children [text, image], for example, both are returned if
     * they are inlines.
     */
    val inlines: List<DCInline> get() {
        return children.filterIsInstance<DCInline>()
    }

    override fun accepts(child: DCNode): Boolean {
        return child is DCInline
    }

    /**
     * Passes a copy of the style to the constructor, so it is not shared, while dropCap is
     * assigned by reference; no inline children are copied.
     */
    override fun shallowCopy(): DCNode {
        return DCParagraph(style.copy()).apply {
            dropCap = this@DCParagraph.dropCap
        }
    }
}

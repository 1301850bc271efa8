/*
 * Represents a code block: a block node whose children may only be paragraphs, plus an optional
 * language name and style id.
 */
package com.zoho.writer.conversion.documentConversion.model.block

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCBlock

class DCCodeBlock : DCCompositeNode(), DCBlock {
    var language: String? = null
    var styleId: String? = null

    /**
     * Filters children on every read; with accepts limited to paragraphs, any other child type is
     * skipped here.
     */
    val paragraphs: List<DCParagraph> get() {
        return children.filterIsInstance<DCParagraph>()
    }

    override fun accepts(child: DCNode): Boolean {
        return child is DCParagraph
    }

    /**
     * Copies language and styleId only, leaving the body to be filled by the caller.
     */
    override fun shallowCopy(): DCNode {
        return DCCodeBlock().apply {
            language = this@DCCodeBlock.language
            styleId = this@DCCodeBlock.styleId
        }
    }
}

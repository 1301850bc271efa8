/*
 * Represents a table of contents: a block holding other blocks, with settings for the heading
 * level range, page numbers, hyperlinks, tab leader and style.
 */
package com.zoho.writer.conversion.documentConversion.model.block

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCBlock
import com.zoho.writer.conversion.documentConversion.model.value.DCTabLeader

class DCToc : DCCompositeNode(), DCBlock {
    /**
     * Both level bounds are nullable and are not range-checked here, so fromLevel may exceed
     * toLevel.
     */
    var fromLevel: Int? = null
    var toLevel: Int? = null
    /**
     * Page numbers are shown by default and hyperlinks are off by default.
     */
    var showPageNumbers: Boolean = true
    var useHyperlinks: Boolean = false
    var leader: DCTabLeader? = null
    var styleId: String? = null

    /**
     * Filters children on every read, keeping only blocks.
     */
    val blocks: List<DCBlock> get() {
        return children.filterIsInstance<DCBlock>()
    }

    override fun accepts(child: DCNode): Boolean {
        return child is DCBlock
    }

    /**
     * Copies all six settings by value or reference but none of the child blocks.
     */
    override fun shallowCopy(): DCNode {
        return DCToc().apply {
            fromLevel = this@DCToc.fromLevel
            toLevel = this@DCToc.toLevel
            showPageNumbers = this@DCToc.showPageNumbers
            useHyperlinks = this@DCToc.useHyperlinks
            leader = this@DCToc.leader
            styleId = this@DCToc.styleId
        }
    }
}

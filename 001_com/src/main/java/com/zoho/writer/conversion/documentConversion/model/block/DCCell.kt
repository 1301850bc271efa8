/*
 * Represents a table cell: a container node whose children must be blocks, with its own cell
 * style.
 */
package com.zoho.writer.conversion.documentConversion.model.block

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCBlock
import com.zoho.writer.conversion.documentConversion.model.style.DCCellStyle

class DCCell : DCCompositeNode() {
    /**
     * Each new cell starts with its own default style instance.
     */
    var style: DCCellStyle = DCCellStyle()

    /**
     * Recomputed on every read by filtering children.
     */
    val blocks: List<DCBlock> get() {
        return children.filterIsInstance<DCBlock>()
    }

    override fun accepts(child: DCNode): Boolean {
        return child is DCBlock
    }

    /**
     * Calls copy() on the style so the duplicate does not hold the same style reference; children
     * are not carried over.
     */
    override fun shallowCopy(): DCNode {
        return DCCell().apply {
            style = this@DCCell.style.copy()
        }
    }
}

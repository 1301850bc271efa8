/*
 * Represents a table of figures: a block holding other blocks, with an optional caption label and
 * style id.
 */
package com.zoho.writer.conversion.documentConversion.model.block

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCBlock

class DCTof : DCCompositeNode(), DCBlock {
    var captionLabel: String? = null
    var styleId: String? = null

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
     * Copies captionLabel and styleId only; the children are not duplicated.
     */
    override fun shallowCopy(): DCNode {
        return DCTof().apply {
            captionLabel = this@DCTof.captionLabel
            styleId = this@DCTof.styleId
        }
    }
}

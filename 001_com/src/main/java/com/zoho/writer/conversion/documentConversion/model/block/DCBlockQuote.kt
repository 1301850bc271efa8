/*
 * Represents a block quote: a container node that takes only block-level children and is itself a
 * block, so quotes can nest.
 */
package com.zoho.writer.conversion.documentConversion.model.block

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCBlock

class DCBlockQuote : DCCompositeNode(), DCBlock {
    var level: Int = 0
    var styleId: String? = null

    /**
     * Rebuilt from children on every read, so each access filters again and returns a new list.
     */
    val blocks: List<DCBlock> get() {
        return children.filterIsInstance<DCBlock>()
    }

    override fun accepts(child: DCNode): Boolean {
        return child is DCBlock
    }

    /**
     * Copies level and styleId but no children, giving an empty-bodied duplicate.
     */
    override fun shallowCopy(): DCNode {
        return DCBlockQuote().apply {
            level = this@DCBlockQuote.level
            styleId = this@DCBlockQuote.styleId
        }
    }
}

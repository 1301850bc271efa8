/*
 * Represents a table row: a container whose children may only be cells, with its own row style.
 */
package com.zoho.writer.conversion.documentConversion.model.block

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.style.DCRowStyle

class DCRow : DCCompositeNode() {
    var style: DCRowStyle = DCRowStyle()

    /**
     * Recomputed on every read by filtering children.
     */
    val cells: List<DCCell> get() {
        return children.filterIsInstance<DCCell>()
    }

    override fun accepts(child: DCNode): Boolean {
        return child is DCCell
    }

    /**
     * Gives the duplicate its own copy of the style; no cells are carried over.
     */
    override fun shallowCopy(): DCNode {
        return DCRow().apply {
            style = this@DCRow.style.copy()
        }
    }
}

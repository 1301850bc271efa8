/*
 * Represents a footer as a composite node that accepts only DCBlock children, tagged with a
 * DCHeaderFooterType that starts as DEFAULT.
 */
package com.zoho.writer.conversion.documentConversion.model.headerfooter

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCBlock

class DCFooter(var footerId: String) : DCCompositeNode() {

    var type: DCHeaderFooterType = DCHeaderFooterType.DEFAULT

    override fun accepts(child: DCNode): Boolean = child is DCBlock

    /**
     * The copy keeps footerId and type but receives none of the children.
     */
    override fun shallowCopy(): DCNode =
        DCFooter(footerId).also {
            it.type = type
        }

    val blocks: List<DCBlock>
        get() = children.filterIsInstance<DCBlock>()
}

/*
 * Section node whose only children are blocks; it carries its own section style, which shallowCopy
 * passes through style.copy().
 */
package com.zoho.writer.conversion.documentConversion.model

import com.zoho.writer.conversion.documentConversion.model.base.DCCompositeNode
import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCBlock
import com.zoho.writer.conversion.documentConversion.model.style.DCSectionStyle

class DCSection(var style: DCSectionStyle = DCSectionStyle()) : DCCompositeNode() {

    /** Blocks live only inside a Section. */
    val blocks: List<DCBlock> get() = children.filterIsInstance<DCBlock>()
    /**
     * Non-block children are rejected by require inside DCCompositeNode's insert methods.
     */
    override fun accepts(child: DCNode) = child is DCBlock

    override fun shallowCopy(): DCNode = DCSection(style.copy())
}

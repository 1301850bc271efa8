/*
 * Represents a horizontal rule: a leaf block with no children, described by width, thickness,
 * colour and alignment.
 */
package com.zoho.writer.conversion.documentConversion.model.block

import com.zoho.writer.conversion.documentConversion.model.base.DCNode
import com.zoho.writer.conversion.documentConversion.model.interfaces.DCBlock
import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import com.zoho.writer.conversion.documentConversion.model.value.DCLength

class DCHorizontalRule : DCNode(), DCBlock {
    /**
     * All four properties may be null; each defaults to null.
     */
    var width: DCLength? = null
    var thickness: DCLength? = null
    var color: DCColor? = null
    var alignment: DCAlignment? = null

    /**
     * Assigns each property by reference, so the duplicate shares the same length, colour and
     * alignment objects.
     */
    override fun shallowCopy(): DCNode {
        return DCHorizontalRule().apply {
            width = this@DCHorizontalRule.width
            thickness = this@DCHorizontalRule.thickness
            color = this@DCHorizontalRule.color
            alignment = this@DCHorizontalRule.alignment
        }
    }
}

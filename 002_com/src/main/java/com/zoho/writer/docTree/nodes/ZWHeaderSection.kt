/*
 * Header section node over start..end; the secondary constructor makes one at 0..0 from a
 * ZWHeaderType value and an id. Init makes the node its own section.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWHeaderSectionStyle
import com.zoho.writer.docTree.styles.ZWHeaderType

class ZWHeaderSection(override var start: Int, override var end: Int,
                      override var style: ZWHeaderSectionStyle) : ZWSection() {

    override val hfType: Int
    override val secType: String = "header"

    init {
        // Copied once, so replacing the var style later leaves hfType unchanged.
        hfType = style.hftype
        setSection(this)
    }

    constructor(zwHeaderType: ZWHeaderType, id: String) : this(0, 0, getDefaultHeaderSectionStyle(zwHeaderType, id))

    companion object {
        private fun getDefaultHeaderSectionStyle(zwHeaderType: ZWHeaderType, id: String): ZWHeaderSectionStyle {
            return ZWHeaderSectionStyle(id, zwHeaderType.value)
        }
    }
}

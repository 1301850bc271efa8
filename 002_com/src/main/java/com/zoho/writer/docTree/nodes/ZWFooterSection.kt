/*
 * Footer section node over start..end; the secondary constructor makes one at 0..0 from a
 * ZWFooterType value and an id. Init makes the node its own section.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFooterSectionStyle
import com.zoho.writer.docTree.styles.ZWFooterType

class ZWFooterSection(override var start: Int, override var end: Int,
                      override var style: ZWFooterSectionStyle) : ZWSection() {

    override val hfType: Int
    override val secType: String = "footer"

    init {
        // Copied once, so replacing the var style later leaves hfType unchanged.
        hfType = style.hftype
        setSection(this)
    }

    constructor(zwFooterType: ZWFooterType, id: String) : this(0, 0, getDefaultFooterSectionStyle(zwFooterType, id))

    companion object {
        fun getDefaultFooterSectionStyle(zwFooterType: ZWFooterType, id: String): ZWFooterSectionStyle {
            return ZWFooterSectionStyle(id, zwFooterType.value)
        }
    }
}

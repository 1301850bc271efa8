/*
 * Footer section node that reads its header/footer type number from its style, makes itself its
 * own section and can copy itself with or without children.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFooterSectionStyle
import com.zoho.writer.docTree.styles.ZWFooterType

class ZWFooterSection(
    override var start: Int,
    override var end: Int,
    override var style: ZWFooterSectionStyle
) : ZWHFSection() {

    /**
     * Read once from the style at construction, so replacing the style later leaves this value
     * unchanged.
     */
    override val hfType: Int = style.hftype

    override val secType: String = "footer"

    /**
     * Builds a footer at range 0..0 whose style is made from the given id and the footer type's
     * value.
     */
    constructor(
        zwFooterType: ZWFooterType,
        id: String
    ) : this(0, 0, getDefaultFooterSectionStyle(zwFooterType, id))

    init {
        setSection(this)
    }

    override fun clone(deep: Boolean): ZWFooterSection {
        val newSection =
            ZWFooterSection(start, end, style.clone() as ZWFooterSectionStyle).apply {
                if (deep) {
                    // A deep copy resets end to start + 1 before appending the cloned children,
                    // while a shallow copy keeps the original end and gets no children.
                    this.end = start + 1
                    this@ZWFooterSection.children.forEach {
                        this.appendChild(it.clone(deep) as ZWRootChild)
                    }
                }
                // The copy records its source node as its referred node.
                this.sdkInfo.referredNode = this@ZWFooterSection
            }
        return newSection
    }

    companion object {
        fun getDefaultFooterSectionStyle(
            zwFooterType: ZWFooterType,
            id: String
        ): ZWFooterSectionStyle {
            return ZWFooterSectionStyle(id, zwFooterType.value)
        }
    }
}

/*
 * A header section node is built either from explicit offsets and a style, or from a header type
 * and id. The second form wraps them in a new ZWHeaderSectionStyle and starts at offsets 0 and 0.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWHeaderSectionStyle
import com.zoho.writer.docTree.styles.ZWHeaderType
import com.zoho.writer.docTree.styles.ZWStyle

class ZWHeaderSection(override var start: Int, override var end: Int, override var style: ZWHeaderSectionStyle) : ZWHFSection() {

    @JvmName("getStyle_") fun getStyle(): ZWStyle = style

    /**
     * This value is read from style once, when the object is built, so assigning a new style later
     * leaves it unchanged.
     */
    override val hfType: Int = style.hftype

    override val secType: String = "header"

    /**
     * @param zwHeaderType use [ZWHeaderType] to get proper value for headerType
     * @param id id of the header section
     */
    constructor(zwHeaderType: ZWHeaderType, id: String) : this(
        0,
        0,
        getDefaultHeaderSectionStyle(
            zwHeaderType,
            id
        )
    )

    /**
     * The header is registered as its own section.
     */
    init {
        setSection(this)
    }

    companion object {
        private fun getDefaultHeaderSectionStyle(zwHeaderType: ZWHeaderType, id: String): ZWHeaderSectionStyle {
            return ZWHeaderSectionStyle(id, zwHeaderType.value)
        }
    }

    override fun clone(deep: Boolean): ZWHeaderSection {
        val clonedHeader = ZWHeaderSection(start, end, style.clone() as ZWHeaderSectionStyle)
        // A shallow clone keeps the source offsets and gets no children. A deep clone resets end
        // to start + 1 before appending the cloned children, so start 5 gives end 6.
        if (deep) {
            clonedHeader.end = clonedHeader.start + 1
            children.forEach {
                it.clone(deep = deep).let { clonedChild ->
                    clonedHeader.appendChild(clonedChild as ZWRootChild)
                }
            }
        }
        // The clone keeps a reference to the header it was copied from.
        clonedHeader.sdkInfo.referredNode = this
        return clonedHeader
    }
}

/*
 * Models a text box as a meta section of the document tree, reporting hfType 2 and section type
 * "textbox". Its style is held as a ZWTextBoxSectionStyle reached through explicit getter and
 * setter methods. Cloning copies the style, and a deep clone also rebuilds the children in the
 * copy.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStyle

class ZWTextBoxSection(override var start: Int, override var end: Int, override var style: ZWTextBoxSectionStyle) :
    ZWMetaSection() {


    override val hfType: Int
        get() {
            return 2
        }

    override val secType: String
        get() = "textbox"

    var width: Float = 0F

    @JvmName("getStyle_") fun getStyle(): ZWTextBoxSectionStyle {
        return style
    }

    @JvmName("setStyle_") fun setStyle(style: ZWTextBoxSectionStyle) {
        this.style = style
    }


    /**
     * A shallow clone keeps the original start and end but has no children. Either kind of copy
     * records this node as its referredNode.
     */
    override fun clone(deep: Boolean): ZWTextBoxSection {
        val sectionClone =
            ZWTextBoxSection(start, end, style.clone() as ZWTextBoxSectionStyle)
        if(deep) {
            // children are re-appended, so the clone starts out one position long
            sectionClone.end = sectionClone.start + 1
            for (child in children) {
                sectionClone.appendChild(child.clone(deep) as ZWRootChild, false)
            }
        }
        sectionClone.sdkInfo.referredNode = this
        return sectionClone
    }
    init {
        // At construction, the section registers itself as its own section.
        this.setSection(this)
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getEnd_") fun getEnd() = end
    @JvmName("getStart_") fun getStart() = start
}

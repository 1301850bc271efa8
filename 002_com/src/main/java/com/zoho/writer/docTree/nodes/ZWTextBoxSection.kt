/*
 * A section for text box content, marked by hfType 2 and secType "textbox", whose style can be
 * swapped after it is built.
 */
package com.zoho.writer.docTree.nodes

class ZWTextBoxSection(override var start: Int, override var end: Int, private var style: ZWTextBoxSectionStyle) : ZWMetaSection() {

    /**
     * Makes the section refer to itself.
     */
    init {
        section = this
    }

    override val hfType: Int
        get() = 2
    override val secType: String
        get() = "textbox"

    override fun getStyle(): ZWTextBoxSectionStyle {
        return style
    }

    fun setStyle(style: ZWTextBoxSectionStyle) {
        this.style = style
    }
}

/*
 * A run reporting its type as "hr", with a replaceable line-break style that defaults to a fresh
 * ZWLineBreakStyle.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWLineBreakStyle

class ZWLineBreak(
    override var start: Int,
    override var end: Int,
    private var lineBreakStyle: ZWLineBreakStyle = ZWLineBreakStyle()
): AbsZWRun() {

    override val type: String
        get() = "hr"

    override val style: ZWLineBreakStyle
        get() = lineBreakStyle

    fun setStyle(style: ZWLineBreakStyle) {
        lineBreakStyle = style
    }
}

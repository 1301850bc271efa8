/*
 * A widget run with zero offsets and one control character as content; clone wraps the style's
 * clone in a new widget.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWWidgetStyle

class ZWWidget(override val style: ZWWidgetStyle) : AbsZWRun() {
    override val type: String = "widget"
    override var start = 0
    override var end = 0
    override val nodeContent: String = "\u0013"


    override fun clone(deep: Boolean): ZWWidget {
        val style = style.clone() as ZWWidgetStyle
        return ZWWidget(style)
    }
}

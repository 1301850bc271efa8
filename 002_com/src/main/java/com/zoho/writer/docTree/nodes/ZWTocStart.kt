package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStackElement
import com.zoho.writer.docTree.styles.ZWTocStartStyle

/**
 * Start marker of a table of contents, holding its range and style.
 * */
class ZWTocStart(
    override var start: Int,
    override var end: Int,
    override var style: ZWTocStartStyle
) : ZWLeafChild(), ZWStackElement {
    /**
     * The type tag is always "toc", whatever the style holds.
     */
    override val type: String = "toc"
}

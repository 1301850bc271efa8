/*
 * Leaf node for the opening marker of a toc block. Its text is the single start marker character,
 * and its type matches the end node's "toc".
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStackElement
import com.zoho.writer.docTree.styles.ZWTocStartStyle

class ZWTocStart(override var start: Int, override var end: Int, override var style: ZWTocStartStyle) :
    ZWLeafChild(), ZWStackElement {
    override val type: String = "toc"
    override val contentString: String
        get() = "\ueefe"

    override fun clone(deep: Boolean): ZWTocStart {
        // The copy gets its own cloned style, so the two nodes never share one style object.
        return ZWTocStart(start, end, style.clone() as ZWTocStartStyle)
    }
}

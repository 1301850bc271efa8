/*
 * Leaf node for the closing marker of a toc block. Its text is the single end marker character,
 * and its type matches the start node's "toc".
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStackElement
import com.zoho.writer.docTree.styles.ZWTocEndStyle

class ZWTocEnd(override var start: Int, override var end: Int, override var style: ZWTocEndStyle) :
    ZWLeafChild(), ZWStackElement {
    override val type: String = "toc"
    override val contentString: String
        get() = "\ueeff"

    override fun clone(deep: Boolean): ZWTocEnd {
        // The copy gets its own cloned style, so editing one style leaves the other unchanged.
        return ZWTocEnd(start, end, style.clone() as ZWTocEndStyle)
    }
}

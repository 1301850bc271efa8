/*
 * Leaf node for the opening marker of a table-of-figures block. Its text is the start marker
 * character, and its type is "tof" to match its end.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStackElement
import com.zoho.writer.docTree.styles.ZWTofStartStyle

class ZWTofStart(override var start: Int, override var end: Int, override var style: ZWTofStartStyle) :
    ZWLeafChild(), ZWStackElement {
    override val type: String = "tof"
    override val contentString: String
        get() = "\ueefe"

    override fun clone(deep: Boolean): ZWLeafNode {
        // The copy keeps the offsets and takes a cloned style, so the two nodes never share one
        // style object.
        return ZWTofStart(start, end, style.clone() as ZWTofStartStyle)
    }
}

/*
 * Leaf node for the closing marker of a table-of-figures block. Its text is the end marker
 * character, and its type is "tof".
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWStackElement
import com.zoho.writer.docTree.styles.ZWTofEndStyle

class ZWTofEnd(override var start: Int, override var end: Int, override var style: ZWTofEndStyle) :
    ZWLeafChild(),
    ZWStackElement {
    override val type: String = "tof"
    override val contentString: String
        get() = "\ueeff"

    override fun clone(deep: Boolean): ZWLeafNode {
        // The copy keeps the offsets and takes a cloned style, never the shared instance.
        return ZWTofEnd(start, end, style.clone() as ZWTofEndStyle)
    }

}

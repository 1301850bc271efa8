/*
 * A bookmark run spanning start to end whose style stores the bid, the "bookmark" type and the
 * name.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWBookmarkStyle

class ZWBookmark(
    start: Int = 0,
    end: Int = 0,
    bid: String,
    val name: String
) : AbsZWRun() {
    override var start = start
    override var end = end
    override val type = "bookmark"
    /**
     * Begins at ZWFieldChar.start and can be changed later.
     */
    var fieldChar = ZWFieldChar.start
    override val style =
        ZWBookmarkStyle(bid, "bookmark", name)
}

/*
 * Placeholder run that carries no text, has zero offsets and uses a dummy style.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWDummyStyle
import com.zoho.writer.docTree.styles.ZWStyle

class ZWTocRun : AbsZWRun() {
    override val style: ZWStyle = ZWDummyStyle()
    override var start: Int = 0
    override var end: Int = 0
    override val type = "dummyType"
    override val nodeContent: String
        get() = ""

    override fun clone(deep: Boolean): ZWLeafNode {
        // Nothing is copied, because there is no state to copy.
        return ZWTocRun()
    }
}

/*
 * Author-name auto field; by default it gets a random 8-character id and a text node at offsets 0
 * to 0 whose style carries that same id, and its style is always an author-name field style built
 * from the id.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAuthorNameAutoFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.utils.Utils

class ZWAutoFieldAuthor @JvmOverloads constructor(
    override val fid: String = Utils.getRandomString(8),
    override var fieldValue: ZWText = ZWText(0, 0).apply {
        this.style = ZWFieldTextStyle("autoauthor", fid)
    }
) : ZWAutoField() {
    override val autoFieldStyle = ZWAuthorNameAutoFieldStyle(fid)
    override val style: ZWStyle
        get() = autoFieldStyle
    override fun clone(deep: Boolean): ZWLeafNode {
        // A shallow clone shares this fieldValue node, a deep one copies it; the offsets are
        // copied by hand because the constructor leaves them at 0.
        val copy = ZWAutoFieldAuthor(fid, if (deep) fieldValue.clone(deep) else fieldValue)
        copy.start = start
        copy.end = end
        return copy;
    }

}

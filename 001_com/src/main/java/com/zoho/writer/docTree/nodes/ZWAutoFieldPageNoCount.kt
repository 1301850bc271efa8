/*
 * Builds an auto field node whose default fieldValue has the text "#" with start and end both 0,
 * styled "autopcnt" under the same fid as its ZWAutoFieldPageNoCountStyle.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldPageNoCountStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

class ZWAutoFieldPageNoCount @JvmOverloads constructor(override val fid: String = Utils.getRandomString(10),
                             override var fieldValue: ZWText = ZWText(start = 0, end = 0).apply {
                                 text = "#"
                                 style = ZWFieldTextStyle("autopcnt", fid)
                             }) : ZWAutoField() {
    override val style: ZWAutoFieldPageNoCountStyle = ZWAutoFieldPageNoCountStyle(id = fid)
    override val autoFieldStyle: com.zoho.writer.docTree.styles.ZWAutoFieldStyles get() = style

    // clone ignores deep and hands back this instance.
    override fun clone(deep: Boolean): ZWLeafNode = this
}

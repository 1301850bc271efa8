/*
 * Builds an auto field node whose default fieldValue holds the text "#" though its start and end
 * stay 0, and the same fid keys that value's "autopno" style and the ZWAutoFieldPageNoStyle.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldPageNoStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

class ZWAutoFieldPageNo @JvmOverloads constructor(override val fid: String = Utils.getRandomString(10),
                        override var fieldValue: ZWText = ZWText(start = 0, end = 0).apply {
                            text = "#"
                            style = ZWFieldTextStyle("autopno", fid)
                        }) : ZWAutoField() {
    override val style: ZWAutoFieldPageNoStyle = ZWAutoFieldPageNoStyle(id = fid)
    override val autoFieldStyle: com.zoho.writer.docTree.styles.ZWAutoFieldStyles get() = style

    override fun clone(deep: Boolean): ZWLeafNode = this
}

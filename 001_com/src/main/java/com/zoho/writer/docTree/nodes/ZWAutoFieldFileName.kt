/*
 * Builds an auto field node whose fid, by default from Utils.getRandomString(10), keys both its
 * zero-length "autodocname" ZWText value and its ZWAutoDocNameStyle, which autoFieldStyle returns.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoDocNameStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

class ZWAutoFieldFileName @JvmOverloads constructor(override val fid: String = Utils.getRandomString(10),
                          override var fieldValue: ZWText = ZWText(start = 0, end = 0).apply {
                              style = ZWFieldTextStyle("autodocname", fid)
                          }) : ZWAutoField() {

    override val style: ZWAutoDocNameStyle = ZWAutoDocNameStyle(id = fid)
    override val autoFieldStyle: com.zoho.writer.docTree.styles.ZWAutoFieldStyles get() = style

    // clone ignores deep and returns this same node, so a clone shares fid, fieldValue and style
    // with it.
    override fun clone(deep: Boolean): ZWLeafNode = this
}

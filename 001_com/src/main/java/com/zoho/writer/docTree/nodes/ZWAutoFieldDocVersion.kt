/*
 * Builds a document-version auto field node. By default it takes a random 10-character id, which
 * links the "#" text run's field style to the node's own version style.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoDocVerisonStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

class ZWAutoFieldDocVersion @JvmOverloads constructor(
        override val fid: String = Utils.getRandomString(10),
        override var fieldValue: ZWText = ZWText(0, 0).also {
            it.text = "#"
            it.style = ZWFieldTextStyle("autodocversion", fid)
        }
) : ZWAutoField() {

    override val style: ZWAutoDocVerisonStyle = ZWAutoDocVerisonStyle(id = fid)
    override val autoFieldStyle: com.zoho.writer.docTree.styles.ZWAutoFieldStyles get() = style

    // Cloning, shallow or deep, returns this instance itself.
    override fun clone(deep: Boolean): ZWLeafNode = this
}

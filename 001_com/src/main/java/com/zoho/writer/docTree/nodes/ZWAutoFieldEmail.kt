/*
 * Builds an email auto field node. A random 10-character id, used unless one is given, is shared
 * by the value run's field style and the node's style.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldEmailStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

class ZWAutoFieldEmail @JvmOverloads constructor(
        override val fid: String = Utils.getRandomString(10),
        override var fieldValue: ZWText = ZWText(0, 0).also {
            /**
             * Unlike the date and version fields, the default value run gets no placeholder text
             * here.
             */
            it.style = ZWFieldTextStyle("user_email", fid)
        }
): ZWAutoField() {

    override val style: ZWAutoFieldEmailStyle = ZWAutoFieldEmailStyle(id = fid)
    override val autoFieldStyle: com.zoho.writer.docTree.styles.ZWAutoFieldStyles get() = style

    override fun clone(deep: Boolean): ZWLeafNode = this

}

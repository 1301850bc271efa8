/*
 * Builds an automatic date field node. Unless an id is passed, it draws a random 10-character id.
 * Both the "#" placeholder run's field style and its own date style carry that id, so they point
 * at the same field.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldDateStyle
import com.zoho.writer.docTree.styles.ZWDateInfo
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

class ZWAutoFieldDate @JvmOverloads constructor(
        override val fid: String = Utils.getRandomString(10),
        override var fieldValue: ZWText = ZWText(0, 0).also {
            it.text = "#"
            it.style = ZWFieldTextStyle("autodate", fid)
        }
) : ZWAutoField() {

    override val style: ZWAutoFieldDateStyle = ZWAutoFieldDateStyle(id = fid, date_info = ZWDateInfo.default)
    override val autoFieldStyle: com.zoho.writer.docTree.styles.ZWAutoFieldStyles get() = style

    // Returns this same instance whether deep is true or false.
    override fun clone(deep: Boolean): ZWLeafNode = this
}

/*
 * Builds an auto field node whose fid keys both a zero-length ZWText tagged "first_name" and a
 * ZWAutoFieldFirstNameStyle; fieldValue is a val here, so the value object cannot be swapped after
 * construction.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldFirstNameStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

class ZWAutoFieldFirstName @JvmOverloads constructor(override val fid: String = Utils.getRandomString(10),
                           override val fieldValue: ZWText = ZWText(start = 0, end = 0).apply {
                               style = ZWFieldTextStyle("first_name", fid)
                           }) : ZWAutoField() {
    override val style: ZWAutoFieldFirstNameStyle = ZWAutoFieldFirstNameStyle(id = fid)
    override val autoFieldStyle: com.zoho.writer.docTree.styles.ZWAutoFieldStyles get() = style

    override fun clone(deep: Boolean): ZWLeafNode = this
}

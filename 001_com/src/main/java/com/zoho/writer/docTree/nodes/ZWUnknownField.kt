/*
 * Stands for an auto field of unrecognised type: a zero-length text value and a field style, both
 * keyed by one id, which is random unless passed in.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldStyles
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWUnknownTypeFieldStyle
import com.zoho.writer.utils.Utils

class ZWUnknownField @JvmOverloads constructor(
    override val fid: String = Utils.getRandomString(10),
    override val fieldValue: ZWText =
        ZWText(0, 0).also {
            it.style = ZWFieldTextStyle("unknownType", fid)
        },
    override val style: ZWAutoFieldStyles = ZWUnknownTypeFieldStyle(fid)
) : ZWAutoField() {
    override val autoFieldStyle: com.zoho.writer.docTree.styles.ZWAutoFieldStyles get() = style

    // Returns itself, so a clone shares every member with the original.
    override fun clone(deep: Boolean): ZWLeafNode = this

}

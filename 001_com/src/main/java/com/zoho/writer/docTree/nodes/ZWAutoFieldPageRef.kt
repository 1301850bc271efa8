package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldPageRefStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

class ZWAutoFieldPageRef @JvmOverloads constructor(override val fid: String = Utils.getRandomString(10),
                         val bookmarkId: String,
                         override val fieldValue: ZWText = ZWText(start = 0, end = 0).apply {
                             /**
                              * The link url and the style's linkId are both the field's own fid;
                              * bookmarkId is kept on the node only and reaches neither style.
                              */
                             style = ZWFieldTextStyle("autopno_toc link", fid, 2).also {
                                 it.url = fid
                             }
                         }) : ZWAutoField() {
    override val style: ZWAutoFieldPageRefStyle = ZWAutoFieldPageRefStyle(id = fid)
    override val autoFieldStyle: com.zoho.writer.docTree.styles.ZWAutoFieldStyles get() = style

    override fun clone(deep: Boolean): ZWLeafNode = this
}

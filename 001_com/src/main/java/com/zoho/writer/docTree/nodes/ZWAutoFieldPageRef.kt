/*
 * Builds an auto field node that points at a bookmark: bookmarkId becomes the url on its
 * fieldValue's link style and also feeds ZWAutoFieldPageRefStyle, both keyed by fid.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldPageRefStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

class ZWAutoFieldPageRef @JvmOverloads constructor(override val fid: String = Utils.getRandomString(10),
                         val bookmarkId: String,
                         override val fieldValue: ZWText = ZWText(start = 0, end = 0).apply {
                             /**
                              * The link url is the target bookmark; the style's linkId is the
                              * field's own fid.
                              */
                             style = ZWFieldTextStyle("autopno_toc link", fid, 2).also {
                                 it.url = bookmarkId
                             }
                         }) : ZWAutoField() {
    override val style: ZWAutoFieldPageRefStyle = ZWAutoFieldPageRefStyle(id = fid, bookmarkId = bookmarkId)
    override val autoFieldStyle: com.zoho.writer.docTree.styles.ZWAutoFieldStyles get() = style

    override fun clone(deep: Boolean): ZWLeafNode = this
}

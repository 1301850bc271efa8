/*
 * An auto field node that points at a bookmark. Its default value is a text run whose link style
 * has its url set to bookmarkId. The node style records both fid and bookmarkId.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldPageRefStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

class ZWAutoFieldPageRef @JvmOverloads constructor(
    override val fid: String = Utils.getRandomString(10),
    val bookmarkId: String,
    override val fieldValue: ZWText = ZWText(0, 0).apply {
        /**
         * This default can read bookmarkId because bookmarkId is declared before it in the
         * constructor.
         */
        style = ZWFieldTextStyle("autopno_toc link", fid, 2).apply { url = bookmarkId }
    }
) : ZWAutoField() {
    override val style = ZWAutoFieldPageRefStyle(id = fid, bookmarkId = bookmarkId)

}

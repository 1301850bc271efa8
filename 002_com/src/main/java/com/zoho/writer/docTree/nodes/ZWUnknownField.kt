/*
 * Defines an unknown-type automatic field whose value text and style share one field id.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldStyles
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWUnknownTypeFieldStyle
import com.zoho.writer.utils.Utils

class ZWUnknownField @JvmOverloads constructor(
    override val fid: String = Utils.getRandomString(10),
    override val fieldValue: ZWText = ZWText(0, 0).also {
        /**
         * The default text value is built from (0, 0) and styled with that same id.
         */
        it.style = ZWFieldTextStyle(
            "unknownType",
            fid
        )
    },
    override val style: ZWAutoFieldStyles = ZWUnknownTypeFieldStyle(fid)
) : ZWAutoField()

/*
 * An auto field node whose default value is a zero-range text run showing "#"; its text style and
 * the node style share one fid.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldPageNoCountStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

class ZWAutoFieldPageNoCount @JvmOverloads constructor(
    override val fid: String = Utils.getRandomString(10),
    override var fieldValue: ZWText = ZWText(0, 0).apply {
        text = "#"
        /**
         * Default arguments are evaluated in order, so fid is already set here, including the
         * random one.
         */
        style = ZWFieldTextStyle("autopcnt", fid)
    }
) : ZWAutoField() {
    override val style = ZWAutoFieldPageNoCountStyle(fid=fid)

}

package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAuthorNameAutoFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

/**
 * class for Autofiled Author class that inherits ZWAutoField
 *
 *  `<zw:run zw:type="autofield"><zw:text zom:fid="autoauthor_fGG81vdd" type="autoauthor" zw_l="17"/></zw:run>`
 */
class ZWAutoFieldAuthor @JvmOverloads constructor(override val fid: String = Utils.getRandomString(8), override var fieldValue: ZWText = ZWText(0, 0).apply { this.style = ZWFieldTextStyle("autoauthor", fid) })  : ZWAutoField() {
    // The style reuses fid, as does the default fieldValue style. The default fid here is 8 random
    // characters, not 10.
    override val style: ZWAuthorNameAutoFieldStyle = ZWAuthorNameAutoFieldStyle(id = fid)
}

package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoDocVerisonStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

/**
 * class for Autofield Document Version class that inherits from ZWAutofield
 *
 *  `<zw:run zw:type="autofield"><zw:text zom:fid="autodocversion_undefined" type="autodocversion" zw_l="undefined"> </zw:text></zw:run>`
 * */
class ZWAutoFieldDocVersion @JvmOverloads constructor(override val fid: String = Utils.getRandomString(10), override var fieldValue: ZWText = ZWText(0, 0).apply {
    /**
     * Placeholder text that getTextContent returns unless the style is a date style.
     */
    this.text = "#"
    this.style = ZWFieldTextStyle("autodocversion", fid)
}) : ZWAutoField() {
    // Keyed by the same fid as the default fieldValue style, linking the two.
    override val style: ZWAutoDocVerisonStyle = ZWAutoDocVerisonStyle(fieldId = fid)
}

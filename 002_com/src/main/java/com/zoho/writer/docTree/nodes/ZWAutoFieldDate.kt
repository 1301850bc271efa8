package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldDateStyle
import com.zoho.writer.docTree.styles.ZWDateInfo
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

/**
 * class for Autofield Date class that inherits from ZWAutoField
 *
 *  `<zw:run zw:type="autofield"><zw:text zom:fid="autodate_UfNlNLcE" type="autodate" zw_l="1510964244957"><zw:tspan zom:ctdt="1510145400000">2nd Nov 17</zw:tspan></zw:text></zw:run>`
 * */
class ZWAutoFieldDate @JvmOverloads constructor(override val fid: String = Utils.getRandomString(10), override var fieldValue: ZWText = ZWText(0, 0).apply {
    /**
     * Placeholder only: ZWAutoFieldDateStyle makes getTextContent print the current date instead
     * of this text.
     */
    this.text = "#"
    this.style = ZWFieldTextStyle("autodate", fid)
}) : ZWAutoField() {
    // Starts from ZWDateInfo.default, whose output timezone getTextContent passes to TimeZone.of.
    override val style: ZWAutoFieldDateStyle = ZWAutoFieldDateStyle(id = fid, date_info = ZWDateInfo.default)
}

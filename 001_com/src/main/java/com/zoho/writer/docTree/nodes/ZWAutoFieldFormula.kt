/*
 * Builds an auto field node carrying a formula string; its fid keys both a zero-length
 * "autoformula" ZWText and a ZWAutoFieldFormulaStyle built from that formula.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldFormulaStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

class ZWAutoFieldFormula @JvmOverloads constructor(override val fid: String = Utils.getRandomString(10),
                         var formula: String,
                         override val fieldValue: ZWText = ZWText(start = 0, end = 0).apply {
                             style = ZWFieldTextStyle("autoformula", fid)
                         }) : ZWAutoField() {
    // The style gets formula once, at construction; a later assignment to the formula var is not
    // passed to this style again.
    override val style: ZWAutoFieldFormulaStyle = ZWAutoFieldFormulaStyle(id = fid, formula = formula)
    override val autoFieldStyle: com.zoho.writer.docTree.styles.ZWAutoFieldStyles get() = style

    override fun clone(deep: Boolean): ZWLeafNode = this
}

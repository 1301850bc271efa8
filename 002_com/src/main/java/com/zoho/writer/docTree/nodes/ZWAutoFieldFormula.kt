/*
 * Builds a formula auto field. The formula goes into its style, and a shared fid links that style
 * to the text run.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldFormulaStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

class ZWAutoFieldFormula @JvmOverloads constructor(
    override val fid: String,
    val formula: String,
    override val fieldValue: ZWText = ZWText(0, 0).also { zwText ->
        zwText.setStyle((ZWFieldTextStyle("autoformula", fid)))
    }
) : ZWAutoField() {
    // Generates a random 10-character fid. The primary constructor's default fieldValue then uses
    // it, so the text style and the formula style share the id.
    constructor(formula: String) : this(Utils.getRandomString(10), formula)
    
    override val style: ZWAutoFieldFormulaStyle = ZWAutoFieldFormulaStyle(fid, formula)
}

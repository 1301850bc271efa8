/*
 * Builds a page-number auto field. Its default text run holds "#" and shares its fid with
 * ZWAutoFieldPageNoStyle.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldPageNoStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

import kotlin.jvm.JvmOverloads

class ZWAutoFieldPageNo @JvmOverloads constructor(
    override val fid: String = Utils.getRandomString(10),
    override var fieldValue: ZWText = ZWText(0, 0).also { zwText ->
        zwText.setText("#")
        zwText.setStyle(ZWFieldTextStyle("autopno", fid))
    }
) : ZWAutoField() {
    // fieldValue is a var and can be swapped later. style stays tied to the fid given at
    // construction.
    override val style: ZWAutoFieldPageNoStyle = ZWAutoFieldPageNoStyle(fid)
}

/*
 * Builds a document-name auto field. A single fid links its text run's field style to its
 * ZWAutoDocNameStyle.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoDocNameStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

import kotlin.jvm.JvmOverloads

class ZWAutoFieldFileName @JvmOverloads constructor(
    override val fid: String = Utils.getRandomString(10),
    override var fieldValue: ZWText = ZWText(0, 0).also { zwText ->
        zwText.setStyle(ZWFieldTextStyle("autodocname", fid))
    }
) : ZWAutoField() {
    override val style: ZWAutoDocNameStyle = ZWAutoDocNameStyle(fid)
}

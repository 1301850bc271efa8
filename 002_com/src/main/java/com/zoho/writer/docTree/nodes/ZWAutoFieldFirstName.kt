/*
 * Builds a first-name auto field. A shared fid ties its text run's "first_name" style to its
 * ZWAutoFieldFirstNameStyle.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWAutoFieldFirstNameStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.utils.Utils

import kotlin.jvm.JvmOverloads

class ZWAutoFieldFirstName @JvmOverloads constructor(
    override val fid: String = Utils.getRandomString(10),
    override val fieldValue: ZWText = ZWText(0, 0).also { zwText ->
        zwText.setStyle((ZWFieldTextStyle("first_name", fid)))
    }
) : ZWAutoField() {
    // style is built only from fid, so it matches fieldValue's style only when the caller's run
    // uses that same fid.
    override val style: ZWAutoFieldFirstNameStyle = ZWAutoFieldFirstNameStyle(fid)
}

/*
 * Builds a date fillable field whose text node first shows the field name, styled with fid. Its
 * inline style is a text input that carries a new ZWDateFillableInfo and the same fid, so the text
 * and the style share one id.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWDateFillableInfo
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldType
import com.zoho.writer.utils.Utils

class ZWDateField @JvmOverloads constructor(
    override val fieldName: String,
    override val fid: String = Utils.getRandomString(10),
    override val fieldValue: ZWText = ZWText(0, 0).also {
        it.style = ZWFieldTextStyle("fillablefield", fid)
        it.text = fieldName
    }
) : ZWFillableField() {
    override val style: ZWFillableFieldInlineStyle = ZWFillableFieldInlineStyle(
        fieldName,
        ZWDateFillableInfo(),
        ZWFillableFieldType.textinput,
        fid = fid
    )
}

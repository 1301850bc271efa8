/*
 * Builds a currency fillable field. Its text node shows the field name under a fillable-field
 * style tied to fid, and its inline style pairs that name and fid with the default currency info
 * as a text input.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWCurrencyFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldType
import com.zoho.writer.utils.Utils

class ZWCurrencyFillableField @JvmOverloads constructor(
    override val fieldName: String,
    override val fid: String = Utils.getRandomString(10),
    override val fieldValue: ZWText = ZWText(0, 0).also {
        it.style = ZWFieldTextStyle("fillablefield", fid)
        it.text = fieldName
    }
) : ZWFillableField() {
    override val style: ZWFillableFieldInlineStyle = ZWFillableFieldInlineStyle(
        fieldName,
        ZWCurrencyFillableFieldInfo.getDefault(),
        ZWFillableFieldType.textinput,
        fid = fid
    )
}

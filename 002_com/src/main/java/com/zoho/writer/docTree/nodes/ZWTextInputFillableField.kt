/*
 * Defines a single-line text-input fillable field. Its default value is a text node whose text is
 * the field name and whose style is tagged with the field's id.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldType
import com.zoho.writer.utils.Utils

open class ZWTextInputFillableField @JvmOverloads constructor(
    override val fieldName: String,
    override val fid: String = Utils.getRandomString(10),
    override val fieldValue: ZWText = ZWText(0,0).apply {
        style=ZWFieldTextStyle("fillablefield",fid)
        text=fieldName
    }
) : ZWFillableField() {
    // Reuses fid so this inline style and the value's text style carry the same id.
    override val style=ZWFillableFieldInlineStyle(fieldName,ZWFillableFieldInfo.singleLine,ZWFillableFieldType.textinput,id=fid)

}

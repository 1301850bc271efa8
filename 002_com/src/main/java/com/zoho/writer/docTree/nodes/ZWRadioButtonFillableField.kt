/*
 * Defines a radio-button fillable field whose default display text is a white circle styled with
 * the field's fid. Its inline style names the field, attaches selection info for that fid and
 * marks the type as radio.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldType
import com.zoho.writer.docTree.styles.ZWSelectionFieldInfo
import com.zoho.writer.utils.Utils

/**
 * Radio button type of fillable field
 */
class ZWRadioButtonFillableField @JvmOverloads constructor(
    override val fieldName: String,
    override val fid: String = Utils.getRandomString(10),
    val value: String,
    override val fieldValue: ZWText = ZWText(0, 0).apply {
        /**
         * Because fid is declared before this parameter, the default text gets the same id as the
         * style.
         */
        this.style = ZWFieldTextStyle("fillablefield", fid)
        text = "\u25CB" // White Circle
    }
) : ZWFillableField() {

    override val style: ZWFillableFieldInlineStyle =
        ZWFillableFieldInlineStyle(
            fieldName,
            ZWSelectionFieldInfo(fid, false),
            ZWFillableFieldType.radio, fid = fid
        )
}

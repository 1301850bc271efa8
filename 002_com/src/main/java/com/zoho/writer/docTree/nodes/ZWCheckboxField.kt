/*
 * Builds a checkbox fillable field whose visible value is a text node showing an empty or checked
 * ballot-box glyph, while its inline style records the checked flag.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWCheckboxFieldInfo
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldType
import com.zoho.writer.utils.Utils

class ZWCheckboxField(
    override val fieldName: String,
    override val fid: String = Utils.getRandomString(10),
    override val fieldValue: ZWText = ZWText(0, 0).apply {
        this.style = ZWFieldTextStyle(
            "fillablefield",
            fid
        ).apply {
            fontFamily = "DejaVu Sans"
        }
        this.text = "\u2610"
    }
) : ZWFillableField() {

    override val style: ZWFillableFieldInlineStyle =
        ZWFillableFieldInlineStyle(
            fieldName,
            ZWCheckboxFieldInfo(false),
            ZWFillableFieldType.checkbox,
            false,
            fillableFieldId = fid
        )

    // Updates the stored flag and the shown glyph together; the cast relies on the checkbox info
    // set in style.
    fun setCheckBoxSelect(value: Boolean) {
        (this.style.zwFillableFieldInfo as ZWCheckboxFieldInfo).checked = value
        this.fieldValue.text = if (value) "\u2611" else "\u2610"
    }
}

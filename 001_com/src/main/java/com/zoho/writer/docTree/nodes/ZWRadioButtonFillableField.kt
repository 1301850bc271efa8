/*
 * Models a radio-button fillable field. By default its displayed text is a one-character run whose
 * style carries the field's fid. Its inline style is built from fieldName and fid as a radio
 * selection with a false flag. clone copies start and end and clones fieldValue.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldType
import com.zoho.writer.docTree.styles.ZWSelectionFieldInfo
import com.zoho.writer.utils.Utils

class ZWRadioButtonFillableField @JvmOverloads constructor(
    override val fieldName: String,
    override val fid: String = Utils.getRandomString(10),
    val value: String,
    override val fieldValue: ZWText = ZWText(0, 0).apply {
        this.style = ZWFieldTextStyle("fillablefield", fid)
        this.text = "\u25cb"
    }
) :
    ZWFillableField() {
    // Built at construction from fieldName and fid rather than passed in, so clone rebuilds it
    // instead of copying it.
    override val style = ZWFillableFieldInlineStyle(
        fieldName,
        ZWSelectionFieldInfo(fid, false),
        ZWFillableFieldType.radio,
        id = fid
    )

    // Returns a new instance with the same field name, fid, value, start and end, and its own
    // copy of fieldValue.
    override fun clone(deep: Boolean): ZWLeafNode {
        return ZWRadioButtonFillableField(fieldName, fid, value, fieldValue.clone(deep)).also {
            it.start = start
            it.end = end
        }
    }
}

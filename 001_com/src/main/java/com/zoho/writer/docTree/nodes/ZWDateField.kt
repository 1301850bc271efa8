/*
 * Models a named date fillable field of type textinput. By default its value text shows the field
 * name and carries a fillable-field text style. Its inline style holds fresh date info.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWDateFillableInfo
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldType
import com.zoho.writer.utils.Utils

class ZWDateField @JvmOverloads constructor(override val fieldName: String,
                          override val fid: String = Utils.getRandomString(10),
                          override val fieldValue: ZWText = ZWText(0, 0).apply {
                            /**
                             * This default shares fid with the inline style below, so both name
                             * the same field; a caller-supplied fieldValue keeps its own style.
                             */
                            style = ZWFieldTextStyle("fillablefield", fid)
                            text = fieldName
                          }) : ZWFillableField() {


    override val style = ZWFillableFieldInlineStyle(
            fieldName,
            ZWDateFillableInfo(),
            ZWFillableFieldType.textinput,
            id = fid
    )

    // Gives back this same instance, deep or not, so clones are not independent.
    override fun clone(deep: Boolean): ZWLeafNode {
        return this
    }
}

/*
 * Models a named currency fillable field of type textinput. By default its value text shows the
 * field name and carries a fillable-field text style. Its inline style pairs that name with
 * default currency info.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWCurrencyFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldType
import com.zoho.writer.utils.Utils

class ZWCurrencyFillableField @JvmOverloads constructor(override val fieldName: String,
                      override val fid: String = Utils.getRandomString(10),
                      override val fieldValue: ZWText = ZWText(0, 0).apply {
                          /**
                           * This default uses the same fid as the inline style below, so both
                           * styles share one id; a caller-supplied fieldValue keeps whatever style
                           * it has.
                           */
                          style = ZWFieldTextStyle("fillablefield", fid)
                          text = fieldName
                      }) : ZWFillableField() {

    override val style = ZWFillableFieldInlineStyle(
            fieldName,
            ZWCurrencyFillableFieldInfo.getDefault(),
            ZWFillableFieldType.textinput,
            id = fid
    )

    // Returns this same instance whether deep is true or not, so callers share it.
    override fun clone(deep: Boolean): ZWLeafNode {
        return this
    }
}

/*
 * Defines a numeric text-input fillable field whose inline style is built once at construction
 * from the display text and the chosen subtype. By default the display text is a
 * fillable-field-styled ZWText holding the field name.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldSubtype
import com.zoho.writer.docTree.styles.ZWFillableFieldType
import com.zoho.writer.docTree.styles.ZWNumberFillableFieldInfo
import com.zoho.writer.utils.Utils

open class ZWNumberFillableField @JvmOverloads constructor(
    override val fid: String = Utils.getRandomString(10),
    override val fieldName: String,
    override val fieldValue: ZWText = ZWText(0, 0).apply {
        /**
         * Defaults are evaluated in order, so this default reuses the fid chosen above, giving
         * text style and inline style the same id.
         */
        this.style = ZWFieldTextStyle("fillablefield", fid)
        text = fieldName
    },
    val subFieldSubtype: ZWFillableFieldSubtype = ZWFillableFieldSubtype.number
) : ZWFillableField() {

    override val style: ZWFillableFieldInlineStyle =
        ZWFillableFieldInlineStyle(
            fieldValue.text,
            when (subFieldSubtype) {
                // Number and percent pick their matching info. Any other subtype falls back to
                // numberFormat.
                ZWFillableFieldSubtype.number -> {
                    ZWNumberFillableFieldInfo.numberFormat
                }
                ZWFillableFieldSubtype.percent -> {
                    ZWNumberFillableFieldInfo.percent
                }
                else -> {
                    ZWNumberFillableFieldInfo.numberFormat
                }
            },
            ZWFillableFieldType.textinput, fid = fid
        )
}

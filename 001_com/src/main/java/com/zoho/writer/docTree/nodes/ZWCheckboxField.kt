/*
 * Models a checkbox fillable field as a glyph text node plus an inline style whose checkbox info
 * records the checked state; setCheckBoxSelect keeps both in step, and checkBoxSelect reads the
 * state back.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWCheckboxFieldInfo
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldType
import com.zoho.writer.utils.Utils

/**
 * fid is shared by the text style and the inline style, which ties the glyph to its field.
 */
class ZWCheckboxField(
    override val fieldName: String,
    override val fid: String = Utils.getRandomString(10),
    override val fieldValue: ZWText = ZWText(0, 0).apply {
        style = ZWFieldTextStyle(
            "fillablefield",
            fid
        ).apply {
            fontFamily = "DejaVu Sans"
        }
        text = "☐"
    }
) : ZWFillableField() {

    // Starts unchecked, matching the empty-box default glyph.
    override val style: ZWFillableFieldInlineStyle =
        ZWFillableFieldInlineStyle(
            name = fieldName,
            zwFillableFieldInfo = ZWCheckboxFieldInfo(false),
            fillableFieldType = ZWFillableFieldType.checkbox,
            canFillPdfForm = false,
            id = fid
        )

    fun setCheckBoxSelect(value: Boolean) {
        val checkedValue = if (value) "True" else "False"
        (style.zwFillableFieldInfo as ZWCheckboxFieldInfo).apply {
            checked = value
            this.checkedValue = checkedValue
            // This is always the opposite of checkedValue: true gives checked True and unchecked
            // False, and false gives the reverse.
            uncheckedValue = if (checkedValue == "True") "False" else "True"
        }
        fieldValue.text = if (value) "☑" else "☐"
    }

    // Property form of setCheckBoxSelect, as the callers name it.
    var checkBoxSelect: Boolean
        get() = (style.zwFillableFieldInfo as ZWCheckboxFieldInfo).checked
        // JvmName avoids a JVM signature clash with setCheckBoxSelect(Boolean).
        @JvmName("setCheckBoxSelect_") set(value) = setCheckBoxSelect(value)

    override fun clone(deep: Boolean): ZWLeafNode {
        return this
    }
}

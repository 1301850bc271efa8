/*
 * Builds a fillable number input field whose id, shown text and inline style all come from the
 * constructor arguments.
 */
package com.zoho.writer.docTree.nodes

import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldSubtype
import com.zoho.writer.docTree.styles.ZWFillableFieldType
import com.zoho.writer.docTree.styles.ZWNumberFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.utils.Utils

/**
 * Default arguments are evaluated in order, so the default fieldValue can use fid: it is a ZWText
 * whose style is tagged with that id and whose text is fieldName.
 */
open class ZWNumberFillableField @JvmOverloads constructor(
    override val fid: String = Utils.getRandomString(10), override val fieldName: String,
    override val fieldValue: ZWText = ZWText(0,0).also {
        it.style = ZWFieldTextStyle("fillablefield", fid)
        it.text = fieldName
    },  val subFieldSubtype:ZWFillableFieldSubtype=ZWFillableFieldSubtype.number
):ZWFillableField(){

    // Percent selects the percent format; number and any other subtype fall back to numberFormat.
    // Every case is a text input that shares the field's id.
    override val fieldStyle=ZWFillableFieldInlineStyle(fieldValue.text, when(subFieldSubtype){
        ZWFillableFieldSubtype.number->ZWNumberFillableFieldInfo.numberFormat
        ZWFillableFieldSubtype.percent->ZWNumberFillableFieldInfo.percent
        else->ZWNumberFillableFieldInfo.numberFormat
    },ZWFillableFieldType.textinput,id = fid)

    override fun clone(deep: Boolean): ZWLeafNode {
        return this
    }

    // style and fieldStyle refer to the same object.
    override val style: ZWFillableFieldInlineStyle
        get() = fieldStyle

}

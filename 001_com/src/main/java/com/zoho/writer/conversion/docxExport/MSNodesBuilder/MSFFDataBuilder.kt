/*
 * Converts a fillable form field's inline style into Word form-field data. It copies the common
 * settings first (name, enabled flag, help text). The concrete field-info type then picks which
 * child to fill: a text input for text, number and date fields, a checkbox for selection and
 * checkbox fields, or a dropdown list. Any exception is logged, and the partly filled object is
 * still returned, so the caller always gets a result.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import co.touchlab.kermit.Logger

import com.zoho.writer.conversion.docxExport.util.MSNodesFactory
import com.zoho.writer.conversion.mswModel.word.MSCheckbox
import com.zoho.writer.conversion.mswModel.word.MSDDList
import com.zoho.writer.conversion.mswModel.word.MSFillableFieldData
import com.zoho.writer.conversion.mswModel.word.MSHelpStatusText
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.docTree.styles.ZWCheckboxFieldInfo
import com.zoho.writer.docTree.styles.ZWDateFillableInfo
import com.zoho.writer.docTree.styles.ZWDropdownFieldInfo
import com.zoho.writer.docTree.styles.ZWFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldSubtype
import com.zoho.writer.docTree.styles.ZWNumberFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWSelectionFieldInfo

class MSFFDataBuilder {
    fun convertToMSFFData(zwFillableFieldInlineStyle: ZWFillableFieldInlineStyle): MSFillableFieldData {
        val msFillableFieldData = MSFillableFieldData()
        try {
            // Each common setting is copied only when present; a null leaves that attribute unset.
            zwFillableFieldInlineStyle.name?.let { msFillableFieldData.name = MSValue(it) }
            // A disabled flag of true writes enabled as "false"; otherwise enabled is written without a value.
            zwFillableFieldInlineStyle.disabled?.let { msFillableFieldData.enabled = if (it == true) MSValue("false") else MSValue() }
            //Is size required or not??
            zwFillableFieldInlineStyle.helpText?.let { msFillableFieldData.mshelpText = MSHelpStatusText(value = it) }

            // Only one branch runs, and an info type not listed here leaves the field with just
            // its common settings.
            when (val zwFFInfo = zwFillableFieldInlineStyle.zwFillableFieldInfo) {
                is ZWFillableFieldInfo -> {
                    // The length is written as its decimal string; for example, 255 becomes "255".
                    val maxLength = zwFFInfo.maxLength.toString()
                    // Format, default text and maximum length are set on the node the factory
                    // returns for this field data.
                    val ffTxtInput = MSNodesFactory().getMSTextInputNode(msFillableFieldData)
                    ffTxtInput.format = MSValue(zwFFInfo.format)
                    ffTxtInput.defaultText = MSValue(zwFFInfo.value)
                    ffTxtInput.maxLength = MSValue(maxLength)
                }

                is ZWNumberFillableFieldInfo -> {
                    val fillableTxtInput = MSNodesFactory().getMSTextInputNode(msFillableFieldData)
                    fillableTxtInput.type = MSValue("number")
                    fillableTxtInput.defaultText = MSValue(zwFFInfo.value)
                    fillableTxtInput.maxLength = MSValue(zwFFInfo.maxLength.toString())
                    // A number subtype keeps type "number". Any other subtype also keeps "number"
                    // but replaces the default text with "%".
                    if (zwFFInfo.subType == ZWFillableFieldSubtype.number) {
                        fillableTxtInput.type = MSValue("number")
                    } else {
                        fillableTxtInput.defaultText = MSValue("%")
                    }
                    // The format comes from numberFormat, not from format.
                    fillableTxtInput.format = MSValue(zwFFInfo.numberFormat)
                }

                is ZWDateFillableInfo -> {
                    val fillableTxtInput = MSNodesFactory().getMSTextInputNode(msFillableFieldData)
                    fillableTxtInput.type = MSValue("date")
                    // The date value is written through toString, so its text is whatever that
                    // type's string form gives.
                    fillableTxtInput.defaultText = MSValue(zwFFInfo.value.toString())
                    fillableTxtInput.maxLength = MSValue(zwFFInfo.maxLength.toString())
                    fillableTxtInput.format = MSValue(zwFFInfo.format)

                }

                is ZWSelectionFieldInfo -> {
                    val msCheckBox = MSCheckbox(MSValue())
                    // The default is always "0"; the field's own state goes into checked.
                    msCheckBox.default = MSValue("0")
                    // Here checked may be null, and null is written as "false", the same as an
                    // unchecked box.
                    msCheckBox.checked = MSValue(if (zwFFInfo.checked == true) "true" else "false")
                    msFillableFieldData.msCheckBox = msCheckBox
                }
                is ZWCheckboxFieldInfo ->{
                    val msCheckBox = MSCheckbox(MSValue())
                    msCheckBox.default = MSValue("0")
                    // Unlike the selection branch, checked is used directly as a plain boolean.
                    msCheckBox.checked = MSValue(if (zwFFInfo.checked) "true" else "false")
                    msFillableFieldData.msCheckBox = msCheckBox

                }
                is ZWDropdownFieldInfo -> {
                    // A negative index means nothing is selected, so no default is written; -1
                    // leaves the default unset, while 2 writes "2".
                    val activeIndex: Int? = zwFFInfo.selectedIndex.takeIf { it >= 0 }
                    val listEntries = mutableListOf<MSValue>()
                    // Entries keep the source list's order, so the default index refers to the
                    // same positions.
                    for (item in zwFFInfo.list) {
                        listEntries.add(MSValue(item))
                    }
                    val msDDList = MSDDList()
                    msDDList.listEntries = listEntries
                    if (activeIndex != null) {
                        msDDList.default = MSValue(activeIndex.toString())
                    }
                    // This replaces any name set above with "dropdown_" plus the field ID; an ID
                    // of 7 gives "dropdown_7".
                    msFillableFieldData.name = MSValue("dropdown_" + zwFFInfo.id)
                    msFillableFieldData.msDDList = msDDList
                }
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while converting to MSFillableFieldData", e)
        }
        return msFillableFieldData
    }

}

/*
 * Turns a fillable-field character node from the document tree into a Word run that opens or
 * closes a legacy form field. The start method reads the node's inline style and, for a recognised
 * field kind, emits three field parts in order: a begin character carrying form-field data from
 * MSFFDataBuilder, instruction text, then a separate character. The end method emits a run holding
 * only an end character. Each start run has to be matched by a later end run, because a Word field
 * is only complete once begin, separate and end all appear in order.
 */
package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWCheckboxFieldInfo
import com.zoho.writer.docTree.styles.ZWCurrencyFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWDateFillableInfo
import com.zoho.writer.docTree.styles.ZWDropdownFieldInfo
import com.zoho.writer.docTree.styles.ZWFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWFillableFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWNumberFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWSelectionFieldInfo

class MSFillableFieldBuilder {

    /**
     * Always returns a new run with its own empty child list; if the style is not a fillable-field
     * style, or the field info matches no branch, that run stays empty.
     */
    fun convertToMSFillableFieldCreationStart(node: ZWFieldCharacter): MSRun {
        val msRunBuilder = MSRunBuilder()
        val msffDataBuilder = MSFFDataBuilder()
        val msRun = msRunBuilder.convertToMSRun()
        msRun.msRunChildNodes = arrayListOf()
        val zwCommonFieldStyle = node.style

        if (zwCommonFieldStyle is ZWFillableFieldInlineStyle) {
            val fillableFieldInfo = zwCommonFieldStyle.zwFillableFieldInfo
            // Every branch adds begin, instruction and separate in that order. The branches differ
            // only in how the instruction text is built and in the checkbox side effect.
            when (fillableFieldInfo) {
                is ZWFillableFieldInfo -> {
                    val fldCharBegin = msRunBuilder.convertToMSFieldChar("begin")
                    // The form-field data is built from the whole style, not just the info object,
                    // and is attached to the begin character.
                    val msFillableFieldData = msffDataBuilder.convertToMSFFData(zwCommonFieldStyle)
                    fldCharBegin?.msFillableFieldData = msFillableFieldData
                    msRun.msRunChildNodes?.add(fldCharBegin!!)

                    // For text, number, date and currency fields, the instruction text is derived
                    // from the style.
                    val msInstrText = MSInstrTextBuilder.convertToMSInsertText(zwCommonFieldStyle)
                    msRun.msRunChildNodes?.add(msInstrText)

                    val fldCharSeparate = msRunBuilder.convertToMSFieldChar("separate")
                    msRun.msRunChildNodes?.add(fldCharSeparate!!)
                }

                is ZWNumberFillableFieldInfo -> {
                    val fldCharBegin = msRunBuilder.convertToMSFieldChar("begin")
                    val msFillableFieldData = msffDataBuilder.convertToMSFFData(zwCommonFieldStyle)
                    fldCharBegin?.msFillableFieldData = msFillableFieldData
                    msRun.msRunChildNodes?.add(fldCharBegin!!)

                    val msInstrText = MSInstrTextBuilder.convertToMSInsertText(zwCommonFieldStyle)
                    msRun.msRunChildNodes?.add(msInstrText)

                    val fldCharSeparate = msRunBuilder.convertToMSFieldChar("separate")
                    msRun.msRunChildNodes?.add(fldCharSeparate!!)
                }

                is ZWDateFillableInfo -> {
                    val fldCharBegin = msRunBuilder.convertToMSFieldChar("begin")
                    val msFillableFieldData = msffDataBuilder.convertToMSFFData(zwCommonFieldStyle)
                    fldCharBegin?.msFillableFieldData = msFillableFieldData
                    msRun.msRunChildNodes?.add(fldCharBegin!!)

                    val msInstrText = MSInstrTextBuilder.convertToMSInsertText(zwCommonFieldStyle)
                    msRun.msRunChildNodes?.add(msInstrText)

                    val fldCharSeparate = msRunBuilder.convertToMSFieldChar("separate")
                    msRun.msRunChildNodes?.add(fldCharSeparate!!)
                }

                is ZWCurrencyFillableFieldInfo -> {
                    val fldCharBegin = msRunBuilder.convertToMSFieldChar("begin")
                    val msFillableFieldData = msffDataBuilder.convertToMSFFData(zwCommonFieldStyle)
                    fldCharBegin?.msFillableFieldData = msFillableFieldData
                    msRun.msRunChildNodes?.add(fldCharBegin!!)

                    val msInstrText = MSInstrTextBuilder.convertToMSInsertText(zwCommonFieldStyle)
                    msRun.msRunChildNodes?.add(msInstrText)

                    val fldCharSeparate = msRunBuilder.convertToMSFieldChar("separate")
                    msRun.msRunChildNodes?.add(fldCharSeparate!!)
                }

                is ZWCheckboxFieldInfo, is ZWSelectionFieldInfo -> {
                    val fldCharBegin = msRunBuilder.convertToMSFieldChar("begin")
                    val msFillableFieldData = msffDataBuilder.convertToMSFFData(zwCommonFieldStyle)
                    fldCharBegin?.msFillableFieldData = msFillableFieldData
                    msRun.msRunChildNodes?.add(fldCharBegin!!)

                    // Checkbox and selection fields share one fixed checkbox instruction that
                    // takes no input from the style.
                    val msInstrText = MSInstrTextBuilder.convertToMSInstrCheckBox()
                    msRun.msRunChildNodes?.add(msInstrText)

                    val fldCharSeparate = msRunBuilder.convertToMSFieldChar("separate")
                    msRun.msRunChildNodes?.add(fldCharSeparate!!)

                    // This changes the source tree: a text node directly after the start character
                    // is emptied, so its characters are not exported after the separator. If the
                    // next node is not text, it is left as it is.
                    val check = node.next
                    if (check is ZWText) {
                        check.text = ""
                    }
                }

                is ZWDropdownFieldInfo -> {
                    val fldCharBegin = msRunBuilder.convertToMSFieldChar("begin")
                    val msFillableFieldData = msffDataBuilder.convertToMSFFData(zwCommonFieldStyle)
                    fldCharBegin.msFillableFieldData = msFillableFieldData
                    msRun.msRunChildNodes!!.add(fldCharBegin)

                    // Dropdown fields use a fixed instruction that does not depend on the style.
                    val msInstrText = MSInstrTextBuilder.convertToMSDropDown()
                    msRun.msRunChildNodes!!.add(msInstrText)

                    val fldCharSeparate = msRunBuilder.convertToMSFieldChar("separate")
                    msRun.msRunChildNodes!!.add(fldCharSeparate!!)
                }
            }
        }
        return msRun
    }


    /**
     * The node is not read. The run holds only an end character, which closes the field opened by
     * the last start run.
     */
    fun convertToMSFillableFieldCreationEnd(node: ZWFieldCharacter): MSRun {
        val msRunBuilder = MSRunBuilder()
        val msRun = msRunBuilder.convertToMSRun()
        msRun.msRunChildNodes = arrayListOf()
        val msFillableFieldRunCreationEnd = msRunBuilder.convertToMSFieldChar("end")
        msRun.msRunChildNodes?.add(msFillableFieldRunCreationEnd!!)
        return msRun
    }
}

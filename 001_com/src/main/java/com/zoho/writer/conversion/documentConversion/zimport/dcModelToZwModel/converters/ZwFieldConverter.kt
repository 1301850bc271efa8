/*
 * Converts inline field nodes from the DC model into Writer doc-tree field nodes and appends each
 * one to the paragraph held by the shared emit context. Three public entry points dispatch on the
 * node's field type, to auto fields, instruction-based fields and form fields; private helpers
 * build the node, copy cached result text into it and add it to ctx.paragraph. Output goes to
 * whatever paragraph the context holds at call time, so the caller must set that paragraph before
 * each call. EDIT_TIME, USER_LAST_NAME and unmatched DCField types become plain text.
 */
package com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters

import com.zoho.writer.conversion.documentConversion.model.inline.DCAutoField
import com.zoho.writer.conversion.documentConversion.model.inline.DCAutoFieldType
import com.zoho.writer.conversion.documentConversion.model.inline.DCField
import com.zoho.writer.conversion.documentConversion.model.inline.DCFieldType
import com.zoho.writer.conversion.documentConversion.model.inline.DCFormField
import com.zoho.writer.conversion.documentConversion.model.inline.DCFormFieldType
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.ZwEmitContext
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.msDateFormatToZWDateFormat
import com.zoho.writer.docTree.nodes.ZWAutoField
import com.zoho.writer.docTree.nodes.ZWAutoFieldAuthor
import com.zoho.writer.docTree.nodes.ZWAutoFieldDate
import com.zoho.writer.docTree.nodes.ZWAutoFieldDocVersion
import com.zoho.writer.docTree.nodes.ZWAutoFieldEmail
import com.zoho.writer.docTree.nodes.ZWAutoFieldFileName
import com.zoho.writer.docTree.nodes.ZWAutoFieldFirstName
import com.zoho.writer.docTree.nodes.ZWAutoFieldPageNo
import com.zoho.writer.docTree.nodes.ZWAutoFieldPageNoCount
import com.zoho.writer.docTree.nodes.ZWCrossReferenceField
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWTextMergeField
import com.zoho.writer.docTree.styles.MMInfo
import com.zoho.writer.docTree.styles.ZWAutoFieldReferenceInfo
import com.zoho.writer.docTree.styles.ZWAutoFieldType
import com.zoho.writer.docTree.styles.ZWCrossReferenceFieldStyle
import com.zoho.writer.docTree.styles.ZWDateFillableInfo
import com.zoho.writer.docTree.styles.ZWDropdownFieldInfo
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWNumberFillableFieldInfo

/**
 * Keeps no state besides the context, so one instance can convert any number of nodes in sequence.
 */
internal class ZwFieldConverter(private val ctx: ZwEmitContext) {

    fun autoField(node: DCAutoField) {
        when (node.fieldType) {
            DCAutoFieldType.PAGE -> appendAuto(ZWAutoFieldPageNo(), node.cachedText)
            DCAutoFieldType.PAGE_COUNT -> appendAuto(ZWAutoFieldPageNoCount(), node.cachedText)
            // SECTION_PAGES differs from PAGE_COUNT only by sectionPages set to 1 on the same node
            // type.
            DCAutoFieldType.SECTION_PAGES -> {
                val pageCount = ZWAutoFieldPageNoCount()
                pageCount.style.sectionPages = 1
                appendAuto(pageCount, node.cachedText)
            }
            // DATE, TIME and PRINT_DATE pass no style, so PRINT_DATE produces the same node as
            // DATE; CREATE_DATE and SAVE_DATE tag the value text with the created or last-modified
            // style.
            DCAutoFieldType.DATE -> appendDate(node, isTime = false, style = null)
            DCAutoFieldType.TIME -> appendDate(node, isTime = true, style = null)
            DCAutoFieldType.CREATE_DATE -> appendDate(node, isTime = false, style = ZWAutoFieldType.createddate)
            DCAutoFieldType.SAVE_DATE -> appendDate(node, isTime = false, style = ZWAutoFieldType.lastmodifieddate)
            DCAutoFieldType.PRINT_DATE -> appendDate(node, isTime = false, style = null)
            DCAutoFieldType.FILE_NAME -> appendAuto(ZWAutoFieldFileName(), node.cachedText)
            // AUTHOR and LAST_SAVED_BY both become an author field.
            DCAutoFieldType.AUTHOR,
            DCAutoFieldType.LAST_SAVED_BY -> appendAuto(ZWAutoFieldAuthor(), node.cachedText)
            DCAutoFieldType.DOC_VERSION -> appendAuto(ZWAutoFieldDocVersion(), node.cachedText)
            DCAutoFieldType.USER_FIRST_NAME -> appendAuto(ZWAutoFieldFirstName(), node.cachedText)
            DCAutoFieldType.USER_EMAIL -> appendAuto(ZWAutoFieldEmail(), node.cachedText)
            // These have no Writer node here: only their cached text is kept, and nothing is added
            // when it is empty.
            DCAutoFieldType.EDIT_TIME,
            DCAutoFieldType.USER_LAST_NAME -> emitPlainResult(node.cachedText)
        }
    }

    fun field(node: DCField) {
        when (node.fieldType) {
            DCFieldType.REF,
            DCFieldType.PAGE_REF,
            DCFieldType.NOTE_REF -> emitCrossReference(node)
            DCFieldType.MERGE_FIELD -> emitMergeField(node)
            // The next-record marker carries no text, so any result text of the node is dropped.
            DCFieldType.MERGE_NEXT -> ctx.paragraph.children.add(ZWTextMergeField.getNextRecord())
            else -> emitPlainResult(node.resultText)
        }
    }

    /**
     * Each form field gets a default label by type when the source label is empty, for example
     * "Check1" for a checkbox.
     */
    fun formField(node: DCFormField) {
        val zwPara = ctx.paragraph
        when (node.fieldType) {
            DCFormFieldType.CHECKBOX -> {
                zwPara.createCheckBoxField(node.label.ifEmpty { "Check1" })
                    .checkBoxSelect = node.checked
            }

            DCFormFieldType.RADIO -> {
                zwPara.createRadioField(node.label.ifEmpty { "Radio1" }, node.value)
            }

            DCFormFieldType.DROPDOWN -> {
                val dropdown = zwPara.createDropdownField(node.label.ifEmpty { "Dropdown1" })
                if (node.entries.isNotEmpty()) {
                    // Clears the options the new dropdown starts with, so that only the source
                    // entries remain.
                    val info = dropdown.style.zwFillableFieldInfo as ZWDropdownFieldInfo
                    info.list.clear()
                    node.entries.forEach { dropdown.addNewOption(it) }
                    // The index is clamped into the entry range: with 3 entries, -1 becomes 0 and
                    // 5 becomes 2. This runs only for non-empty entries, since lastIndex of an
                    // empty list is -1 and coerceIn(0, -1) would throw.
                    dropdown.selectOption(node.selectedIndex.coerceIn(0, node.entries.lastIndex))
                }
                node.helpText?.let { dropdown.style.helpText = it }
            }

            DCFormFieldType.NUMBER -> {
                val field = zwPara.createNumberField(node.label.ifEmpty { "Number1" })
                // An empty value leaves the number field's default value in place.
                if (node.value.isNotEmpty()) {
                    (field.style.zwFillableFieldInfo as ZWNumberFillableFieldInfo).value = node.value
                }
                node.format?.let { (field.style.zwFillableFieldInfo as ZWNumberFillableFieldInfo).numberFormat = it }
                node.helpText?.let { field.style.helpText = it }
            }

            DCFormFieldType.DATE -> {
                val field = zwPara.createDateField(node.label.ifEmpty { "Date1" })
                node.format?.let { (field.style.zwFillableFieldInfo as ZWDateFillableInfo).format = it }
                node.helpText?.let { field.style.helpText = it }
            }

            DCFormFieldType.TEXT -> {
                // Multiline text fields take the max length in fieldInfo and their value through
                // setValue; single-line fields keep both in the fillable info.
                if (node.multiline) {
                    val field = zwPara.createMultilineField(node.label.ifEmpty { "Text1" })
                    node.maxLength?.let { field.style.fieldInfo.maxLength = it }
                    if (node.value.isNotEmpty()) field.setValue(node.value)
                } else {
                    val field = zwPara.createTextField(node.label.ifEmpty { "Text1" })
                    // Clears the field's starting text first, so an empty source value leaves the
                    // field blank; a non-empty value is written to both the shown text and the
                    // fillable info.
                    field.fieldValue.text = ""
                    if (node.value.isNotEmpty()) {
                        field.fieldValue.text = node.value
                        (field.style.zwFillableFieldInfo as ZWFillableFieldInfo).value = node.value
                    }
                    node.maxLength?.let { (field.style.zwFillableFieldInfo as ZWFillableFieldInfo).maxLength = it }
                    node.helpText?.let { field.style.helpText = it }
                }
            }
        }
    }

    /**
     * Blank cached text keeps the node's own default text, because applyCachedText returns without
     * writing.
     */
    private fun appendAuto(autoField: ZWAutoField, cachedText: String) {
        applyCachedText(autoField.fieldValue, cachedText)
        ctx.paragraph.children.add(autoField)
    }

    private fun appendDate(
        node: DCAutoField,
        isTime: Boolean,
        style: ZWAutoFieldType?
    ) {
        val field = ZWAutoFieldDate()
        field.style.isauto = 1
        // A missing format is converted as an empty string, and isTime tells the converter whether
        // to treat it as a time pattern.
        field.style.date_info.setDateFormat(node.format.orEmpty().msDateFormatToZWDateFormat(isTime))
        if (style != null) {
            // Only styled date fields get a text style, built from the enum constant's name and
            // this field's id.
            field.fieldValue.style = ZWFieldTextStyle(style.name, field.fid)
        }
        applyCachedText(field.fieldValue, node.cachedText)
        ctx.paragraph.children.add(field)
    }

    private fun emitMergeField(node: DCField) {
        // For " MERGEFIELD  FirstName \* MERGEFORMAT " the keyword is removed, the text before the
        // "\*" switch is kept and trimmed, giving "FirstName".
        val mergeFieldName = node.instruction
            .replace("MERGEFIELD", "")
            .substringBefore("\\*")
            .trim()
        val field = ZWTextMergeField(mergeFieldName)
        (field.style.mminfo as? MMInfo)?.apply {
            id = ConvertUtil.OTHER_THAN_PLAIN_TEXT_REGEX.replace(mergeFieldName, "")
            display_name = ConvertUtil.OTHER_THAN_CLEAR_TEXT_REGEX.replace(mergeFieldName, "")
        }
        // With no result text the merge field keeps the text it was built with.
        if (node.resultText.isNotEmpty()) {
            field.fieldValue.text = node.resultText
        }
        ctx.paragraph.children.add(field)
    }

    private fun emitCrossReference(node: DCField) {
        // PAGE_REF and NOTE_REF map to their own types; REF and anything else fall back to a plain
        // reference.
        val refType = when (node.fieldType) {
            DCFieldType.PAGE_REF -> ZWAutoFieldType.pageref
            DCFieldType.NOTE_REF -> ZWAutoFieldType.noteref
            else -> ZWAutoFieldType.ref
        }
        val style = ZWCrossReferenceFieldStyle(
            ftype = refType,
            id = node.id
        )
        // An explicit targetId wins over parsing the instruction; "\h" and "\p" anywhere in the
        // instruction set the linked and position flags, so "REF bm1 \h" gives refId "bm1" and
        // isLinked true.
        style.referenceInfo = ZWAutoFieldReferenceInfo(
            refId = node.targetId ?: instructionRefId(node.instruction),
            isLinked = node.instruction.contains("\\h"),
            positionIndicator = node.instruction.contains("\\p")
        )
        val field = ZWCrossReferenceField(
            style = style,
            content = node.resultText
        )
        ctx.paragraph.children.add(field)
    }

    // The referenced bookmark is the second whitespace-separated token of the field instruction.
    private fun instructionRefId(instruction: String): String {
        // "REF bm1 \h" splits into REF, bm1 and \h and returns "bm1"; an instruction with a single
        // token returns an empty string.
        return instruction.trim().split(Regex("\\s+")).getOrNull(1).orEmpty()
    }

    /**
     * The text is not trimmed, so whitespace-only results are still emitted.
     */
    private fun emitPlainResult(text: String) {
        if (text.isNotEmpty()) {
            ctx.paragraph.createText(text)
        }
    }

    private fun applyCachedText(fieldText: ZWText, cachedText: String) {
        // Surrounding whitespace is dropped, so " 3 " is stored as "3".
        val trimmed = cachedText.trim()
        if (trimmed.isEmpty()) return
        fieldText.text = trimmed
    }
}

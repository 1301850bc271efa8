/*
 * Turns Word complex-field begin and end markers into Writer document-tree nodes placed in or
 * around the current paragraph. emitFieldStart dispatches on the field type. A hyperlink opens a
 * link and records its id in the caller's activeHyperlinks map. A TOC inserts a start marker and
 * pushes the field onto the conversion's shared fieldStack, guarded by isTocCreated. Page, date,
 * document-info, cross-reference and form fields become standalone nodes filled with the run's
 * formatting and the cached result text. emitFieldEnd must later get the same field and the same
 * map, so hyperlink and TOC ends can pair with their starts.
 */
package com.zoho.writer.conversion.docImport

import com.zoho.writer.conversion.docImport.model.DocField
import com.zoho.writer.conversion.docImport.model.DocFieldType
import com.zoho.writer.conversion.docImport.parser.DocFieldScanner
import com.zoho.writer.conversion.docImport.utils.DocUnits
import com.zoho.writer.conversion.utils.msDateFormatToZWDateFormat
import com.zoho.writer.docTree.nodes.ZWAutoField
import com.zoho.writer.docTree.nodes.ZWAutoFieldAuthor
import com.zoho.writer.docTree.nodes.ZWAutoFieldDate
import com.zoho.writer.docTree.nodes.ZWAutoFieldDocVersion
import com.zoho.writer.docTree.nodes.ZWAutoFieldFileName
import com.zoho.writer.docTree.nodes.ZWAutoFieldPageNo
import com.zoho.writer.docTree.nodes.ZWAutoFieldPageNoCount
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWCrossReferenceField
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWTocEnd
import com.zoho.writer.docTree.nodes.ZWTocStart
import com.zoho.writer.docTree.styles.ZWAutoFieldReferenceInfo
import com.zoho.writer.docTree.styles.ZWAutoFieldType
import com.zoho.writer.docTree.styles.ZWCrossReferenceFieldStyle
import com.zoho.writer.docTree.styles.ZWDropdownFieldInfo
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.ZWTocEndStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle

/**
 * Maps complex field begin/end markup ([DocField]) to ZW nodes (hyperlinks, TOC, auto fields, form fields).
 * Uses [DocToZdocConversion.nextFieldId] for any ZW field id allocation.
 */
class DocFieldHandler(private val conversion: DocToZdocConversion) {

    /**
     * Appends or inserts nodes for a field's begin marker; runStyle reaches only the auto and
     * checkbox fields, while hyperlinks, cross-references and text or dropdown form fields ignore
     * it.
     */
    fun emitFieldStart(
        zwPara: ZWParagraph,
        section: ZWRoot,
        field: DocField,
        activeHyperlinks: MutableMap<Int, Pair<String, Int>>,
        runStyle: ZWTextStyle? = null,
    ) {
        when (field.type) {
            DocFieldType.HYPERLINK -> {
                val linkInfo = DocFieldScanner.parseHyperlinkInstruction(field.instruction)
                // A bookmark wins over the email flag, so an instruction naming both becomes a
                // bookmark link.
                val linkType = when {
                    linkInfo.bookmark != null -> ZWLinkType.bookmark
                    linkInfo.isEmail -> ZWLinkType.email
                    else -> ZWLinkType.url
                }
                val fieldId = conversion.nextFieldId()
                val urlValue = linkInfo.bookmark ?: linkInfo.url
                val hyperlinkStart = zwPara.createHyperLinkStart(fieldId, urlValue, linkType)
                hyperlinkStart.style.url = urlValue
                // Keyed by beginIndex so emitFieldEnd can find this entry from the same DocField;
                // the stored link type value is later copied onto the end node.
                activeHyperlinks[field.beginIndex] = Pair(fieldId, linkType.value)
            }

            DocFieldType.TOC -> {
                // Only a TOC field inside a ZWContentSection, seen while isTocCreated is false,
                // opens a TOC; later TOC fields emit nothing here and are not pushed onto
                // fieldStack.
                if (!conversion.isTocCreated && section is ZWContentSection) {
                    val zwTocStart = ZWTocStart(0, 0, ZWTocStartStyle())
                    val paraIdx = section.children.indexOf(zwPara)
                    // If the paragraph is not yet among the section's children, no start node is
                    // inserted, but the flag is still set and the field is still pushed.
                    if (paraIdx >= 0) {
                        // Inserting at the paragraph's own index places the TOC start directly
                        // before the paragraph that holds the field begin.
                        section.children.insertAt(paraIdx, zwTocStart)
                    }
                    conversion.fieldStack.add(field)
                    conversion.isTocCreated = true
                }
            }

            DocFieldType.PAGE -> appendAuto(zwPara, ZWAutoFieldPageNo(), runStyle)
            DocFieldType.NUMPAGES -> appendAuto(zwPara, ZWAutoFieldPageNoCount(), runStyle)
            DocFieldType.SECTIONPAGES -> {
                val auto = ZWAutoFieldPageNoCount()
                // Same node type as NUMPAGES, told apart only by sectionPages set to 1.
                auto.style.sectionPages = 1
                appendAuto(zwPara, auto, runStyle)
            }

            DocFieldType.DATE, DocFieldType.TIME -> emitDateField(zwPara, field, runStyle)
            DocFieldType.FILENAME -> appendAuto(zwPara, ZWAutoFieldFileName(), runStyle, field.resultText)
            DocFieldType.AUTHOR -> appendAuto(zwPara, ZWAutoFieldAuthor(), runStyle, field.resultText)

            DocFieldType.CREATEDATE -> emitInfoDateField(zwPara, ZWAutoFieldType.createddate, runStyle, field.resultText)
            DocFieldType.SAVEDATE -> emitInfoDateField(zwPara, ZWAutoFieldType.lastmodifieddate, runStyle, field.resultText)
            DocFieldType.REVNUM -> appendAuto(zwPara, ZWAutoFieldDocVersion(), runStyle, field.resultText)
            // LASTSAVEDBY reuses the author node, so it is not told apart from AUTHOR in the
            // output.
            DocFieldType.LASTSAVEDBY -> appendAuto(zwPara, ZWAutoFieldAuthor(), runStyle, field.resultText)

            DocFieldType.REF, DocFieldType.NOTEREF, DocFieldType.PAGEREF -> emitCrossReference(zwPara, field)

            DocFieldType.FORMCHECKBOX -> emitFormCheckbox(zwPara, field, runStyle)
            DocFieldType.FORMTEXT -> emitFormText(zwPara, field)
            DocFieldType.FORMDROPDOWN -> emitFormDropdown(zwPara, field)

            // These field types produce no node at their begin marker.
            DocFieldType.MERGEFIELD, DocFieldType.SEQ, DocFieldType.STYLEREF, DocFieldType.UNKNOWN -> { /* no-op */
            }
        }
    }

    /**
     * Closes what emitFieldStart opened; only HYPERLINK and TOC need an end node.
     */
    fun emitFieldEnd(
        zwPara: ZWParagraph,
        section: ZWRoot,
        field: DocField,
        activeHyperlinks: MutableMap<Int, Pair<String, Int>>,
    ) {
        when (field.type) {
            DocFieldType.HYPERLINK -> {
                // An end with no recorded start, or a second end for the same beginIndex, adds
                // nothing.
                val entry = activeHyperlinks.remove(field.beginIndex) ?: return
                val (fieldId, lnktype) = entry
                // The end is built with the url type, then its lnktype is overwritten with the
                // stored value so it matches the start's link type.
                val end = zwPara.createHyperLinkEnd(fieldId, ZWLinkType.url)
                end.style.lnktype = lnktype
            }

            DocFieldType.TOC -> {
                if (section !is ZWContentSection) return
                // lastOrNull takes the most recently pushed TOC field, which is the innermost one
                // if several were ever stacked.
                val tocField = conversion.fieldStack.lastOrNull { it.type == DocFieldType.TOC } ?: return
                conversion.fieldStack.remove(tocField)
                val paraIdx = section.children.indexOf(zwPara)
                // The TOC field is already off the stack at this point, so a paragraph missing
                // from the section means no end marker is ever written.
                if (paraIdx < 0) return
                // The end reuses the id of the first ZWTocStart in the section and goes directly
                // before the paragraph holding the field end.
                val tocStartIdx = section.children.indexOfFirst { it is ZWTocStart }
                if (tocStartIdx >= 0) {
                    val id = (section.children[tocStartIdx] as ZWTocStart).style.id
                    section.children.insertBefore(ZWTocEnd(0, 0, ZWTocEndStyle(id)), zwPara)
                }
            }

            else -> { /* no-op */
            }
        }
    }

    /** True for field types that [emitFieldStart] emits as ZW auto fields. */
    fun isRenderTimeAutoField(type: DocFieldType): Boolean = when (type) {
        // Cross-reference and form fields also produce nodes in emitFieldStart, but they return
        // false here.
        DocFieldType.PAGE,
        DocFieldType.NUMPAGES,
        DocFieldType.SECTIONPAGES,
        DocFieldType.DATE,
        DocFieldType.TIME,
        DocFieldType.FILENAME,
        DocFieldType.AUTHOR,
        DocFieldType.CREATEDATE,
        DocFieldType.SAVEDATE,
        DocFieldType.REVNUM,
        DocFieldType.LASTSAVEDBY,
        -> true
        else -> false
    }

    private fun emitDateField(zwPara: ZWParagraph, field: DocField, runStyle: ZWTextStyle?) {
        val dateField = ZWAutoFieldDate()
        // DATE and TIME differ only in the isTime flag passed to the format conversion.
        val isTime = field.type == DocFieldType.TIME
        dateField.style.date_info.setDateFormat(resolveDateFormat(field.instruction, isTime))
        dateField.style.isauto = 1
        applyRunStyleToFieldValue(dateField.fieldValue, runStyle)
        // Run style is applied first and cached text second, and both write to the same fieldValue
        // node.
        applyCachedText(dateField.fieldValue, field.resultText)
        zwPara.children.add(dateField)
    }

    private fun resolveDateFormat(instruction: String, isTime: Boolean): String {
        // Pulls the quoted picture after the \@ switch, e.g. DATE \@ "dd/MM/yyyy" yields
        // dd/MM/yyyy; with no quoted switch, the whole instruction is handed to the converter.
        val explicitFormat = Regex("""\\@\s*"([^"]+)"""").find(instruction)?.groupValues?.get(1)
        return (explicitFormat ?: instruction).msDateFormatToZWDateFormat(isTime)
    }

    private fun emitInfoDateField(
        zwPara: ZWParagraph,
        type: ZWAutoFieldType,
        runStyle: ZWTextStyle?,
        cachedText: String = "",
    ) {
        val dateField = ZWAutoFieldDate()
        dateField.style.isauto = 1
        // The field's instruction is never consulted, so any format switch on CREATEDATE or
        // SAVEDATE is not read.
        dateField.style.date_info.setDateFormat(resolveDateFormat("", false))
        // Creation and modification dates share ZWAutoFieldDate, so this replacement style carries
        // the type name and the node's fid to tell them apart; run style is applied afterwards,
        // onto this new style object.
        dateField.fieldValue.style = ZWFieldTextStyle(type.name, dateField.fid)
        applyRunStyleToFieldValue(dateField.fieldValue, runStyle)
        applyCachedText(dateField.fieldValue, cachedText)
        zwPara.children.add(dateField)
    }

    private fun emitCrossReference(zwPara: ZWParagraph, field: DocField) {
        val instruction = field.instruction.trim()
        // For example, "REF _Ref12 \h" splits into REF, _Ref12 and \h, giving bookmark _Ref12; a
        // bare "REF" gives an empty bookmark id.
        val parts = instruction.split(Regex("\\s+"))
        val bookmarkId = if (parts.size > 1) parts[1] else ""
        val autoFieldType = when (field.type) {
            DocFieldType.REF -> ZWAutoFieldType.ref
            DocFieldType.NOTEREF -> ZWAutoFieldType.noteref
            DocFieldType.PAGEREF -> ZWAutoFieldType.pageref
            else -> ZWAutoFieldType.ref
        }
        val fieldId = conversion.nextFieldId()
        val refStyle = ZWCrossReferenceFieldStyle(0, autoFieldType, fieldId)
        // The \h and \p flags come from a plain substring search over the raw, untrimmed
        // instruction.
        refStyle.referenceInfo = ZWAutoFieldReferenceInfo(
            bookmarkId,
            field.instruction.contains("\\h"),
            field.instruction.contains("\\p"),
        )
        val cachedResult = field.resultText
        // Unlike the auto fields, the cached result is used untrimmed, and no run style is
        // applied.
        val zwRef = ZWCrossReferenceField(style = refStyle, content = cachedResult)
        zwPara.children.add(zwRef)
    }

    private fun emitFormCheckbox(zwPara: ZWParagraph, field: DocField, runStyle: ZWTextStyle?) {
        val ff = field.formFieldData
        // The fallback name is used when there is no form data or when the stored name is empty.
        val name = ff?.name?.takeIf { it.isNotEmpty() } ?: "Check1"
        val checkbox = zwPara.createCheckBoxField(name)
        checkbox.checkBoxSelect = ff?.checked ?: false
        // hps is in half-points, e.g. 24 gives 12 points; a size in runStyle, copied afterwards,
        // overrides it.
        if (ff != null && ff.hps > 0) {
            checkbox.fieldValue.style.setFontSize(DocUnits.halfPointsToPoints(ff.hps))
        }
        applyRunStyleToFieldValue(checkbox.fieldValue, runStyle)
    }

    private fun emitFormText(zwPara: ZWParagraph, field: DocField) {
        val ff = field.formFieldData
        var cachedResult = field.resultText
        if (cachedResult.filter { it != '\u2002' }.isNotEmpty()) {
            cachedResult = cachedResult.replace('\u2002', ' ')
        } else {
            cachedResult = ""
        }
        // The name falls back to the default text, then to "Text1", so a field with a default but
        // no name is named after its default text.
        val name = ff?.name?.takeIf { it.isNotEmpty() }
            ?: ff?.defaultText?.takeIf { it.isNotEmpty() }
            ?: "Text1"
        val textField = zwPara.createTextField(name)
        val textFieldInfo = textField.style.zwFillableFieldInfo as ZWFillableFieldInfo
        // The cached result beats the default text; the fill value is left unset when both are
        // empty.
        val value = when {
            cachedResult.isNotEmpty() -> cachedResult
            ff?.defaultText?.isNotEmpty() == true -> ff.defaultText
            else -> ""
        }
        if (value.isNotEmpty()) {
            textFieldInfo.value = value
        }
        if (ff != null && ff.helpText.isNotEmpty()) {
            textField.style.helpText = ff.helpText
        }
    }

    private fun emitFormDropdown(zwPara: ZWParagraph, field: DocField) {
        val ff = field.formFieldData
        val name = ff?.name?.takeIf { it.isNotEmpty() } ?: "Dropdown1"
        val dropdownField = zwPara.createDropdownField(name)
        // Without form data, the dropdown keeps the default name and whatever options it was
        // created with.
        if (ff == null) return
        val dropdownInfo = dropdownField.style.zwFillableFieldInfo as ZWDropdownFieldInfo
        // Clearing first keeps the imported entries from being mixed with the option list the
        // field was created with.
        dropdownInfo.list.clear()
        ff.dropdownEntries.forEach { option ->
            dropdownField.addNewOption(option)
        }
        if (ff.dropdownEntries.isNotEmpty()) {
            // The selection is clamped into range: index 5 with three entries selects 2, and -1
            // selects 0.
            dropdownField.selectOption(ff.selectedIndex.coerceIn(0, ff.dropdownEntries.size - 1))
        } else {
            dropdownField.fieldValue.text = ""
        }
        if (ff.helpText.isNotEmpty()) {
            dropdownField.style.helpText = ff.helpText
        }
    }

    /**
     * Shared path for auto fields: style the value text, set any cached text, then append the node
     * to the paragraph.
     */
    private fun appendAuto(
        zwPara: ZWParagraph,
        autoField: ZWAutoField,
        runStyle: ZWTextStyle?,
        cachedText: String = "",
    ) {
        applyRunStyleToFieldValue(autoField.fieldValue, runStyle)
        applyCachedText(autoField.fieldValue, cachedText)
        zwPara.children.add(autoField)
    }

    private fun applyCachedText(fieldText: ZWText, cachedText: String) {
        // Text that is empty or only whitespace leaves the node's existing value text in place.
        val text = cachedText.trim()
        if (text.isEmpty()) {
            return
        }
        fieldText.text = text
    }

    /**
     * Only the run properties that are set are copied, so the field keeps its own value wherever
     * the run has none.
     */
    private fun applyRunStyleToFieldValue(fieldText: ZWText, runStyle: ZWTextStyle?) {
        if (runStyle == null) {
            return
        }
        val target = fieldText.style
        runStyle.ff?.let { target.ff = it }
        runStyle.fw?.let { target.fw = it }
        runStyle.size?.let { target.size = it }
        runStyle.fs?.let { target.fs = it }
        runStyle.fgc?.let { target.fgc = it }
        runStyle.bgc?.let { target.bgc = it }
        runStyle.td?.let { target.td = it }
        runStyle.cs?.let { target.cs = it }
        runStyle.fv?.let { target.fv = it }
        runStyle.va?.let { target.va = it }
    }
}

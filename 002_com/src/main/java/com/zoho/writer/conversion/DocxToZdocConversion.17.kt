/*
 * Converts one Word run into nodes of the Writer document tree. It adds symbols, images, note
 * markers, text, tabs, horizontal rules and form or automatic fields to the given paragraph, and
 * inserts table-of-contents markers and some rules into the enclosing section. A Word field spans
 * several runs, so successive calls on the same instance share a stack of open fields. A "begin"
 * field character pushes a fillable field or a placeholder start. Later instruction text swaps
 * that placeholder for a concrete field node in the same slot, text runs write into the open
 * field's value, and "end" closes and pops it. Items that cannot be converted are recorded in two
 * feature lists, and a flag ensures that only one table of contents is started.
 */
package com.zoho.writer.conversion

import com.zoho.writer.conversion.mswModel.word.MSBr
import com.zoho.writer.conversion.mswModel.word.MSDrawing
import com.zoho.writer.conversion.mswModel.word.MSFieldsType
import com.zoho.writer.conversion.mswModel.word.MSFldChar
import com.zoho.writer.conversion.mswModel.word.MSInstrText
import com.zoho.writer.conversion.mswModel.word.MSPTab
import com.zoho.writer.conversion.mswModel.word.MSRect
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word.MST
import com.zoho.writer.conversion.mswModel.word.MSTabVal
import com.zoho.writer.conversion.mswModel.word.convertToBooleanValue
import com.zoho.writer.conversion.mswModel.word.getTextInsideQuotes
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.visitSymbol
import com.zoho.writer.docTree.nodes.ZWAutoField
import com.zoho.writer.docTree.nodes.ZWAutoFieldAuthor
import com.zoho.writer.docTree.nodes.ZWAutoFieldDate
import com.zoho.writer.docTree.nodes.ZWAutoFieldEmail
import com.zoho.writer.docTree.nodes.ZWAutoFieldFileName
import com.zoho.writer.docTree.nodes.ZWAutoFieldFirstName
import com.zoho.writer.docTree.nodes.ZWAutoFieldFormula
import com.zoho.writer.docTree.nodes.ZWAutoFieldPageNo
import com.zoho.writer.docTree.nodes.ZWAutoFieldPageNoCount
import com.zoho.writer.docTree.nodes.ZWAutoFieldPageRef
import com.zoho.writer.docTree.nodes.ZWEndFootNoteStyle
import com.zoho.writer.docTree.nodes.ZWFillableField
import com.zoho.writer.docTree.nodes.ZWHorizontalRule
import com.zoho.writer.docTree.nodes.ZWHyperLink
import com.zoho.writer.docTree.nodes.ZWMergeField
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWTextMergeField
import com.zoho.writer.docTree.nodes.ZWTocEnd
import com.zoho.writer.docTree.nodes.ZWTocRun
import com.zoho.writer.docTree.nodes.ZWTocStart
import com.zoho.writer.docTree.styles.MMInfo
import com.zoho.writer.docTree.styles.TCAction
import com.zoho.writer.docTree.styles.ZWDateFillableInfo
import com.zoho.writer.docTree.styles.ZWDropdownFieldInfo
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWFillableFieldSubtype
import com.zoho.writer.docTree.styles.ZWHorizontalRuleStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWNumberFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWStackElement
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.ZWTocEndStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle
import com.zoho.writer.ds.ZWArrayList
import korlibs.datastructure.TGenStack

/**
 * Holds the conversion state that persists between runs: the field stack, the feature lists, the
 * table-of-contents flag and the time zone. Runs must be fed through one instance, in document
 * order, for fields that cross runs or paragraphs to pair up.
 */
class DocxToZdocConversion {
    // Open fields: the paragraph and the node that started each field
    private var fieldStack = TGenStack<Pair<ZWParagraph, Any?>>()
    // Features found in the document that are not supported
    private val unSupportedFeatures = mutableListOf<String>()
    // Features dropped from the converted document
    private val removedFeatures = mutableListOf<String>()
    /**
     * Set by the first TOC instruction and never cleared here. Any later TOC instruction leaves
     * its placeholder untouched, so that placeholder is removed at the field's end.
     */
    private var isTocCreated = false

    /**
     * Passed to msDateToZWDate when a date form field's default text is not an epoch value.
     */
    private var timeZone: String? = null

    /**
     * Handles the run's parts in a fixed order: symbol, drawing, embedded object, endnote and
     * footnote references, child nodes, deleted text, VML picture, then alternate content. Output
     * nodes therefore follow that order rather than the order in the source XML. section must be
     * the container that holds paragraph, because TOC markers and horizontal rules are positioned
     * by the paragraph's index in it. zwTextStyle is only applied to new text nodes created for
     * text outside an open field.
     */
    suspend fun applyRunStyles(
        msRun: MSRun,
        paragraph: ZWParagraph,
        section: ZWRoot,
        headerFooterFileName: String,
        msParaRunPr: MSRunProperty?,
        tcActions: ZWArrayList<TCAction>?,
        zwTextStyle: ZWTextStyle? = null
    ) {

        // A symbol is converted only when both its character and its font are present. The font is
        // also stored on the text style, so the glyph returned by visitSymbol is shown in that
        // font.
        msRun.msSymbol?.let {
            if (it.char != null && it.font != null) {
                val zwText = paragraph.createText(visitSymbol(it.char, it.font))
                zwText.style.ff = it.font
            }
        }
        msRun.msDrawing?.let {
            applyImageStyle(it, paragraph, headerFooterFileName, tcActions)
        }
        // An embedded object is recorded in both feature lists. Its VML shape, if it has one, is
        // still rendered through applyShapeImage, so a picture of the object can remain.
        msRun.msObject?.let {
            // TODO: Add Support for Object.
            unSupportedFeatures.add("ole Object")
            removedFeatures.add("ole Object")
            it.msShape?.let { shape ->
                applyShapeImage(paragraph, shape, headerFooterFileName)
            }
        }
        msRun.endNoteRef?.let {
            // The note id becomes part of the node id; for example, endnote id 3 gives
            // "endnote_3". The same id is used on the field start, the "#" marker's style and the
            // field end, which ties the three nodes together.
            val id = "endnote_${it.id}"
            paragraph.createFieldStart(ZWFieldType.endnote, id)
            val zwText = paragraph.createText("#")
            zwText.style = ZWEndFootNoteStyle("endnote", id)
            paragraph.createFieldEnd(ZWFieldType.endnote, id)
        }
        // Uses the same scheme as endnotes with a "footnote_" prefix; for example, footnote id 2
        // gives "footnote_2" on the start, the marker and the end.
        msRun.footNoteRef?.let {
            val id = "footnote_${it.id}"
            paragraph.createFieldStart(ZWFieldType.footnote, id)
            val zwText = paragraph.createText("#")
            zwText.style =
                ZWEndFootNoteStyle("footnote", id)
            paragraph.createFieldEnd(ZWFieldType.footnote, id)
        }
        msRun.msRunChildNodes?.forEach {
            when (it) {
                is MST -> {
                    // Chooses where the text goes. If the innermost open field is a fillable, auto
                    // or merge field, the text is written into that field's fieldValue instead of
                    // a new text node. For any other top of stack, or an empty stack, a fresh text
                    // node is created.
                    var zwText: ZWText? = null
                    if (fieldStack.isNotEmpty()) {
                        // Assumes every pushed node is a ZWStackElement. Every push in this method
                        // uses one of the field, hyperlink, TOC-run or placeholder nodes.
                        val lastStack = fieldStack.last().second as ZWStackElement
                        (lastStack as? ZWFillableField)?.let { field ->
                            it.msText?.let {
                                // A fillable field's value is emptied when this run carries text.
                                // The run's text then replaces the default that was set at
                                // "begin", instead of being mixed with it.
                                field.fieldValue.text = ""
                            }
                            zwText = field.fieldValue

                        } ?: (lastStack as? ZWAutoField)?.let { field ->
                            zwText = field.fieldValue

                        } ?: (lastStack as? ZWMergeField)?.let { field ->
                            zwText = field.fieldValue
                        }
                    }
                    // Reached when no field is open, or when the open field is a placeholder,
                    // hyperlink or TOC marker. In that case the text becomes an ordinary text node
                    // in the paragraph.
                    if (zwText == null) {
                        val text = paragraph.createText()
                        zwTextStyle?.let { text.style = it }
                        zwText = text
                    }
                    // zwText is non-null here, because it was either taken from a field or created
                    // just above.
                    parseTextRun(it, msRun, msParaRunPr, zwText!!, tcActions)
                    // Caps from the paragraph are applied only when the text style's fv is still
                    // null after parseTextRun, so a value set from the run itself is kept.
                    if (zwText!!.style.fv == null && paragraph.isCaps()) {
                        zwText!!.setCaps()
                    }
                }
                is MSBr -> {
                    // Line breaks are not converted
                }
                is MSTabVal -> {
                    // A tab is converted only when its value passes msBooleanCheck. Inside an auto
                    // or merge field, "\t" is appended to the field's value and its style is
                    // marked "tab". A fillable field on top is not checked here, so the tab
                    // becomes a separate tab node.
                    if (msBooleanCheck(it.value)) {
                        var zwText: ZWText? = null
                        if (fieldStack.isNotEmpty()) {
                            // Uses the same cast as the text branch and relies on the same rule
                            // that every pushed node is a ZWStackElement.
                            val lastStack = fieldStack.last().second as ZWStackElement
                            (lastStack as? ZWAutoField)?.let { field ->
                                zwText = field.fieldValue
                            } ?: (lastStack as? ZWMergeField)?.let { field ->
                                zwText = field.fieldValue
                            }
                        }
                        if (zwText == null) {
                            // Outside an auto or merge field, the tab becomes its own tab node in
                            // the paragraph.
                            paragraph.createTab()
                        } else {
                            zwText!!.text += "\t"
                            zwText!!.style.st = "tab"
                        }
                    }
                }
                is MSPTab -> {
                    // A positional tab always becomes a tab node in the paragraph, even while a
                    // field is open.
                    paragraph.createTab()
                }
                is MSFldChar -> {
                    // "begin" opens a field, "end" closes the innermost one, and "separate" is
                    // ignored. The field's result text that follows "separate" is therefore
                    // handled by the text branch above.
                    when (it.fldCharType) {
                        "begin" -> {
                            // Handle form fields using MSFillableFieldData structure
                            it.msFillableFieldData?.let { fillableFieldData ->
                                // Handle checkbox form fields
                                fillableFieldData.msCheckBox?.let { msCheckBox ->
                                    val name = fillableFieldData.name?.msVal ?: return@let
                                    // A missing field name makes return@let leave only this
                                    // checkbox block. The dropdown and text-input checks below
                                    // still run for the same field data.
                                    val checkboxField = paragraph.createCheckBoxField(name)

                                    // Check default value
                                    msCheckBox.default?.msVal?.let {
                                        // The default is applied first, so that a checked value
                                        // can then override it.
                                        checkboxField.setCheckBoxSelect(msBooleanCheck(it))
                                    }

                                    // Check checked value (overrides default)
                                    msCheckBox.checked?.let {
                                        // checked can only turn the box on. A checked value that
                                        // fails msValueCheck leaves whatever the default set.
                                        val isChecked = msValueCheck(it)
                                        if (isChecked) {
                                            checkboxField.setCheckBoxSelect(true)
                                        }
                                    }

                                    // Set font size if specified
                                    msCheckBox.size?.msVal?.let {
                                        // Word's size value is converted with msTextSizeToZWSize
                                        // before it is stored on the checkbox's value style.
                                        checkboxField.fieldValue.style.fontSize = ConvertUtil.msTextSizeToZWSize(it.toDouble())
                                    }

                                    // Pushing lets the following runs' text and the matching "end"
                                    // find this checkbox.
                                    fieldStack.push(paragraph to checkboxField)
                                }

                                // Handle dropdown (list) form fields
                                fillableFieldData.msDDList?.let { msDDList ->
                                    val name = fillableFieldData.name?.msVal ?: return@let
                                    // The dropdown is created under the form field's name. Any
                                    // help text and list entries are copied onto it below.
                                    val dropdownField = paragraph.createDropdownField(name)

                                    // Get help text from MSFillableFieldData
                                    fillableFieldData.mshelpText?.value?.let {
                                        dropdownField.style.helpText = it
                                    }

                                    // Replace the options with the list entries from the form field
                                    msDDList.listEntries?.let { entries ->
                                        (dropdownField.style.zwFillableFieldInfo as ZWDropdownFieldInfo).list.clear()
                                        // Entries are added in source order. An entry without
                                        // msVal is skipped, so option indexes can be fewer than
                                        // the entries in the source.
                                        entries.forEach {
                                            it.msVal?.let { option ->
                                                dropdownField.addNewOption(option)
                                            }
                                        }
                                    }

                                    // Select the first option
                                    dropdownField.selectOption(0)

                                    fieldStack.push(paragraph to dropdownField)
                                }

                                // Handle text input form fields
                                fillableFieldData.msTextInput?.let { msTextInput ->
                                    val inputType = msTextInput.type.msVal

                                    // Each text-input type creates its own field kind. For the
                                    // "number", "date" and "text" types, a missing name makes
                                    // return@let skip the whole text-input block.
                                    when (inputType) {
                                        "number" -> {
                                            val name = fillableFieldData.name?.msVal ?: return@let
                                            // Number fields copy help text, default and format. A
                                            // format containing "%", for example "0%", also sets
                                            // the percent subtype.
                                            val numberField = paragraph.createNumberField(name)

                                            // Get help text from MSFillableFieldData
                                            fillableFieldData.mshelpText?.value?.let {
                                                numberField.style.helpText = it
                                            }

                                            // Set default value if available
                                            msTextInput.defaultText?.msVal?.let {
                                                // The default is written both to the visible value
                                                // text and to the field info, so the two start out
                                                // equal.
                                                numberField.fieldValue.text = it
                                                (numberField.style.zwFillableFieldInfo as ZWNumberFillableFieldInfo).value = it
                                            }

                                            // Set number format if available
                                            msTextInput.format?.msVal?.let { format ->
                                                (numberField.style.zwFillableFieldInfo as ZWNumberFillableFieldInfo).numberFormat = format
                                                // Check if format contains % for percentage
                                                if (format.contains("%")) {
                                                    (numberField.style.zwFillableFieldInfo as ZWNumberFillableFieldInfo).subType = ZWFillableFieldSubtype.percent
                                                }
                                            }

                                            // Pushing lets the following runs and the matching
                                            // "end" find this number field.
                                            fieldStack.push(paragraph to numberField)
                                        }
                                        "date" -> {
                                            val name = fillableFieldData.name?.msVal ?: return@let
                                            // Unlike number and text fields, the date field takes
                                            // no help text from the form field data.
                                            val dateField = paragraph.createDateField(name)

                                            // Set the date value and format when a default text is given
                                            msTextInput.defaultText?.msVal?.let {
                                                val defaultValue = it
                                                // An epoch default is stored as its Long value with
                                                // the format copied unchanged. Any other default
                                                // stores the result of msDateToZWDate(defaultValue, timeZone)
                                                // and a mapped format. An unsupported mapped format
                                                // falls back to "M/d/yy". With no default text,
                                                // neither value nor format is set.
                                                val isMilliSecValue = ConvertUtil.isEpochValue(defaultValue)
                                                // The epoch branch keeps Word's format string as it
                                                // is. The other branch maps the format and checks it
                                                // against the supported list.
                                                if (isMilliSecValue) {
                                                    (dateField.style.zwFillableFieldInfo as ZWDateFillableInfo).value = defaultValue.toLong()
                                                    msTextInput.format?.msVal?.let { dateFormat ->
                                                        (dateField.style.zwFillableFieldInfo as ZWDateFillableInfo).format = dateFormat
                                                    }
                                                } else {
                                                    (dateField.style.zwFillableFieldInfo as ZWDateFillableInfo).value = msDateToZWDate(defaultValue, timeZone)
                                                    msTextInput.format?.msVal?.let { msFormat ->
                                                        val dateFormat = msDateFormatToZWDateFormat(msFormat)
                                                        (dateField.style.zwFillableFieldInfo as ZWDateFillableInfo).format = if (ConvertUtil.WRITER_SUPPORTED_DATE_FORMATS.contains(dateFormat)) dateFormat else "M/d/yy"
                                                    }
                                                }
                                            }

                                            // Pushing lets the following runs and the matching
                                            // "end" find this date field.
                                            fieldStack.push(paragraph to dateField)
                                        }
                                        "text" -> {
                                            val name = fillableFieldData.name?.msVal ?: return@let
                                            // Text fields copy help text and default in the same
                                            // way as number fields, with no format handling.
                                            val textField = paragraph.createTextField(name)

                                            // Get help text from MSFillableFieldData
                                            fillableFieldData.mshelpText?.value?.let {
                                                textField.style.helpText = it
                                            }

                                            // Set default value if available
                                            msTextInput.defaultText?.msVal?.let {
                                                textField.fieldValue.text = it
                                                (textField.style.zwFillableFieldInfo as ZWFillableFieldInfo).value = it
                                            }

                                            // Pushing lets the following runs and the matching
                                            // "end" find this text field.
                                            fieldStack.push(paragraph to textField)
                                        }
                                        "currentDate", "currentTime" -> {
                                            // This default format is kept when the text input has
                                            // no format. Otherwise the format is converted, with
                                            // isTimeField telling msDateFormatToZWDateFormat
                                            // whether the input is a time.
                                            var format = "D MM YYY" // default
                                            val isTimeField = msTextInput.type.msVal == "currentTime"
                                            msTextInput.format?.msVal?.let {
                                                format = msDateFormatToZWDateFormat(it, isTimeField)
                                            }
                                            val autoDateField =
                                                paragraph.createAutoFieldDate()
                                            // The same format is used for input and output, and
                                            // isauto = 1 marks the field as automatically
                                            // updating.
                                            autoDateField.style.date_info.input.format =
                                                format
                                            autoDateField.style.date_info.output.format =
                                                format
                                            autoDateField.style.isauto = 1
                                            // The value's style is given the field's own id, which
                                            // links the displayed text to this date field.
                                            autoDateField.fieldValue.style = ZWFieldTextStyle("autodate", autoDateField.style.id)
                                            // Pushing lets the following runs and the matching
                                            // "end" find this automatic date field.
                                            fieldStack.push(paragraph to autoDateField)
                                        }
                                    }
                                }
                            }

                            // Without fillable field data, a dummy field start holds the field's place
                            if (it.msFillableFieldData == null) {
                                // A placeholder start goes into the paragraph so that instruction
                                // text can find its index and replace it. If no recognised
                                // instruction arrives, it is removed again at "end".
                                val dummyField = paragraph.createFieldStart(ZWFieldType.dummy)
                                fieldStack.push(paragraph to dummyField)
                            }
                        }

                        "end" -> {
                            // An "end" with nothing open is ignored, so unbalanced end characters
                            // do not fail.
                            if (fieldStack.isNotEmpty()) {
                                val lastFieldElement = fieldStack.last().second as ZWStackElement
                                when (lastFieldElement) {
                                    is ZWHyperLink -> {
                                        // The link end reuses the start's id and link type, so the
                                        // two nodes pair up even when they sit in different
                                        // paragraphs.
                                        paragraph.createHyperLinkEnd(
                                            lastFieldElement.style.id, ZWLinkType.url
                                        ).also { linkEnd ->
                                            linkEnd.style.lnktype = lastFieldElement.style.lnktype
                                        }
                                    }
                                    is ZWTocRun -> {
                                        // The TOC end is placed in the section just before the
                                        // paragraph holding the "end". The table of contents
                                        // therefore covers the paragraphs between the start and
                                        // this paragraph.
                                        section.children.insertBefore(
                                            ZWTocEnd(0, 0, ZWTocEndStyle()), paragraph
                                        )
                                    }
                                    is ZWAutoField, is ZWFillableField, is ZWMergeField -> {
                                        // Real field nodes stay in the paragraph
                                    }
                                    else -> {
                                        // What is still on the stack here is an unreplaced
                                        // placeholder. It is removed from the paragraph stored
                                        // with it, which is where it was created, not necessarily
                                        // the current paragraph.
                                        val dummyField = fieldStack.last()
                                        dummyField.first.children.remove(dummyField.second as ZWRun)
                                    }
                                }
                                // Every branch pops exactly one entry, so nesting stays balanced.
                                fieldStack.pop()
                            }
                        }

                        "separate" -> {
                        }
                    }
                }

                is MSInstrText -> {
                    // Instruction text is used only while a field is open and the current
                    // paragraph has children. Each branch finds the open node's index in the
                    // current paragraph, puts the new node in that slot, and swaps the stack top
                    // to that node. Following text and the "end" then reach the concrete field.
                    if (fieldStack.isNotEmpty() && paragraph.children.isNotEmpty()) {
                        if (it.getMSFieldType() == MSFieldsType.hyperlink) {
                            var fieldUrl = ""
                            it.value?.let {
                                // Only the quoted part of the instruction is kept as the link
                                // target.
                                fieldUrl = getTextInsideQuotes(it)
                            }
                            // The open node must be in this paragraph; the index is used directly
                            // to overwrite that slot.
                            val fieldIndex = paragraph.children.indexOf(fieldStack.last().second) // Index of the Dummy field start in paragraph
                            paragraph.children[fieldIndex] =
                                ZWHyperLink().apply {
                                    // A random 9-character id is given to the link start. The link
                                    // end created at "end" reads it back through style.id.
                                    createLinkStart(
                                        getRandomString(9),
                                        fieldUrl,
                                        it.linkType
                                    )
                                }
                            // The hyperlink start replaces the placeholder both in the paragraph
                            // and on the stack.
                            fieldStack.pop()
                            fieldStack.push(paragraph to paragraph.children[fieldIndex]) // Pushing hyper link field start to stack

                        } else if (it.getMSFieldType() == MSFieldsType.user_email) {
                            val fieldIndex = paragraph.children.indexOf(fieldStack.last().second) // Index of the Dummy field start in paragraph
                            // The e-mail auto field takes the placeholder's slot and needs nothing
                            // from the instruction text.
                            paragraph.children[fieldIndex] = ZWAutoFieldEmail()
                            fieldStack.pop()
                            fieldStack.push(paragraph to paragraph.children[fieldIndex])

                        } else if(it.getMSFieldType() == MSFieldsType.first_name){
                            val fieldIndex = paragraph.children.indexOf(fieldStack.last().second) // Index of the Dummy field start in paragraph
                            // The first-name auto field takes the placeholder's slot and needs
                            // nothing from the instruction text.
                            paragraph.children[fieldIndex] = ZWAutoFieldFirstName()
                            fieldStack.pop()
                            fieldStack.push(paragraph to paragraph.children[fieldIndex])

                        }else if (it.getMSFieldType() == MSFieldsType.PAGEREF) {
                            // The bookmark is the second word. For example, the words [PAGEREF,
                            // _Ref1, \h] give "_Ref1". With one word or none, "_dummyBookmark" is
                            // kept.
                            var bookmark = "_dummyBookmark"
                            it.words?.let { words ->
                                if (words.size > 1) {
                                    bookmark = words[1]
                                }
                            }
                            val fieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                            paragraph.children[fieldIndex] = ZWAutoFieldPageRef(bookmarkId = bookmark)
                            fieldStack.pop()
                            fieldStack.push(paragraph to paragraph.children[fieldIndex])
                        } else if (it.getMSFieldType() == MSFieldsType.date || it.getMSFieldType() == MSFieldsType.time) {
                            // The format comes from the quoted part of the instruction. isDateTime
                            // is true only for a TIME field, and the same format is used for input
                            // and output.
                            var format = "D MM YYY" // default
                            val isDateTime = it.getMSFieldType() == MSFieldsType.time

                            it.value?.let {
                                format = msDateFormatToZWDateFormat(getTextInsideQuotes(it), isDateTime)
                            }
                            val fieldIndex = paragraph.children.indexOf(fieldStack.last().second)

                            // The date auto field replaces the placeholder with the format already
                            // set and isauto = 1.
                            paragraph.children[fieldIndex] = ZWAutoFieldDate().apply {
                                style.date_info.input.format = format
                                style.date_info.output.format = format
                                style.isauto = 1
                            }
                            fieldStack.pop()
                            fieldStack.push(paragraph to paragraph.children[fieldIndex])
                        } else if (it.getMSFieldType() == MSFieldsType.author) {
                            val fieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                            // The author auto field takes the placeholder's slot and needs nothing
                            // from the instruction text.
                            val zwAutoFieldAuthor = ZWAutoFieldAuthor()
                            paragraph.children[fieldIndex] = zwAutoFieldAuthor
                            fieldStack.pop()
                            fieldStack.push(paragraph to zwAutoFieldAuthor)
                        } else if (it.getMSFieldType() == MSFieldsType.formula) {
                            val fieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                            // This formula is used only when the instruction has no value.
                            // Otherwise the whole instruction value, trimmed, becomes the formula.
                            var value = "=SUM(ABOVE)"
                            it.value?.let {
                                value=it.trim()
                            }
                            val zwAutoFieldFormula = ZWAutoFieldFormula(formula = value)
                            paragraph.children[fieldIndex] = zwAutoFieldFormula
                            fieldStack.pop()
                            fieldStack.push(paragraph to zwAutoFieldFormula)
                        } else if (it.getMSFieldType() == MSFieldsType.mergeField) {
                            val value = it.value ?: ""
                            // Trace: " MERGEFIELD  First_Name \* Upper " becomes "  First_Name \*
                            // Upper " once the keyword is removed, then "  First_Name " after the
                            // switch is cut off, then "First_Name" after trimming.
                            var fieldText = value.replace("MERGEFIELD", "")

                            // Strip formatting switches like "\* Lower" from MERGEFIELD instructions
                            if (fieldText.contains("\\*")) {
                                fieldText = fieldText.substringBefore("\\*")
                            }
                            fieldText=fieldText.trim()

                            val fieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                            val zwMergeTextField = ZWTextMergeField(fieldText)
                            val mmInfo = zwMergeTextField.style.mminfo as MMInfo
                            // The merge id and display name come from the cleaned field text, with
                            // the characters matched by the two regexes stripped out.
                            mmInfo.id = ConvertUtil.OTHER_THAN_PLAIN_TEXT_REGEX.replace(fieldText, "")
                            mmInfo.display_name = ConvertUtil.OTHER_THAN_CLEAR_TEXT_REGEX.replace(fieldText, "")
                            paragraph.children[fieldIndex] = zwMergeTextField

                            fieldStack.pop()
                            fieldStack.push(paragraph to zwMergeTextField)
                        } else if (it.getMSFieldType() == MSFieldsType.mergeNextRecord) {
                            val fieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                            // The next-record field uses no part of the instruction text.
                            val zwMergeFieldNextRecord = ZWTextMergeField.nextRecord
                            paragraph.children[fieldIndex] = zwMergeFieldNextRecord
                            fieldStack.pop()
                            fieldStack.push(paragraph to zwMergeFieldNextRecord)
                        } else if (it.getMSFieldType() == MSFieldsType.TOC) {
                            if (!isTocCreated) {
                                // The placeholder is removed rather than replaced, because a table
                                // of contents is a section-level node and not part of the
                                // paragraph.
                                paragraph.children.remove(fieldStack.last().second as ZWRun)
                                val zwToc = ZWTocStart(
                                    0, 0, ZWTocStartStyle()
                                )
                                // Inserting at the paragraph's own index puts the TOC start just
                                // before this paragraph in the section.
                                val index = section.children.indexOf(paragraph)
                                section.children.insertAt(index, zwToc)
                                fieldStack.pop()
                                // The ZWTocRun is never added to a paragraph. It only marks the
                                // open field, so that "end" inserts the matching TOC end.
                                fieldStack.push(paragraph to ZWTocRun())
                                isTocCreated = true
                            }
                        } else if (it.getMSFieldType() == MSFieldsType.fileName) {
                            val fieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                            // The file-name auto field takes the placeholder's slot and needs
                            // nothing from the instruction text.
                            val zwAutoFileName = ZWAutoFieldFileName()
                            paragraph.children[fieldIndex] = zwAutoFileName
                            fieldStack.pop()
                            fieldStack.push(paragraph to zwAutoFileName)
                        } else if (it.getMSFieldType() == MSFieldsType.numPages || it.getMSFieldType() == MSFieldsType.sectionPages) {
                            val fieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                            // NUMPAGES and SECTIONPAGES both become a page-count field. Only
                            // SECTIONPAGES sets sectionPages to 1.
                            val pageNoCount = ZWAutoFieldPageNoCount()
                            if (it.getMSFieldType() == MSFieldsType.sectionPages) {
                                pageNoCount.style.sectionPages = 1
                            }
                            paragraph.children[fieldIndex] = pageNoCount
                            fieldStack.pop()
                            fieldStack.push(paragraph to pageNoCount)
                        } else if (it.getMSFieldType() == MSFieldsType.page) {
                            val fieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                            // The page-number auto field takes the placeholder's slot and needs
                            // nothing from the instruction text.
                            val zwAutoFieldPageNo = ZWAutoFieldPageNo()
                            paragraph.children[fieldIndex] = zwAutoFieldPageNo
                            fieldStack.pop()
                            fieldStack.push(paragraph to zwAutoFieldPageNo)
                        }
                    }
                }
            }
        }
        // Deleted text always gets its own new text node, even while a field is open.
        msRun.msDelText?.let {
            parseTextRun(it, msRun, msParaRunPr, paragraph.createText(), tcActions)
        }
        msRun.msPict?.let {
            it.msPictChildNode?.let {
                when (val fallBackChild = it) {
                    is MSRect -> {
                        // A rect with hr set to "t" becomes a horizontal rule. If the paragraph is
                        // still empty and sits after the first position in the section, the rule
                        // is inserted before it. In every other case
                        // section.createHorizontalRule() is used.
                        if (fallBackChild.hr == "t") {
                            if (paragraph.children.isEmpty()) {
                                val index = section.children.indexOf(paragraph)
                                if (index > 0) {
                                    section.children.insertAt(
                                        index, ZWHorizontalRule(0, 0, ZWHorizontalRuleStyle())
                                    )
                                } else {
                                    section.createHorizontalRule()
                                }
                            } else {
                                section.createHorizontalRule()
                            }
                        } else {
                            processFallBackShape(fallBackChild, paragraph, headerFooterFileName, tcActions)
                        }
                    }

                    is MSShape -> {
                        val map = fallBackChild.style?.let { it.msStyleToMap() }
                        // A shape counts as a watermark when its id contains "watermark" in any
                        // case and its type equals one of the two compared type strings.
                        // Watermarks go to applyShapeImage, and every other shape goes to
                        // processFallBackShape.
                        val isWatermark = fallBackChild.id?.lowercase()?.contains("watermark") ?: false
                        val isTextWatermark =
                            (fallBackChild.type == "#_x0000_t136" && isWatermark)
                        val isImageWatermar =
                            (fallBackChild.type == "#_x0000_t75" && isWatermark)
                        if (isTextWatermark || isImageWatermar) {
                            applyShapeImage(paragraph, fallBackChild, headerFooterFileName)
                        } else {
                            processFallBackShape(fallBackChild, paragraph, headerFooterFileName, tcActions)
                        }
                    }
                    else -> {
                        processFallBackShape(fallBackChild, paragraph, headerFooterFileName, tcActions)
                    }
                }
            }
            // The group-shape check runs after the child node has been handled, so a group shape
            // is recorded in both lists even when part of it was converted.
            if (it.isUnsupported()) {
                // TODO: Add Support for Group shape.
                unSupportedFeatures.add("group shape")
                removedFeatures.add("group shape")
            }
        }
        // A group drawing in the choice branch is converted as an image. Whenever a VML fallback
        // child is present, it is also passed to processFallBackShape.
        msRun.msAlternateContent?.let { content ->
            var isTextBox = false
            content.msChoice.msDrawing?.let {
                it.msDrawingChild?.let { child ->
                    child.msGraphic.msGraphicData?.let { data ->
                        data.msWgp?.let {
                            // The graphic's parent element is wrapped in a new MSDrawing, so the
                            // group goes through the same image path as an ordinary drawing.
                            applyImageStyle(
                                MSDrawing(child),paragraph, headerFooterFileName, tcActions
                            )
                        }
                        data.msWps?.let { checkShapeType ->
                            checkShapeType.cNvSpPr?.txBox?.let { isTxtBox ->
                                if (convertToBooleanValue(isTxtBox)) {
                                    //TODO: Add Support for Text Box.
                                }
                            }
                        }
                    }
                }
            }

            content.msFallback?.msPict?.msPictChildNode?.let { fallBackChild ->
                if (!isTextBox) {
                    // isTextBox is false at this point, so the fallback child is always processed.
                    processFallBackShape(fallBackChild, paragraph, headerFooterFileName, tcActions)
                }

            }
        }
    }

}

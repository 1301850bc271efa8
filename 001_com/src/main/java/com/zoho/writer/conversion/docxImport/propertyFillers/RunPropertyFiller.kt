/*
 * Converts one DOCX run into nodes of the writer document tree. It appends symbols, notes, text,
 * tabs, breaks, fields, images, shapes and rules to the given paragraph, and getRunProperty maps a
 * run property block onto a text style. Fields can span several runs, so they are tracked on
 * fieldStack, which is taken from the conversion object. A "begin" field character pushes a
 * placeholder or fillable field paired with its paragraph. Instruction text swaps that placeholder
 * in place for a concrete field and re-pushes it, later text writes into the field on top, and an
 * "end" character closes the field and pops it. Runs must therefore be fed in document order.
 */
package com.zoho.writer.conversion.docxImport.propertyFillers

import com.zoho.writer.utils.MSColor
import com.zoho.writer.conversion.DocxToZdocConversion
import com.zoho.writer.conversion.getRandomString
import com.zoho.writer.conversion.docxImport.propertyFiller.CaptionsPropertyFiller
import com.zoho.writer.conversion.docxImport.propertyFiller.TableofFiguresPropertyFiller
import com.zoho.writer.conversion.mswModel.word.MSBr
import com.zoho.writer.conversion.mswModel.word.MSCr
import com.zoho.writer.conversion.mswModel.word.MSDrawingChild
import com.zoho.writer.conversion.mswModel.word.MSFieldsType
import com.zoho.writer.conversion.mswModel.word.MSFldChar
import com.zoho.writer.conversion.mswModel.word.MSGroup
import com.zoho.writer.conversion.mswModel.word.MSInstrText
import com.zoho.writer.conversion.mswModel.word.MSNoBreakHyphen
import com.zoho.writer.conversion.mswModel.word.MSPTab
import com.zoho.writer.conversion.mswModel.word.MSRect
import com.zoho.writer.conversion.mswModel.word.MSRun
import com.zoho.writer.conversion.mswModel.word.MSRunProperty
import com.zoho.writer.conversion.mswModel.word.MSShape
import com.zoho.writer.conversion.mswModel.word.MSTabVal
import com.zoho.writer.conversion.mswModel.word.MSTextNode
import com.zoho.writer.conversion.mswModel.word.MSXfrm
import com.zoho.writer.conversion.mswModel.word.getTextInsideQuotes
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.msBooleanCheck
import com.zoho.writer.conversion.utils.msDateFormatToZWDateFormat
import com.zoho.writer.conversion.utils.msDateToZWDate
import com.zoho.writer.conversion.utils.msHighlightColorToZWColor
import com.zoho.writer.conversion.utils.msStyleToMap
import com.zoho.writer.conversion.utils.msTOCTOFIds
import com.zoho.writer.conversion.utils.msValueCheck
import com.zoho.writer.conversion.utils.toZWUnderline
import com.zoho.writer.conversion.utils.isCustGeometryPresent
import com.zoho.writer.conversion.utils.addXfrmToGroupShape
import com.zoho.writer.conversion.utils.visitSymbol
import com.zoho.writer.conversion.utils.convertMSShadeToZWColor
import com.zoho.writer.docTree.nodes.ZWAutoField
import com.zoho.writer.docTree.nodes.ZWAutoFieldAuthor
import com.zoho.writer.docTree.nodes.ZWAutoFieldDate
import com.zoho.writer.docTree.nodes.ZWAutoFieldEmail
import com.zoho.writer.docTree.nodes.ZWAutoFieldFileName
import com.zoho.writer.docTree.nodes.ZWAutoFieldFirstName
import com.zoho.writer.docTree.nodes.ZWAutoFieldFormula
import com.zoho.writer.docTree.nodes.ZWAutoFieldPageNo
import com.zoho.writer.docTree.nodes.ZWAutoFieldPageNoCount
import com.zoho.writer.docTree.nodes.ZWEndFootNoteStyle
import com.zoho.writer.docTree.nodes.ZWFillableField
import com.zoho.writer.docTree.nodes.ZWHorizontalRule
import com.zoho.writer.docTree.nodes.ZWHyperLink
import com.zoho.writer.docTree.nodes.ZWMergeField
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRangeStart
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWTextMergeField
import com.zoho.writer.docTree.nodes.ZWTocEnd
import com.zoho.writer.docTree.nodes.ZWTocRun
import com.zoho.writer.docTree.nodes.ZWTocStart
import com.zoho.writer.docTree.nodes.ZWTofEnd
import com.zoho.writer.docTree.nodes.ZWTofStart
import com.zoho.writer.docTree.styles.MMInfo
import com.zoho.writer.docTree.styles.MMInfoNumber
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.ZWDateFillableInfo
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWDropdownFieldInfo
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFieldType
import com.zoho.writer.docTree.styles.ZWFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWFillableFieldSubtype
import com.zoho.writer.docTree.styles.ZWFontVariant
import com.zoho.writer.docTree.styles.ZWHorizontalRuleStyle
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWLinkType
import com.zoho.writer.docTree.styles.ZWNumberFillableFieldInfo
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.ZWTocEndStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle
import com.zoho.writer.docTree.styles.ZWTofEndStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap

/**
 * Every field is read from the conversion object once, at construction, so this filler works on
 * the conversion's field stack, feature lists, time zone and logger rather than keeping state of
 * its own.
 */
class RunPropertyFiller(docxToZdocConversion: DocxToZdocConversion){

    val docxToZdocObj = docxToZdocConversion
    /**
     * Each entry pairs the paragraph that was current when the field was pushed with the field
     * node. The "end" branch uses the paragraph to remove leftover placeholders, and text and tab
     * handling read the node on top.
     */
    val fieldStack = docxToZdocConversion.fieldStack
    val unSupportedFeatures = docxToZdocConversion.unSupportedFeatures
    val removedFeatures = docxToZdocConversion.removedFeatures
    /**
     * Read once per filler and used only to turn non-epoch default values of date fillable fields
     * into writer dates.
     */
    val timeZone = docxToZdocConversion.getUserTimeZone()
    val conversionLogger = docxToZdocConversion.conversionLogger

    /**
     * A run is hidden when its own vanish flag passes msValueCheck, or when any style in its
     * character style's basedOn chain has such a flag. A direct vanish that reads false does not
     * end the check, because the style chain is still consulted. With no run property at all the
     * result is false.
     */
    fun isHiddenRun(msRunProperty: MSRunProperty?): Boolean {
        msRunProperty?.vanish?.let {
            if (it.msValueCheck()) return true
        }

        // The chain is walked from the run's style id towards its ancestors. processedStyleIds
        // stops cycles, so a chain where A is based on B and B on A ends after two lookups instead
        // of looping.
        msRunProperty?.msRStyle?.msVal?.let { styleId ->
            var currentStyleId: String? = styleId
            val processedStyleIds = mutableSetOf<String>()

            while (currentStyleId != null && processedStyleIds.add(currentStyleId)) {
                // A style id that the style table does not contain, or a missing style table, ends
                // the walk with false. No further ancestor is checked in that case.
                val msStyle = docxToZdocObj.msStyles?.getStyle(currentStyleId) ?: return false

                msStyle.msRunProperty?.vanish?.let {
                    if (it.msValueCheck()) return true
                }

                // When a style has no basedOn value, currentStyleId becomes null, the loop ends,
                // and the method returns false.
                currentStyleId = msStyle.msBasedOn?.msVal
            }
            return false
        }

        return false
    }

    /**
     * Emits the run's content into paragraph, and into section for table of contents, table of
     * figures and rule markers. msParaRunPr and tcActions are passed through to text parsing and
     * drawing fillers. When zwTextStyle is given, it replaces the style of every new paragraph
     * text created here.
     */
    suspend fun applyRunStyles(msRun: MSRun, paragraph: ZWParagraph, section: ZWRoot, headerFooterFileName: String = "", msParaRunPr: MSRunProperty? = null, tcActions: ZWArrayList<TCStyle>? = null, zwTextStyle: ZWTextStyle? = null) {
        // A hidden run contributes nothing, and that includes field characters and instruction
        // text inside it, because the return comes before the child loop.
        if(isHiddenRun(msRun.msRunProperty)) {
            return
        }
        // A symbol is only emitted when both its character and its font are present. The converted
        // character gets that symbol font as its font family, so it renders with the same glyph
        // set.
        msRun.msSymbol?.let {
            if(it.char != null && it.font != null) {
                paragraph.createText(visitSymbol(it.char!!, it.font!!)).apply {
                    this.style.ff = it.font
                }
            }
        }
        // A drawing is handed whole to ImagePropertyFiller, which places it in the paragraph
        // itself.
        msRun.msDrawing?.let {
            ImagePropertyFiller(docxToZdocObj).applyImageStyle(it, paragraph, headerFooterFileName, tcActions)
        }

        // An OLE object is recorded in both the unsupported and the removed feature lists. Only
        // its preview shape, when present, is converted, through ShapePropertyFiller.
        msRun.msObject?.let {
            unSupportedFeatures.add("ole Object")
            removedFeatures.add("ole Object")
            it.msShape?.let {
                ShapePropertyFiller(docxToZdocObj).applyShapeImage(paragraph, it, headerFooterFileName)
            }
        }
        // A note reference becomes three nodes that share one id: field start, a "#" text carrying
        // the note style, and field end. For example, endnote reference id 3 gives "endnote_3" on
        // all three.
        msRun.endNoteRef?.let {
            val id = "endnote_${it.id}"
            paragraph.createFieldStart(ZWFieldType.endnote, id)
            paragraph.createText("#").apply {
                style = ZWEndFootNoteStyle("endnote", id)
            }
            paragraph.createFieldEnd(ZWFieldType.endnote, id)
        }
        msRun.footNoteRef?.let {
            val id = "footnote_${it.id}"
            paragraph.createFieldStart(ZWFieldType.footnote, id)
            paragraph.createText("#").apply {
                style = ZWEndFootNoteStyle("footnote", id)
            }
            paragraph.createFieldEnd(ZWFieldType.footnote, id)
        }


        // Children are handled strictly in order, because a field's begin character, instruction
        // text, displayed text and end character may all sit in one run, and each step depends on
        // the stack state left by the one before.
        for (indx in 0 until msRun.msRunChildNodes.size) {
            when (val node = msRun.msRunChildNodes[indx]) {
                is MSTextNode -> {
                    var zwText: ZWText?  = null

                    // While a fillable, auto or merge field is open, text is written into that
                    // field's fieldValue instead of the paragraph. When a ZWRangeStart is on top,
                    // the text node is skipped entirely by the continue.
                    if(fieldStack.isNotEmpty()){
                        val lastStack = fieldStack.last().second
                        when(lastStack){
                            is ZWFillableField -> zwText = lastStack.fieldValue
                            is ZWAutoField -> zwText = lastStack.fieldValue
                            is ZWMergeField -> zwText = lastStack.fieldValue
                            is ZWRangeStart -> continue
                            else -> {
                                // Do nothing here
                            }
                        }
                    }

                    // Only when no field value was picked is a new paragraph text created. Inside
                    // a hyperlink it first gets a link text style with the link's type. A supplied
                    // zwTextStyle then replaces whichever style the text had, link style included.
                    if (zwText == null) {
                        zwText = paragraph.createText()

                        if (fieldStack.isNotEmpty() && fieldStack.last().second is ZWHyperLink) {
                            val lnkType = ((fieldStack.last().second) as ZWHyperLink).style.lnktype
                            zwText.style = ZWLinkTextStyle(lnktype = lnkType)
                        }

                        zwTextStyle?.let { style ->
                            zwText!!.style = style           // set style on the text
                        }
                    }
                    // The text node, the run, the paragraph-level run properties and the target
                    // text are all passed to the conversion's parseTextRun. For field values this
                    // fills the text already owned by the field.
                    docxToZdocObj.parseTextRun(node, msRun, msParaRunPr, zwText, tcActions)

                    // For a fillable field on top, the info's value is reset to the field's
                    // accumulated text after every text node. A default set from the field data is
                    // therefore replaced by the text the document actually displays. Date and
                    // dropdown infos are not touched here.
                    if (fieldStack.isNotEmpty()) {
                        when (fieldStack.last().second) {
                            is ZWFillableField -> {
                                val info = (fieldStack.last().second as ZWFillableField).style.zwFillableFieldInfo
                                if (info is ZWFillableFieldInfo)
                                    info.value = zwText.text
                                else if (info is ZWNumberFillableFieldInfo) {
                                    info.value = zwText.text
                                }
                            }

                            else -> {
                                //Do nothing here
                            }
                        }
                    }

                    // Caps are applied when the text's own font variant is allCaps, or when its
                    // parent paragraph reports caps. A field value whose parent is not a
                    // ZWParagraph only gets caps from its own style.
                    if(zwText.style.fv == ZWFontVariant.allCaps.value){
                        zwText.setCaps()
                    }
                    else {
                        if (zwText.parent is ZWParagraph && (zwText.parent as ZWParagraph).isCaps()) zwText.setCaps()
                    }
                }
                is MSNoBreakHyphen -> {
                    // A non-breaking hyphen is emitted as a plain "-" text.
                    paragraph.createText("-")
                }
                is MSBr -> {
                    // Only the "textWrapping" and "line" break types produce a node. Any other
                    // type value adds nothing to the paragraph.
                    if (node.type.equals("textWrapping"))
                        paragraph.createTextWrappingLineBreak()
                    else if (node.type.equals("line")) paragraph.createLineBreak()
                }

                is MSTabVal -> {
                    // A tab is only emitted when its value passes msBooleanCheck. Inside an auto
                    // or merge field it is added to the field text as "\t" and marks that text's
                    // style st as "tab". In every other case, fillable fields included, a
                    // paragraph tab is created.
                    if (node.value.msBooleanCheck()) {
                        var zwText: ZWText? = null
                        if (fieldStack.isNotEmpty()) {
                            when (val lastStack = fieldStack.last().second) {
                                is ZWAutoField -> zwText = lastStack.fieldValue
                                is ZWMergeField -> zwText = lastStack.fieldValue
                            }
                        }
                        if (zwText == null)
                            paragraph.createTab()
                        else {
                            zwText.text += "\t"
                            zwText.style.st = "tab"
                        }
                    }
                }
                is MSPTab -> paragraph.createTab()
                is MSFldChar -> {

                    // Only "begin" and "end" field characters act on the stack. Any other value,
                    // such as the separator between instruction and result, is ignored, so
                    // displayed text after it simply flows into the field on top.
                    when (node.fldCharType) {
                        "end" -> {
                            // An end character that arrives while the stack is empty does nothing.
                            if (fieldStack.isNotEmpty()) {
                                when (val lastFieldElement = fieldStack.last().second) {
                                    is ZWHyperLink    -> {
                                        // The hyperlink end reuses the start's style id and copies
                                        // the start's link type, which pairs the two markers.
                                        paragraph.createHyperLinkEnd(lastFieldElement.style.id, ZWLinkType.url).apply { style.lnktype = lastFieldElement.style.lnktype }
                                    }
                                    is ZWAutoFieldFileName    -> {
                                        lastFieldElement.fieldValue.text
                                    }
                                    is ZWTocRun         -> {
                                        // The table of contents end marker uses the most recent id
                                        // in msTOCTOFIds. It goes into the section before the
                                        // current paragraph, so the paragraph holding the end
                                        // character falls after the contents block.
                                        val id = msTOCTOFIds.last()
                                        section.children.insertBefore(ZWTocEnd(0, 0, ZWTocEndStyle(id)), paragraph)
                                    }
                                    is ZWAutoField  -> {
                                    }
                                    is ZWFillableField  -> {
                                    }
                                    is ZWMergeField    -> {
                                    }
                                    is ZWTofStart -> {
                                        // The table of figures end works like the contents end. It
                                        // pairs with the last recorded id and is inserted before
                                        // the current paragraph.
                                        val id = msTOCTOFIds.last()
                                        section.children.insertBefore(ZWTofEnd(0, 0, ZWTofEndStyle(id = id)), paragraph)
                                    }
                                    else -> {
                                        // Any other node on top is a placeholder that no
                                        // recognised instruction replaced. It is removed from the
                                        // paragraph it was pushed with, which is not necessarily
                                        // the current one, so unrecognised fields leave no node
                                        // behind.
                                        fieldStack.last().let {
                                            it.first.children.remove(it.second as ZWRun)
                                        }
                                    }
                                }
                                // The pop happens for every branch, so each end character closes
                                // exactly one stack entry.
                                fieldStack.pop()
                            }
                        }
                        "begin" -> {
                            // A checkbox form field is created only when the field data has a
                            // name. Without a name, no field is created or pushed.
                            node.msFillableFieldData?.msCheckBox?.let { checkbox ->
                                try {
                                    node.msFillableFieldData?.name?.msVal?.let { fieldName ->

                                        val field = paragraph.createCheckBoxField(fieldName)

                                        //set default value
                                        checkbox.default?.msVal?.let {
                                            // The default value is applied first. A checked flag
                                            // that passes msValueCheck then forces the box on,
                                            // while a checked flag that fails leaves the default
                                            // unchanged.
                                            field.checkBoxSelect = it.msBooleanCheck()
                                        }

                                        checkbox.checked?.let { value ->
                                            if (value.msValueCheck()) {
                                                field.checkBoxSelect = true
                                            }
                                        }

                                        //set font size
                                        checkbox.size?.msVal?.let {
                                            // The checkbox size is converted with
                                            // msTextSizeToZWSize and applied to the field value's
                                            // font size.
                                            field.fieldValue.style.fontSize = ConvertUtil.msTextSizeToZWSize(
                                                it.toDouble()
                                            ).toFloat()
                                        }


                                        // The field is pushed so that the matching end character
                                        // pops it.
                                        fieldStack.push(Pair(paragraph, field))
                                    }
                                }catch (e: Exception){
                                    // Any failure while building the checkbox is only logged, and
                                    // nothing is pushed for it.
                                    conversionLogger.printError("FILLABLE_FIELD Exception in processing checkbox field: ${e.message}")
                                }
                            }
                            // A dropdown form field also requires a name. Its help text is copied
                            // over, and its options come from the document's list entries, with
                            // entries that have no value skipped.
                            node.msFillableFieldData?.msDDList?.let { dropDownList ->
                                try {

                                    node.msFillableFieldData?.name?.msVal?.let { fieldName ->
                                        val field = paragraph.createDropdownField(fieldName)
                                        node.msFillableFieldData?.mshelpText?.value?.let {
                                            field.style.helpText = it
                                        }
                                        dropDownList.listEntries?.let { listEntries ->
                                            //clear default options and add the document's entries
                                            ((field.style.zwFillableFieldInfo) as ZWDropdownFieldInfo).list.clear()
                                            listEntries.forEach { entry ->
                                                entry.msVal?.let { field.addNewOption(it) }
                                            }
                                        }

                                        //set default value
                                        val intVal = dropDownList.default?.msVal?.toIntOrNull() ?: 0
                                        // The default index is parsed as an integer. A missing or
                                        // non-numeric value becomes 0, and a negative one is
                                        // raised to 0, so "3" selects index 3 and "-2" selects
                                        // index 0.
                                        field.selectOption(intVal.coerceAtLeast(0))

                                        //clear field value
                                        field.fieldValue.text = ""

                                        fieldStack.push(Pair(paragraph, field))
                                    }

                                }catch (e: Exception){
                                    // Any failure while building the dropdown is only logged, and
                                    // nothing is pushed for it.
                                    conversionLogger.printError("FILLABLE_FIELD Exception in processing dropdown field: ${e.message}")
                                }
                            } // dropdown ends
                            node.msFillableFieldData?.msTextInput?.let { input ->
                                try {
                                    // Text inputs of type currentDate or currentTime become an
                                    // automatic date field. Unlike the other form fields, this
                                    // needs no field name.
                                    if(input.type.msVal == "currentDate" || input.type.msVal == "currentTime"){
                                        //Add date auto field
                                        val isTimeField = (input.type.msVal == "currentTime")
                                        // This format stays in place when the input has no format.
                                        // A given format is converted, with isTimeField selecting
                                        // time conversion for currentTime.
                                        var format = "D MM YYY"

                                        input.format?.msVal?.let {
                                            format = it.msDateFormatToZWDateFormat(isTimeField)
                                        }

                                        // The same format is used for input and output. The field
                                        // is marked automatic, and its value text gets a field
                                        // text style that refers to the field's own id.
                                        val autoField = paragraph.createAutoFieldDate().apply {
                                            style.date_info.input.format = format
                                            style.date_info.output.format = format
                                            style.isauto = 1
                                            fieldValue.style = ZWFieldTextStyle("autodate", style.id)
                                        }
                                        fieldStack.push(Pair(paragraph, autoField))
                                    }else {
                                        // The remaining input types are text, date and number.
                                        // They need a field name, and each creates its matching
                                        // fillable field.
                                        node.msFillableFieldData?.name?.msVal?.let { fieldName ->
                                            var field: ZWFillableField? = null
                                            when (input.type.msVal) {
                                                "text" -> {
                                                    // For a text field the visible value is cleared and
                                                    // the default text is stored in the info. Later
                                                    // displayed text in the field replaces that info
                                                    // value, as described for text nodes above.
                                                    field = paragraph.createTextField(fieldName).apply {
                                                        // clear field value
                                                        fieldValue.text = ""

                                                        node.msFillableFieldData?.mshelpText?.value?.let { helpText ->
                                                            style.helpText = helpText
                                                        }
                                                        input.defaultText?.msVal?.let { defaultTextValue ->
                                                            (style.zwFillableFieldInfo as ZWFillableFieldInfo).value =
                                                                defaultTextValue
                                                        }
                                                    }
                                                }
                                                "date" -> {
                                                    // For a date field, a default that isEpochValue
                                                    // accepts is stored as a long, and the document's
                                                    // format is kept exactly as given.
                                                    field = paragraph.createDateField(fieldName).apply {
                                                         input.defaultText?.msVal?.let { defaultTextValue ->
                                                            if(ConvertUtil.isEpochValue(defaultTextValue)) {
                                                                (style.zwFillableFieldInfo as ZWDateFillableInfo).value =
                                                                    defaultTextValue.toLong()
                                                                // In the epoch case the format is not converted, and
                                                                // the field's visible text is left as it is.
                                                                input.format?.msVal?.let {
                                                                    (style.zwFillableFieldInfo as ZWDateFillableInfo).format = it
                                                                }
                                                            }else {
                                                                (style.zwFillableFieldInfo as ZWDateFillableInfo).value = defaultTextValue.msDateToZWDate(timeZone)
                                                                // In the non-epoch case the default is converted
                                                                // with the user's time zone and the visible text is
                                                                // cleared. A format that converts to one outside
                                                                // WRITER_SUPPORTED_DATE_FORMATS falls back to
                                                                // "M/d/yy".
                                                                fieldValue.text = ""
                                                                input.format?.msVal?.let {
                                                                    val format = it.msDateFormatToZWDateFormat()
                                                                    (style.zwFillableFieldInfo as ZWDateFillableInfo).format = if(ConvertUtil.WRITER_SUPPORTED_DATE_FORMATS.contains(format)) format else "M/d/yy"
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                                "number" -> {
                                                    // For a number field the default text is used both
                                                    // as the visible value and as the info value.
                                                    field = paragraph.createNumberField(fieldName).apply {
                                                        fieldValue.text = ""
                                                        node.msFillableFieldData?.mshelpText?.value?.let { helpText ->
                                                            style.helpText = helpText
                                                        }
                                                        input.defaultText?.msVal?.let { defaultTextValue ->
                                                            fieldValue.text = defaultTextValue
                                                            (style.zwFillableFieldInfo as ZWNumberFillableFieldInfo).value = defaultTextValue
                                                        }
                                                        // The number format is stored as given. Any format
                                                        // containing "%", such as "0%", also switches the
                                                        // subtype to percent.
                                                        input.format?.msVal?.let {
                                                            (style.zwFillableFieldInfo as ZWNumberFillableFieldInfo).numberFormat = it
                                                            if(it.contains("%")) (style.zwFillableFieldInfo as ZWNumberFillableFieldInfo).subType = ZWFillableFieldSubtype.percent
                                                        }
                                                    }
                                                }

                                            }
                                            // An input type that is not text, date or number
                                            // leaves field null, so nothing is pushed.
                                            field?.let {
                                                fieldStack.push(Pair(paragraph, it))
                                            }
                                        }
                                    }

                                }catch (e: Exception){
                                    conversionLogger.printError("FILLABLE_FIELD Exception in processing text input field: ${e.message}")
                                }
                            }
                            // A field character without form field data pushes a dummy field
                            // start. The next instruction text finds it on top and swaps it for
                            // the real field.
                            if (node.msFillableFieldData == null) {
                                val fieldStart = paragraph.createFieldStart(ZWFieldType.dummy)
                                fieldStack.push(Pair(paragraph, fieldStart))
                            }
                        }
                    }
                }
                is MSCr -> paragraph.createLineBreak()
                is MSInstrText -> {
                    // Instruction text only acts when a field is open and the current paragraph
                    // already has children. Every branch below locates the top placeholder in this
                    // paragraph's children by identity.
                    if (fieldStack.isNotEmpty()) {
                        if (paragraph.children.isNotEmpty()) {
                            when (node.mSFieldType) {
                                MSFieldsType.hyperlink -> {
                                    var url = ""
                                    node.value?.let {
                                        // The hyperlink target is taken from the quoted part of
                                        // the instruction.
                                        url = it.getTextInsideQuotes()
                                    }
                                    val dummyFieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                                    val children = paragraph.children
                                    // The dummy node is swapped for a hyperlink whose start
                                    // carries a random 9-character id, the url and the link type
                                    // read from the instruction.
                                    children[dummyFieldIndex] = ZWHyperLink().apply {
                                        createLinkStart(getRandomString(9), url, node.getLinkType())
                                    }
                                    fieldStack.pop()
                                    // The stack entry is replaced with the node now in that slot,
                                    // so the end character later sees the hyperlink rather than
                                    // the dummy.
                                    fieldStack.push(Pair(paragraph, paragraph.children[dummyFieldIndex]))
                                }
                                MSFieldsType.user_email -> {
                                    val dummyFieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                                    paragraph.children[dummyFieldIndex] = ZWAutoFieldEmail()
                                    fieldStack.pop()
                                    fieldStack.push(Pair(paragraph, paragraph.children[dummyFieldIndex]))
                                }
                                MSFieldsType.first_name -> {
                                    val dummyFieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                                    paragraph.children[dummyFieldIndex] = ZWAutoFieldFirstName()
                                    fieldStack.pop()
                                    fieldStack.push(Pair(paragraph, paragraph.children[dummyFieldIndex]))
                                }

                                // Date and time instructions both become an automatic date field.
                                // The quoted format is converted, with time conversion for TIME
                                // instructions, and the same format is used for input and output.
                                MSFieldsType.date, MSFieldsType.time -> {
                                    var format = "D MM YYY"
                                    val isTimeField = (node.mSFieldType == MSFieldsType.time)
                                    node.value?.let {
                                       format = it.getTextInsideQuotes().msDateFormatToZWDateFormat(isTimeField)
                                    }
                                    val dummyFieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                                    val children = paragraph.children
                                    children[dummyFieldIndex] = ZWAutoFieldDate().apply {
                                        style.date_info.input.format = format
                                        style.date_info.output.format = format
                                        style.isauto = 1
                                    }
                                    fieldStack.pop()
                                    fieldStack.push(Pair(paragraph, paragraph.children[dummyFieldIndex]))

                                }
                                MSFieldsType.author -> {
                                    val dummyFieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                                    val fieldAuthor = ZWAutoFieldAuthor()
                                    paragraph.children[dummyFieldIndex] = fieldAuthor
                                    fieldStack.pop()
                                    fieldStack.push(Pair(paragraph, fieldAuthor))
                                }
                                // Extra instruction text for an unknown type is appended, trimmed,
                                // to a formula that is on top. A formula split across several
                                // instruction nodes is therefore joined back together.
                                MSFieldsType.unKnown -> {
                                    when (val lastField = fieldStack.last().second) {
                                        is ZWAutoFieldFormula -> {
                                            node.value?.let {
                                                val s = it.trim()
                                                lastField.style.formula += s
                                            }
                                        }
                                        else                  -> {
                                        }
                                    }
                                }
                                // When the instruction has no value the default formula is kept.
                                // Otherwise the trimmed instruction text becomes the formula.
                                MSFieldsType.formula -> {
                                    val dummyFieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                                    var formula = "=SUM(ABOVE)"  //Default formula
                                    node.value?.let {
                                        formula = it.trim()
                                    }
                                    val zwAutoField = ZWAutoFieldFormula(formula = formula)
                                    paragraph.children[dummyFieldIndex] = zwAutoField
                                    fieldStack.pop()
                                    fieldStack.push(Pair(paragraph, zwAutoField))
                                }
                                MSFieldsType.mergeField -> {
                                    // The keyword and any switches are stripped from the name. For
                                    // example, " MERGEFIELD Amount \* MERGEFORMAT " becomes "
                                    // Amount \* MERGEFORMAT ", is cut before "\*" to " Amount ",
                                    // and is trimmed to "Amount".
                                    var mergeFieldValue = node.value?.replace("MERGEFIELD", "") ?: ""
                                    if(mergeFieldValue.contains("\\*")){
                                        mergeFieldValue = mergeFieldValue.substringBefore("\\*")
                                    }

                                    mergeFieldValue = mergeFieldValue.trim()
                                    val dummyFieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                                    // When the node just before the placeholder is a formula, the
                                    // merge field is folded into it instead of getting its own
                                    // node. The placeholder then stays both in the paragraph and
                                    // on top of the stack.
                                    if (paragraph.children.getOrNull(dummyFieldIndex - 1) is ZWAutoFieldFormula) {
                                        val formulaFiled = paragraph.children.getOrNull(dummyFieldIndex - 1) as ZWAutoFieldFormula

                                        val fld = MMInfoNumber(
                                            mergeFieldValue,
                                            mergeFieldValue,
                                            "number"
                                        )

                                        // A missing fieldInfos map is created first. The name is
                                        // then registered as a number merge info, and «Amount» is
                                        // appended to the formula text.
                                        val fieldInfosMap = formulaFiled.style.fieldInfos ?: ZWMap()
                                        fieldInfosMap[mergeFieldValue] = fld
                                        formulaFiled.style.fieldInfos = fieldInfosMap
                                        formulaFiled.style.formula += "«$mergeFieldValue»"

                                    } else {
                                        // Otherwise a text merge field takes the placeholder's
                                        // slot. Its id and display name are the name with the
                                        // characters matched by the two ConvertUtil regexes
                                        // removed.
                                        val zwMergeField = ZWTextMergeField(mergeFieldValue)
                                        with(zwMergeField.style.mminfo as MMInfo){
                                            id = ConvertUtil.OTHER_THAN_PLAIN_TEXT_REGEX.replace(mergeFieldValue,"")
                                            display_name = ConvertUtil.OTHER_THAN_CLEAR_TEXT_REGEX.replace(mergeFieldValue,"")
                                        }

                                        paragraph.children[dummyFieldIndex] = zwMergeField
                                        fieldStack.pop()
                                        fieldStack.push(Pair(paragraph, zwMergeField))
                                    }
                                }
                                // A next-record instruction takes the placeholder's slot with the
                                // next-record merge field from ZWTextMergeField.
                                MSFieldsType.mergeNextRecord -> {
                                    val dummyFieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                                    val zwMergeField = ZWTextMergeField.getNextRecord()
                                    paragraph.children[dummyFieldIndex] = zwMergeField
                                    fieldStack.pop()
                                    fieldStack.push(Pair(paragraph, zwMergeField))
                                }
                                MSFieldsType.TOC -> {
                                    // The placeholder is removed from the paragraph and popped
                                    // before the check. For every TOC after the first in a
                                    // conversion, nothing is pushed in its place.
                                    paragraph.children.remove(fieldStack.last().second as ZWRun)
                                    fieldStack.pop()

                                    // Only the first TOC of the conversion gets a start marker,
                                    // guarded by the conversion-wide isTocCreated flag.
                                    if (!docxToZdocObj.isTocCreated) {
                                        val zwToc = ZWTocStart(0, 0, ZWTocStartStyle())
                                        val tocID = zwToc.style.id
                                        msTOCTOFIds.add(tocID)

                                        // The start marker is inserted at the paragraph's own
                                        // index, that is, directly before the paragraph. Its id is
                                        // recorded so the end branch can pair with it.
                                        val paragraphIndex = section.children.indexOf(paragraph)
                                        section.children.insertAt(index = paragraphIndex, element = zwToc)
                                        // A ZWTocRun is pushed only as a marker, so the "end"
                                        // branch recognises the contents field and inserts the end
                                        // marker.
                                        fieldStack.push(Pair(paragraph, ZWTocRun()))

                                        docxToZdocObj.isTocCreated = true
                                    }
                                }
                                // A file name instruction takes the placeholder's slot with an
                                // automatic file name field.
                                MSFieldsType.fileName -> {
                                    val dummyFieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                                    val fileNameField = ZWAutoFieldFileName()
                                    paragraph.children[dummyFieldIndex] = fileNameField
                                    fieldStack.pop()
                                    fieldStack.push(Pair(paragraph, fileNameField))
                                }

                                // NUMPAGES and SECTIONPAGES share one field type. Only the section
                                // variant sets the sectionPages flag to 1.
                                MSFieldsType.numPages,
                                MSFieldsType.sectionPages -> {
                                    val dummyFieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                                    val pageNoCountField = ZWAutoFieldPageNoCount()
                                    if(node.mSFieldType == MSFieldsType.sectionPages){
                                        pageNoCountField.style.sectionPages = 1
                                    }
                                    paragraph.children[dummyFieldIndex] = pageNoCountField
                                    fieldStack.pop()
                                    fieldStack.push(Pair(paragraph, pageNoCountField))
                                }

                                // A page number instruction takes the placeholder's slot with an
                                // automatic page number field.
                                MSFieldsType.page -> {
                                    val dummyFieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                                    val pageNoField = ZWAutoFieldPageNo()
                                    paragraph.children[dummyFieldIndex] = pageNoField
                                    fieldStack.pop()
                                    fieldStack.push(Pair(paragraph, pageNoField))
                                }

                                MSFieldsType.caption -> {
                                    try {
                                        val dummyFieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                                        // getFieldContent only checks that the instruction has
                                        // string content; the field itself is built from
                                        // node.getWords(). If no field is built, the placeholder stays
                                        // on top.
                                        getFieldContent(node)?.let {
                                            val field =
                                                CaptionsPropertyFiller().processCaptionsProps(node.getWords())
                                            field?.let {
                                                paragraph.children[dummyFieldIndex] = field
                                                fieldStack.pop()
                                                fieldStack.push(Pair(paragraph, field))
                                            }
                                        }
                                    }
                                    catch (e: Exception){
                                        // On an exception the stack entry is popped, but the
                                        // placeholder node stays in the paragraph.
                                        fieldStack.pop()
                                    }
                                }

                                // STYLEREF is built from the instruction words by
                                // CaptionsPropertyFiller, with no exception guard. A null result
                                // leaves the placeholder in place and on top.
                                MSFieldsType.STYLEREF -> {
                                    val dummyFieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                                    val field =  CaptionsPropertyFiller().processCaptionChapterProps(node.getWords())
                                    field?.let {
                                        paragraph.children[dummyFieldIndex] = field
                                        fieldStack.pop()
                                        fieldStack.push(Pair(paragraph, field))
                                    }
                                }

                                MSFieldsType.TOF -> {
                                    // The placeholder is removed first, and the table of figures
                                    // is then built from the instruction by
                                    // TableofFiguresPropertyFiller.
                                    paragraph.children.remove(fieldStack.last().second as ZWRun)
                                    val zwTof = TableofFiguresPropertyFiller(docxToZdocObj).processTableOfFigures(paragraph, section, headerFooterFileName, tcActions, node)

                                    // The figures block's id is recorded for its end marker, and
                                    // the block is inserted directly before the paragraph. It then
                                    // replaces the placeholder on the stack, so the "end" branch
                                    // matches it as ZWTofStart.
                                    val id = zwTof.style.id
                                    msTOCTOFIds.add(id)

                                    val paragraphIndex = section.children.indexOf(paragraph)
                                    section.children.insertAt(index = paragraphIndex, element = zwTof)
                                    fieldStack.pop()
                                    fieldStack.push(Pair(paragraph, zwTof))
                                }

                                // REF, NOTEREF and PAGEREF are all built by
                                // CrossReferencePropertyFiller from the instruction words. A null
                                // result keeps the placeholder, and an exception pops the entry
                                // while leaving the placeholder in the paragraph.
                                MSFieldsType.REF, MSFieldsType.NOTEREF, MSFieldsType.PAGEREF -> {
                                    try {
                                        val dummyFieldIndex = paragraph.children.indexOf(fieldStack.last().second)
                                        getFieldContent(node)?.let {
                                            val field = CrossReferencePropertyFiller().processCrossRefProps(node.getWords())
                                            field?.let {
                                                paragraph.children[dummyFieldIndex] = field
                                                fieldStack.pop()
                                                fieldStack.push(Pair(paragraph, field))
                                            }
                                        }
                                    }
                                    catch (e: Exception){
                                        fieldStack.pop()
                                    }
                                }
                                else -> {}
                            }
                            // process fields end here
                        }
                    }
                }
                else -> {}
            }
        }
        // Legacy picture children are converted one by one into rules, watermarks, shapes or
        // groups.
        msRun.msPict?.let pict@{ msPict ->
            msPict.msPictChildNode?.forEach { msPictChildNode ->
                when {
                    msPictChildNode is MSRect && msPictChildNode.hr == "t" -> {
                        // An empty paragraph found in its section gets the rule inserted before
                        // it. In every other case the rule is appended to the end of the
                        // section.
                        if (paragraph.children.isEmpty()) {
                            // The index is -1 when the paragraph is not a direct child of the
                            // section, and in that case the rule is appended instead.
                            val index = section.children.indexOf(paragraph)
                            if (index >= 0) {
                                section.children.insertAt(index, ZWHorizontalRule(0, 0, ZWHorizontalRuleStyle()))
                            } else {
                                section.createHorizontalRule()
                            }
                        } else {
                            section.createHorizontalRule()
                        }
                    }

                    msPictChildNode is MSShape -> {
                        // a shape without style stops processing of the remaining picture children
                        val style = msPictChildNode.style ?: return@pict
                        val styleMap = style.msStyleToMap()
                        // A shape counts as a watermark when its id contains "watermark" in any
                        // letter case. It is then treated as a text or image watermark according
                        // to its type string.
                        var isWatermark = msPictChildNode.id?.lowercase()?.contains("watermark") == true
                        val isTextWatermark = msPictChildNode.type == "#_x0000_t136" &&  isWatermark
                        val isImageWatermark = msPictChildNode.type == "#_x0000_t75" && isWatermark
                        if (isTextWatermark || isImageWatermark) {
                            ShapePropertyFiller(docxToZdocObj).applyShapeImage(paragraph, msPictChildNode, headerFooterFileName)
                        } else {
                            // Non-watermark shapes go through the fallback shape path, with all
                            // sibling picture children passed along and custom geometry set to
                            // false.
                            ShapePropertyFiller(docxToZdocObj).processFallBackShape(msPictChildNode, paragraph, headerFooterFileName, tcActions, false, msPict.msPictChildNode)
                        }
                    }
                    msPictChildNode is MSGroup -> {
                        // A group is passed as both the group to process and the last argument.
                        // The two null arguments are left for GroupShapePropertyFiller to handle.
                        GroupShapePropertyFiller(docxToZdocObj).processGroupShape(
                            msPictChildNode,
                            null,
                            null,
                            paragraph,
                            headerFooterFileName,
                            tcActions,
                            msPictChildNode
                        )
                    }

                    else -> {
                        ShapePropertyFiller(docxToZdocObj).processFallBackShape(msPictChildNode, paragraph, headerFooterFileName, tcActions, false, msPict.msPictChildNode)
                    }
                }
            }
        }

        // For alternate content, only the fallback part is turned into nodes. The choice drawing
        // is read only to decide whether fallback shapes have custom geometry.
        msRun.msAlternateContent?.let {altContent ->
            val shape: MSDrawingChild? = altContent.msChoice.msDrawing?.msDrawingChild
            val isTextBox = false
            var groupXFrame: MSXfrm? = null

            altContent.msChoice.msDrawing?.msDrawingChild?.msGraphic?.msGraphicData?.apply {
                msWgp?.let {
                    groupXFrame = it.msGrpSpPr?.msXfrm
                }
            }
            // Each fallback picture child is converted. Groups first receive transform data from
            // the alternate content through addXfrmToGroupShape, and all other children go through
            // the fallback shape path.
            altContent.msFallback?.let { msPictFallback ->
                msPictFallback.msPict?.let { msPict ->
                    msPict.msPictChildNode?.let { shapeChild ->
                        val isCustomShape = shape != null && isCustGeometryPresent(shape)
                        if (!isTextBox) {
                            shapeChild.forEach {
                                if (it is MSGroup) {
                                    addXfrmToGroupShape(altContent, it)
                                    GroupShapePropertyFiller(docxToZdocObj).processGroupShape(
                                        it,
                                        null,
                                        null,
                                        paragraph,
                                        headerFooterFileName,
                                        tcActions,
                                        it
                                    )
                                } else {
                                    ShapePropertyFiller(docxToZdocObj).processFallBackShape(it ,paragraph, headerFooterFileName, tcActions, isCustomShape, shapeChild,)
                                }
                            }
                        }
                    }
                }
                // A fallback drawing is handled like a run drawing, through ImagePropertyFiller.
                msPictFallback.msDrawing?.let {
                    ImagePropertyFiller(docxToZdocObj).applyImageStyle(it, paragraph, headerFooterFileName, tcActions)
                }
            }
        }
    }

    /**
     * Returns the instruction value only when it is a String, and null otherwise. Caption and
     * cross-reference handling use it as a gate before building their fields from the instruction
     * words.
     */
    private fun getFieldContent(msRunChildNode: MSInstrText): String? {
        return when(msRunChildNode.value){
            is String -> return  (msRunChildNode.value)
            else -> null
        }
    }
    /**
     * Applies each present run property onto a style and returns it cast to T. When no style is
     * passed, T of ZWDefaultTextStyle gets a fresh ZWDefaultTextStyle and any other T gets a
     * ZWTextStyle. An exception is logged, and the style is returned with every property applied
     * before the failure.
     */
    internal inline fun <reified T : ZWDefaultTextStyle> getRunProperty(msRunPr: MSRunProperty, zwDefaultTextStyle: ZWDefaultTextStyle = if (T::class.java == ZWDefaultTextStyle::class.java) ZWDefaultTextStyle() else ZWTextStyle()): T {
        try {
            msRunPr.msItalics?.let {
                zwDefaultTextStyle.setItalics(it.msValueCheck())
            }
            msRunPr.msBold?.let {
                zwDefaultTextStyle.setBold(it.msValueCheck())
            }
            msRunPr.msUnderline?.let {
                zwDefaultTextStyle.setUnderline(it.toZWUnderline())
            }

            msRunPr.msStrike?.let {
                zwDefaultTextStyle.setStrikethrough(it.msValueCheck())
            }
            // Only the first rFonts entry is read. An explicit ascii font wins over a theme font,
            // and a theme font is used only when the conversion has zwThemeFonts.
            msRunPr.msRFonts?.get(0)?.let {
                val msRfont = it

                var fontFamily: String? = null
                var fontFamilyWithWeight: String? = null
                if (msRfont.msASCII != null) {
                    fontFamily = msRfont.msASCII
                }
                else if (msRfont.msASCIITheme != null && docxToZdocObj.zwThemeFonts != null) {
                    val msThemes = docxToZdocObj.msTheme
                    // A theme name containing "major" picks the first of zwThemeFonts and the
                    // major Latin typeface. One containing "minor" picks the second and the minor
                    // Latin typeface. The typeface is later used to look up the font weight.
                    if (msRfont.msASCIITheme?.contains("major") == true) {
                        fontFamily = docxToZdocObj.zwThemeFonts!!.first
                        fontFamilyWithWeight = msThemes?.msThemeElement?.msFontScheme?.msMajorFont?.msLatin?.msTypeface
                    }
                    else if (msRfont.msASCIITheme?.contains("minor") == true) {
                        fontFamily = docxToZdocObj.zwThemeFonts!!.second
                        fontFamilyWithWeight = msThemes?.msThemeElement?.msFontScheme?.msMinorFont?.msLatin?.msTypeface
                    }
                }
                // A comma-separated name keeps everything after the first comma, so "A,B" becomes
                // "B" and "A,B,C" becomes "B,C".
                fontFamily = fontFamily?.let { if (it.contains(",")) it.substringAfter(",") else it }

                fontFamily?.let {
                    // The family is only set when getAlternativeFont returns a value.
                    val zwfontFamily = ConvertUtil.getAlternativeFont(it)
                    zwfontFamily?.let {
                        zwDefaultTextStyle.setFontFamily(zwfontFamily)
                    }
                }

                // With an explicit ascii font, fontFamilyWithWeight stays null. fw_i is set only
                // when getFontVarience returns a value.
                val fontVarience = ConvertUtil.getFontVarience(fontFamilyWithWeight)
                fontVarience?.let { zwDefaultTextStyle.fw_i = it }
            }

            // Only "subscript" and "superscript" change the style. Any other vertical alignment
            // value is ignored.
            msRunPr.msVertAlign?.let {
                it.msVal?.let { it1 ->
                    if (it1 == "subscript") zwDefaultTextStyle.setSubScript()
                    else if (it1 == "superscript") zwDefaultTextStyle.setSuperScript()
                }
            }

            msRunPr.msColor?.also {
                // The colour is resolved from its value together with theme colour, shade and tint
                // before conversion.
                zwDefaultTextStyle.setTextColor(MSColor(it.msVal, it.msThemeColor, it.msThemeShade, it.msThemeTint).toZWColor())
            }

            msRunPr.msSize?.let {
                val unit = (it.msVal?.let { it1 -> ConvertUtil.getUnit(it1) })
                // When getUnit returns an empty unit, the number is treated as half points and
                // multiplied by 0.5, so "24" gives 12.0. A null unit or any non-empty unit goes
                // through anyToPoints instead.
                val useUnitPath = (unit!=null && unit.isEmpty())
                if(useUnitPath) {
                    val msSize = it.msVal?.toDouble()
                    val zwSize = msSize?.let { size -> size * 0.5 }
                    zwSize?.let {
                        zwDefaultTextStyle.setTextSize(it.toFloat())
                    }
                } else {
                    it.msVal?.let {
                        zwDefaultTextStyle.setTextSize(ConvertUtil.anyToPoints(it))
                    }
                }

            }

            // Shading sets the background colour only when convertMSShadeToZWColor returns a
            // colour.
            msRunPr.msShd?.let {
                convertMSShadeToZWColor(it)?.also {
                    zwDefaultTextStyle.setBackgroundColor(it)
                }
            }
            // Highlight is applied after shading, so when both are present the highlight colour is
            // the background that stays.
            msRunPr.msHighlight?.let {
                it.msVal?.let {
                    zwDefaultTextStyle.setBackgroundColor(it.msHighlightColorToZWColor())
                }
            }

            msRunPr.msCaps?.let {
                zwDefaultTextStyle.setAllCaps(it.msValueCheck())
            }
            msRunPr.msSmallCaps?.let {
                zwDefaultTextStyle.setSmallCaps(it.msValueCheck())
            }
            // The spacing value is converted to points and stored with a "pt" suffix.
            msRunPr.msSpacing?.let {
                it.msVal?.let {
                    val it = ConvertUtil.anyToPoints(it)
                    zwDefaultTextStyle.setCharacterSpace("${it}pt")

                }
            }
            // The run's character style id is mapped through the import constants' CHARSTYLEIDs.
            // An id without a mapping sets no character style.
            msRunPr.msRStyle?.let {
                it.msVal?.let {
                    docxToZdocObj.getImportConstants().CHARSTYLEIDs[it]?.let { it1 ->
                        zwDefaultTextStyle.setCharStyle(it1)
                    }
                }
            }
            // Lang tag
            msRunPr.msLang?.let { lang ->
                lang.msVal?.let { msVal ->
                    docxToZdocObj.spellCheck = msVal
                }
            }

        }catch (e: Exception){
           // The error and the run property's string form are both logged, and the method still
           // returns the style as far as it got.
           docxToZdocObj.conversionLogger.printError("RUN: Exception while processing run property", e)
           docxToZdocObj.conversionLogger.printError(msRunPr.toString())
        }

        // This unchecked cast relies on the default style choice matching T, or on the caller
        // passing a style of type T.
        return zwDefaultTextStyle as T
    }
}

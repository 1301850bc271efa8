/*
 * Builds a ZWDocument node tree from a flat model, in which the content string and the styles list
 * share one index space, so a position's character and its style sit at the same index.
 * visitSections cuts the content into sections. visitContainer scans each range for paragraph-end,
 * table, rule/break and table-of-contents markers and creates child nodes whose offsets are
 * relative to their container. It recurses into table rows and cells and into table-of-contents
 * bodies. visitPara turns the styled positions inside one paragraph into text runs, tabs, fields,
 * tags and embedded objects. model must be assigned before any visit, and getDocApiInternal
 * exposes that same model, plus docInfo and userInfo, through a ZWDocApi.
 */
package com.zoho.writer

import com.zoho.writer.docTree.DocInfo
import com.zoho.writer.docTree.UserDetailBase
import com.zoho.writer.docTree.UserInfo
import com.zoho.writer.docTree.ZDocModel
import com.zoho.writer.docTree.nodes.ZWBreakContainer
import com.zoho.writer.docTree.nodes.ZWDocApi
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWEndNoteSectionStyle
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWFootNoteSectionStyle
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWTabStyle
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWTagEndStyle
import com.zoho.writer.docTree.nodes.ZWTagStyle
import com.zoho.writer.docTree.nodes.ZWTextBoxFieldStyle
import com.zoho.writer.docTree.nodes.ZWTextBoxSectionStyle
import com.zoho.writer.docTree.styles.ZWAutoDocSequenceFloatStyle
import com.zoho.writer.docTree.styles.ZWAutoDocSequenceInlineStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldDateStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldStyles
import com.zoho.writer.docTree.styles.ZWBarcodeStyle
import com.zoho.writer.docTree.styles.ZWBreakStyle
import com.zoho.writer.docTree.styles.ZWCellStyle
import com.zoho.writer.docTree.styles.ZWChartStyle
import com.zoho.writer.docTree.styles.ZWCommonFieldStyle
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWDropCapShapeData
import com.zoho.writer.docTree.styles.ZWDummyShapeStyle
import com.zoho.writer.docTree.styles.ZWFieldStyle
import com.zoho.writer.docTree.styles.ZWFieldStyleWithType
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWFillableFieldStyle
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWFooterSectionStyle
import com.zoho.writer.docTree.styles.ZWGroupShapeStyle
import com.zoho.writer.docTree.styles.ZWHeaderSectionStyle
import com.zoho.writer.docTree.styles.ZWHorizontalRuleStyle
import com.zoho.writer.docTree.styles.ZWImageFieldStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWMMBarcodeFieldStyle
import com.zoho.writer.docTree.styles.ZWMMImageFieldStyle
import com.zoho.writer.docTree.styles.ZWMMQRCodeFieldStyle
import com.zoho.writer.docTree.styles.ZWMMWidgetStyle
import com.zoho.writer.docTree.styles.ZWMergeFieldStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWQRCodeStyle
import com.zoho.writer.docTree.styles.ZWRowStyle
import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.docTree.styles.ZWSignerFieldImageCharStyle
import com.zoho.writer.docTree.styles.ZWSignerFieldStyle
import com.zoho.writer.docTree.styles.ZWStyle
import com.zoho.writer.docTree.styles.ZWTableStyle
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.ZWTocStartStyle
import com.zoho.writer.docTree.styles.ZWTofStartStyle
import com.zoho.writer.docTree.styles.ZWWidgetStyle
import com.zoho.writer.docTree.styles.chart.ZWMMChartStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.utils.CustomFontDetails
import com.zoho.writer.utils.DocUtil
import com.zoho.writer.utils.Utils

import kotlinx.serialization.json.Json
import com.zoho.writer.docTree.nodes.document
import com.zoho.writer.docTree.nodes.endIndex
import com.zoho.writer.docTree.nodes.formats
import com.zoho.writer.docTree.nodes.index

abstract class  ZDocParser {

    /**
     * Lenient parsing that ignores unknown keys lets JSON carrying extra or loosely formatted
     * fields decode without throwing.
     */
    protected val json : Json = Json { ignoreUnknownKeys = true; isLenient = true }
    /**
     * Both lateinit fields must be assigned before they are read, or Kotlin throws
     * UninitializedPropertyAccessException; every visit method reads model.
     */
    lateinit var model: ZDocModel
    lateinit var docApi: ZWDocApi

    /**
     * One document per parser: every create* call below builds into this instance, and zWDoc
     * returns it rather than a copy.
     */
    protected val document = ZWDocument()

    val zWDoc: ZWDocument
        get() = document

    /**
     * All three are read at call time by the API from getDocApiInternal, so values assigned later
     * are still seen; while null, the API falls back to "Untitled", an empty string or null.
     */
    var docInfo: DocInfo? = null
    var userDetails: ZWMap<String, UserDetailBase>? = null
    var userInfo: UserInfo? = null

    abstract suspend fun getAbsTree(): ZWDocument?

    abstract fun visitImage(para: ZWParagraph, index: Int, style: ZWImageStyle, shouldUpdateIndex: Boolean = true)

    /**
     * Subclass hook that visitPara calls for textbox, widget, barcode, chart and similar
     * image-type styles; runStart is relative to the paragraph start.
     */
    abstract fun visitFloatObj(para: ZWParagraph, runStart: Int, runStyle: ZWFloatObjStyle, shouldUpdateIndex: Boolean = true)

    /**
     * visitTable calls the table hook once before any row, and the cell hook for each cell before
     * that cell's contents are visited.
     */
    abstract fun processTableBgStyle(style: ZWTableStyle)
    abstract fun processCellBgStyle(style: ZWCellStyle)
    abstract fun processTextboxBgStyle(style: ZWTextBoxStyle)

    // Sections are delimited by '\u0003' in the content; the last one runs to the end of the content
    fun visitSections() {
        var lastIndex = 0
        // Position 0 holds the first section's own delimiter, so the search starts at 1. With no
        // delimiter after position 0, the one section runs to the end. Example: for content of length 8 with
        // delimiters at 0 and 4, sections cover 0..4 and 4..8.
        var index = model.content.indexOf('\u0003', 1)
        if (index < 0 && model.content.isNotEmpty()) index = model.content.length

        // Once the last delimiter is consumed, the tail up to content.length is visited as the
        // final section. After that, lastIndex equals the length, so the next search returns -1
        // and the loop stops. Empty content never enters the loop.
        while (index > -1) {
            visitSection(lastIndex, index)
            lastIndex = index
            index = model.content.indexOf('\u0003', lastIndex + 1)

            if (index < 0 && lastIndex < model.content.length)
                index = model.content.length

        }
    }

    /**
     * The runtime type of the style picks which document factory builds the section node; the node
     * spans only the section's delimiter position.
     */
    protected fun createSection(start:Int, end:Int, style:ZWStyle): ZWSection {
        val section: ZWSection = when (style) {
            is ZWContentSectionStyle -> document.createContentSection(start, end, style)
            is ZWHeaderSectionStyle -> document.createHeaderSection(start, end, style)
            is ZWFooterSectionStyle -> document.createFooterSection(start, end, style)
            is ZWTextBoxSectionStyle -> document.createTextBoxSection(start, end, style)
            is ZWEndNoteSectionStyle -> document.createEndNoteSection(start, end, style)
            is ZWFootNoteSectionStyle -> document.createFootNoteSection(start, end, style)
            else -> document.createContentSection(start, end, style as ZWContentSectionStyle)
        }
        // The node id is taken from the style's sid, so a section can be found again by its style.
        section.nodeId = section.style.sid
        return section
    }
    private fun visitSection(startIndex: Int, endIndex: Int) {
        // The section's style is stored at its delimiter. A null there fails this cast with an
        // exception. Example: visitSection(4, 8) builds a node at 4..5 and walks children over
        // 5..7.
        val sec = model.styles[startIndex] as ZWStyle
        val section = createSection(startIndex, startIndex+1, sec)
        visitContainer(section, startIndex, endIndex-1)
    }

    /**
     * Walks positions startIndex+1 through endIndex inclusive. Each child gets offsets relative to
     * startIndex, so a paragraph starting at 5 inside a section at 4 gets offset 1.
     */
    private fun visitContainer(container: ZWRoot, startIndex: Int, endIndex: Int) {
        var i = startIndex + 1

        while (i <= endIndex) {
            when (model.content[i]) {
                // paragraph end
                '\n' -> {
                    // A paragraph is only discovered when the scan reaches its '\n', so paragraph
                    // nodes are created in the order of their end markers.
                    val absParaStart = DocUtil.getParaStart(model.content, i)
                    val absParaEnd = i
                    val paraStart = absParaStart - startIndex
                    val paraEnd = absParaEnd - startIndex
                    // A paragraph's style is stored at its '\n' position, not at its first
                    // character.
                    val pStyle = model.styles[i] as ZWParaStyle


                    // The paragraph node itself is one position wide. Its children come from
                    // visitPara over the absolute range, whose end is exclusive, so the '\n' is
                    // not part of any run.
                    val para = container.createParagraph(paraStart, paraStart+1, pStyle)
                    visitPara(para, absParaStart, absParaEnd)
                }

                // table start
                '\u0010' -> {
                    val absTableStart = i
                    val absTableEnd = DocUtil.getTableEnd(model.content, i)
                    val tableStart = absTableStart - startIndex
                    val tableEnd = absTableEnd - startIndex
                    val tStyle = model.styles[i] as ZWTableStyle

                    // The table node covers its end marker too, hence tableEnd+1, and visitTable
                    // receives the matching absolute bound.
                    val table = container.createTable(tableStart, tableEnd+1, tStyle)
                    visitTable(table, absTableStart, absTableEnd+1)
                    // Jumping to the table end, followed by the i++ below, resumes the scan just
                    // past the table, so table contents are never rescanned as paragraphs of this
                    // container.
                    i = absTableEnd
                }

                // horizontal rule or break
                '\r' -> {
                    var runSty = model.styles[i]
                    val start = i - startIndex

                    // A rule is created in any container, but a break only in a ZWBreakContainer;
                    // any other style at '\r' produces no node.
                    if(runSty is ZWHorizontalRuleStyle){
                        container.createHorizontalRule(start,start + 1, runSty)
                    } else if (runSty is ZWBreakStyle && container is ZWBreakContainer) {
                        container.createBreak(start, start + 1, runSty)
                    }
                }
                // table of contents / table of figures
                '\uEEFE' -> {
                    val absTocEnd = DocUtil.getTocEnd(model.content, i)
                    val absTocStart = i
                    val tocStart = i - startIndex
                    // The table-of-contents node is two positions wide at its start. The start
                    // style decides between toc and tof, and a style of neither type fails the
                    // second cast.
                    val tocEnd = i - startIndex + 2

                    val newContainer: ZWRoot = if (model.styles[i] is ZWTocStartStyle) {
                        container.createToc(tocStart, tocEnd, model.styles[i] as ZWTocStartStyle)
                    } else {
                        container.createTof(tocStart, tocEnd, model.styles[i] as ZWTofStartStyle)
                    }
                    // The body is walked as its own container from absTocStart+1 to absTocEnd-1,
                    // with offsets relative to absTocStart.
                    visitContainer(newContainer, absTocStart, absTocEnd - 1)
                    i = absTocEnd
                    // continue skips the i++, so the character at absTocEnd is itself examined
                    // next, for example as a paragraph end, unlike the table case, which steps
                    // past its end.
                    continue
                }
            }

            i++
        }

    }

    /**
     * Rebuilds a paragraph's children in place: view props and children are cleared first, so runs
     * are not duplicated. The range comes from the paragraph's own index and endIndex, and false
     * is passed for shouldUpdateIndex.
     */
    protected fun updatePara(para: ZWParagraph){
        para.clearViewProps()
        para.children.clear()
        visitPara(para,para.index,para.endIndex,false)
    }

    protected fun updateParaStyles(para: ZWParagraph){
        var keyIndex = para.index
        val runSty = model.styles[keyIndex]
        // A null style also takes this branch, because the safe call yields null, which is not
        // equal to "paragraph". The paragraph style is then read one position before the paragraph
        // end found by DocUtil.getParaEnd.
        if (runSty?.type != "paragraph") {
            val nextParaEnd = DocUtil.getParaEnd(model.content, keyIndex)
            keyIndex = nextParaEnd - 1
        }

        val pStyle = model.styles[keyIndex]
        if (pStyle is ZWListParaStyle) {
            para.style = pStyle
        }else {
            // A style that is neither a list style nor a ZWParaStyle fails this cast with an
            // exception.
            para.style = pStyle as ZWParaStyle
        }
        para.updateParaProperties()

    }

    /**
     * Walks [paraStart, paraEnd) once. Each position with a style starts one child; the type
     * string, and then the runtime style class, decide which child. Child offsets are relative to
     * paraStart.
     */
    protected fun visitPara(para: ZWParagraph, paraStart: Int, paraEnd: Int, shouldUpdateIndex: Boolean = true) {
        var i = paraStart
        while (i < paraEnd) {
            val oldRunStyle1 = model.styles[i]
            // Positions without a style are continuation characters of an earlier run and are
            // skipped here.
            if (oldRunStyle1 == null) { i++; continue }
            val oldRunStyle = oldRunStyle1

            val start = i - paraStart
            var end: Int
            // Merge-field styles are also collected on the owning document, if there is one, in
            // addition to getting their field character below.
            if (oldRunStyle is ZWMergeFieldStyle) {
                para.document?.mergeFields?.add(oldRunStyle)
            }
            when (oldRunStyle.type) {
                "repeat_start", "repeat_end", "endnote", "footnote", "mergeField", "conditional_if_start",
                "conditional_if_end", "conditional_else_seperator", "link", "fillablefield", "signerfield",
                "placeholder", "comment", "autofield", "bookmark" -> {
                    // single field marker character
                    val txt: String = model.content[i].toString()
                    // Each of these types becomes a single one-character node holding the content
                    // character at i.
                    val field = ZWFieldCharacter(start, start + 1, oldRunStyle as ZWCommonFieldStyle, txt)
                    para.appendChild(field, shouldUpdateIndex)
                }

                "br" -> para.createLineBreak(start, start, shouldUpdateIndex = shouldUpdateIndex)

                "tag" -> {
                    // Tags carry text instead of positions: the text runs from the character after
                    // the marker up to, but not including, the first ZWTagEndStyle.
                    val tagStyle = oldRunStyle as ZWTagStyle
                    i++
                    var fEnd = i
                    var formatAtFEnd: ZWStyle?
                    do{
                        formatAtFEnd = model.styles[fEnd++]
                    } while (formatAtFEnd !is ZWTagEndStyle)
                    val txt =  model.content.substring(i, fEnd - 1)
                    para.createTag(txt, tagStyle, shouldUpdateIndex)
                    // Example: a tag marker at 10, text at 11..13 and the end style at 14 leave
                    // fEnd at 15. The text is positions 11..13 and the walk resumes at 15.
                    i = fEnd - 1
                    i++
                    continue
                }

                "chart" -> para.createChart(start, oldRunStyle as ZWMMChartStyle)

                "image" -> when (oldRunStyle) {
                    is ZWTextBoxStyle, is ZWSignerFieldImageCharStyle, is ZWTextBoxFieldStyle, is ZWMMImageFieldStyle, is ZWDummyShapeStyle, is ZWImageFieldStyle, is ZWChartStyle, is ZWWidgetStyle, is ZWBarcodeStyle, is ZWQRCodeStyle, is ZWMMWidgetStyle,is ZWMMBarcodeFieldStyle,is ZWMMQRCodeFieldStyle -> {
                        // The when branches are tried in order, and the first matching class wins;
                        // an image-type style that matches none of them produces no node.
                        visitFloatObj(para, start, oldRunStyle, shouldUpdateIndex)
                    }
                    is ZWShapeStyle -> {
                        // A shape whose data is drop-cap data becomes a drop-cap object; every
                        // other shape becomes a normal shape.
                        if ((oldRunStyle).shapeData is ZWDropCapShapeData) {
                            para.createDropShapeObj(start, oldRunStyle)
                        } else {
                            para.createShape(start, oldRunStyle, shouldUpdateIndex)
                        }
                    }
                    is ZWGroupShapeStyle  -> para.createGroupShape(start, oldRunStyle, shouldUpdateIndex)
                    is ZWImageStyle -> visitImage(para, start, oldRunStyle, shouldUpdateIndex)
                }

                else -> {
                    // a run extends up to the next position that carries a style
                    var fEnd = i
                    var formatAtFEnd: ZWStyle? = null
                    // The check runs after each step, so fEnd stops at the next styled position or
                    // at paraEnd, whichever comes first. Example: paraStart 20, paraEnd 26, styles
                    // only at 20 and 23 give runs 20..23 (end 3) and 23..26 (end 6).
                    do{
                        fEnd++
                        formatAtFEnd = model.styles[fEnd]
                    } while (formatAtFEnd == null &&  fEnd < paraEnd)
                    val txt =  model.content.substring(i, fEnd)

                    // end is exclusive and relative to the paragraph, matching start.
                    end = fEnd - paraStart

                    when (oldRunStyle) {
                        is ZWTextStyle -> {
                            if (oldRunStyle is ZWFieldTextStyle) {
                                val previousDash = model.content.lastIndexOf('\u000E', i)

                                val fStyle = model.styles[previousDash]

                                // The is check smart-casts this, so the DocTreeManager method can
                                // be called only when the parser really is one.
                                if (fStyle is ZWAutoFieldStyles && this is DocTreeManager)
                                    this.setAutoFieldViewProps(fStyle, para, oldRunStyle)
                            }

                            para.createText(start, end, txt, oldRunStyle, shouldUpdateIndex)
                        }
                        is ZWTabStyle -> {
                            para.createTab(start, end, oldRunStyle, shouldUpdateIndex)
                        }
                        else ->  {
                            // A styled position that is neither text nor tab still yields a text
                            // node, created without a style.
                            para.createText(start, end, txt, shouldUpdateIndex = shouldUpdateIndex)
                        }
                    }
                    // Together with the i++ this resumes at fEnd, the next styled position, so
                    // each character belongs to exactly one run.
                    i = fEnd - 1
                    i++
                    continue
                }
            }
            i++
        }
    }

    private fun createTextField(fStyle: ZWStyle, i: Int, para: ZWParagraph): Int {
        var duplicateIndex = i
        duplicateIndex++
        var fEnd =  duplicateIndex
        var formatAtFEnd: ZWStyle?
        do{
            formatAtFEnd = model.styles[fEnd++]
        } while (formatAtFEnd !is ZWFieldStyleWithType && formatAtFEnd !is ZWFieldStyle)
        val txt =  model.content.substring(duplicateIndex, fEnd - 1)
        when (fStyle) {
            is ZWSignerFieldStyle -> {
                para.createSignerField(txt, style = fStyle)
            }
            is ZWMergeFieldStyle -> {
                para.createMergeField(txt, style = fStyle)
            }
            is ZWFillableFieldStyle -> {
                para.createFillableField(txt, style = fStyle)
            }
            is ZWAutoDocSequenceInlineStyle -> {
                para.createAutoFieldSequenceNo(txt, style = fStyle)
            }
            is ZWAutoDocSequenceFloatStyle -> {
                para.createAutoFieldSequenceNo(txt, style = fStyle)
            }
        }

        duplicateIndex = fEnd
        return duplicateIndex
    }

    /**
     * Rows and cells are found by DocUtil searches: a row's style sits at its start marker, and
     * its first cell's style at the next position. Example: a table marker at 50 puts the first
     * row style at 51 and the first cell style at 52, and that cell gets offset 1 within the row.
     */
    private fun visitTable(table: ZWTable, absStart: Int, end: Int) {
        processTableBgStyle(table.style)
        var rowStart = absStart + 1
        var rowEnd = DocUtil.getRowEnd(model.content , rowStart + 1)
        var cellStart = rowStart + 1

        // Rows are taken only while a row end is found and it lies within the table bound; -1 from
        // the search ends the loop.
        while (rowEnd > -1 && rowEnd <= end) {

            val start = rowStart - absStart
            val tEnd = rowEnd - absStart

            val rStyle = model.styles[rowStart] as ZWRowStyle
            // Like paragraphs, rows and cells are one-position nodes at their start offset,
            // relative to the table and the row respectively.
            val row = table.createRow(start, start+1, rStyle)

            var cellEnd = DocUtil.getCellEnd(model.content , cellStart + 1)

            // Cells are taken while their end is found and does not pass the current row's end.
            while(cellEnd > -1 && cellEnd <= rowEnd) {

                val start1 = cellStart - rowStart
                val tEnd1 = cellEnd - rowStart
                val cStyle = model.styles[cellStart] as ZWCellStyle
                val cell = row.createCell(start1, start1+1, cStyle)

                processCellBgStyle(cell.style)

                // The cell body is walked from cellStart+1 through cellEnd inclusive, with offsets
                // relative to cellStart.
                visitContainer(cell, cellStart, cellEnd)

                // The next cell starts at this cell's end marker, so adjacent cells share that
                // position as boundary and style slot.
                cellStart = cellEnd
                cellEnd = DocUtil.getCellEnd(model.content , cellStart + 1)
            }

            // The next row likewise starts at this row's end, and its first cell starts at the
            // following position.
            rowStart = rowEnd
            cellStart = rowStart + 1
            rowEnd = DocUtil.getRowEnd(model.content, rowStart + 1)
        }
    }

    /**
     * Returns an adapter that reads the parser's live fields on every call, so it reflects later
     * edits to model, docInfo and userInfo; config is captured once.
     */
    fun getDocApiInternal(config: EditorModes): ZWDocApi {
        return object : ZWDocApi {
            override fun getNodeContent(start: Int, end: Int): String {
                return model.content.substring(start, end)
            }

            override fun getCharAt(index: Int): String? {
                // getOrNull gives null for an index outside the content, where substring would
                // throw.
                return model.content.getOrNull(index)?.toString()
            }

            override fun getRawFormatAt(index: Int): ZWStyle? {
                // Both the raw and the theme lookups return the stored style at index.
                return model.styles[index]
            }

            override fun getThemeStyleFormat(index: Int): ZWStyle? {
                return model.styles[index]
            }

            override fun setFormatAt(index: Int, style: ZWStyle) {
                // Writes straight into model.styles, so later visitPara or updateParaStyles calls
                // see the new style.
                model.styles[index] = style
            }

            override fun findPreviousIndexOf(char: String, index: Int): Int {
                // Only the content before index is passed on, so the search cannot see index or
                // anything after it.
                val str = model.content.substring(0, index)
                return Utils.findPreviousIndexOf(char, index, str)
            }

            override fun findNextIndexOf(char: String, index: Int): Int {
                return Utils.findNextIndexOf(char, index, this.getContent())
            }

            override fun getDocumentName(): String {
                return docInfo?.DOCUMENT_NAME ?: "Untitled"
            }

            override fun getDocumentVersion(): String {
                return docInfo?.DOCS_VERSION ?: ""
            }

            override fun getDocumentRevision(): String {
                return docInfo?.REVISION ?: ""
            }

            override fun getDocumentCreator(): String {
                return docInfo?.CREATOR ?: ""
            }

            override fun getDocumentId(): String {
                // A non-empty RID wins; an empty RID becomes null through ifEmpty and falls
                // through. Example: RID "" and DOCUMENT_ID "d1" give "d1"; with no docInfo the
                // result is "".
                return docInfo?.RID?.ifEmpty { null } ?: docInfo?.DOCUMENT_ID ?: ""
            }

            override fun isDocumentEditable(): Boolean {
                return config.isEditable
            }

            override fun isHeadlessPDF(): Boolean {
                return config.isHeadlessPDF
            }

            override fun isHeadlessHTML(): Boolean {
                return config.isHeadlessHTML
            }

            override fun isPublishToFill(): Boolean {
                return config.isPublishToFill
            }
            override fun isNonEditableView(): Boolean {
                return config.isNonEditableView
            }

            /**
             * Maps an auto-field class name to a document property; autodate with a date style is
             * formatted by ZWDate, and unrecognised names give an empty string.
             */
            override fun getAutoFieldValue(cls: String, format: ZWAutoFieldStyles): String {
                when (cls) {
                    "autodocversion" -> return this.getDocumentVersion()
                    "autodocname" -> return this.getDocumentName()
                    "autoauthor" -> return this.getDocumentCreator()
                    "autodate" -> {
                        return if (format is ZWAutoFieldDateStyle) {
                            println("ftype ${format.ftype}")
                            ZWDate.getDateString(format)
                        } else
                            "fixme date"
                    }
                }
                return ""
            }

            override fun getCustomFont(): Map<String, CustomFontDetails>? {
                return userInfo?.orgCustomFonts
            }

            override fun getTimeZone(): String? {
                return userInfo?.timezone
            }

            override fun getUserDetails(): ZWMap<String, UserDetailBase>? {
                // The label reads the parser's field from inside the anonymous object, which
                // declares its own getUserDetails.
                return this@ZDocParser.userDetails
            }

            override fun getFormatsBetween(start: Int, end: Int): ZWArrayList<ZWStyle?> {
                return model.getFormatsBetween(start, end)
            }

            override fun getContent(): String {
                return model.content
            }

            override fun getAllFormats(): ZWArrayList<ZWStyle?> {
                // Returns model.styles itself, so changes made through the result affect the
                // model.
                return model.styles
            }
        }
    }

    // Property and getter forms of the members above, as the callers name them.
    @JvmName("getDocInfo_") fun getDocInfo() = docInfo
    @JvmName("getModel_") fun getModel() = model
    @JvmName("getUserDetails_") fun getUserDetails() = userDetails
}

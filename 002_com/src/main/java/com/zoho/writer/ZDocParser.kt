package com.zoho.writer

import com.zoho.writer.docTree.ZDoc
import com.zoho.writer.docTree.nodes.ZWBreakContainer
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWEndNoteSectionStyle
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWFootNoteSectionStyle
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWRow
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWTabStyle
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWTagEndStyle
import com.zoho.writer.docTree.nodes.ZWTagStyle
import com.zoho.writer.docTree.nodes.ZWTextBoxFieldStyle
import com.zoho.writer.docTree.nodes.ZWTextBoxSectionStyle
import com.zoho.writer.docTree.styles.ZWAutoDocSequenceStyle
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
import com.zoho.writer.docTree.styles.ZWHeaderSectionStyle
import com.zoho.writer.docTree.styles.ZWHorizontalRuleStyle
import com.zoho.writer.docTree.styles.ZWImageFieldStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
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
import com.zoho.writer.docTree.styles.ZWWidgetStyle
import com.zoho.writer.utils.DocUtil

import kotlinx.serialization.json.Json

abstract class ZDocParser {

    /**
     * With ignoreUnknownKeys, decoding skips JSON keys that have no matching property instead of
     * throwing.
     */
    protected val json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * Must be assigned by the subclass before any visit method runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var doc: ZDoc
    /**
     * The single document that every section created by createSection is attached to; zWDoc
     * exposes the same instance.
     */
    protected val document = ZWDocument()

    val zWDoc: ZWDocument
        get() = document

    abstract suspend fun getAbsTree(): ZWDocument
    /**
     * Called by visitPara only for ZWImageStyle positions, with the index relative to the
     * paragraph start; visitPara then moves past that one character itself.
     */
    abstract suspend fun visitImage(para: ZWParagraph, index: Int, style: ZWImageStyle)

    /**
     * Called at the start of visitTable, before any row or cell is created.
     */
    abstract suspend fun processTableBgStyle(style: ZWTableStyle)
    /**
     * Called for each cell after it is created and before its contents are visited.
     */
    abstract suspend fun processCellBgStyle(style: ZWCellStyle)

    // Sections are delimited by '\u0003' in the document content.
    suspend fun visitSections() {
        var start = 0
        var end = doc.content.indexOf('\u0003', start + 1)
        while (end > -1) {
            visitSection(start, end)
            start = end
            end = doc.content.indexOf('\u0003', start + 1)
            // Once start has reached the content length, the loop stops because end stays
            // negative.
            if (end < 0 && start < doc.content.length) {
                end = doc.content.length
            }
        }
    }

    /**
     * Picks the section kind from the runtime type of the style. Any other style type is cast to
     * ZWContentSectionStyle, and that cast throws if the style is not one.
     */
    protected fun createSection(start: Int, end: Int, style: ZWStyle): ZWSection {
        val section = when (style) {
            is ZWContentSectionStyle -> document.createContentSection(start, end, style)
            is ZWHeaderSectionStyle -> document.createHeaderSection(start, end, style)
            is ZWFooterSectionStyle -> document.createFooterSection(start, end, style)
            is ZWTextBoxSectionStyle -> document.createTextBoxSection(start, end, style)
            is ZWEndNoteSectionStyle -> document.createEndNoteSection(start, end, style)
            is ZWFootNoteSectionStyle -> document.createFootNoteSection(start, end, style)
            else -> document.createContentSection(start, end, style as ZWContentSectionStyle)
        }
        // The section's node id is taken from its style's sid.
        section.nodeId = section.style.sid
        return section
    }

    private suspend fun visitSection(start: Int, end: Int) {
        // The style stored at the section's start position decides the section kind, and the !!
        // throws if that position has no style.
        val styleItem = doc.styles[start]!!
        val section = createSection(start, end, styleItem)
        visitContainer(section)
    }

    /**
     * Reads the container's index and endIndex as positions in doc.content and scans from just
     * after the start, inclusive of the end, without passing the content length. Children are
     * created with positions relative to containerStart. Characters other than the four markers
     * are skipped here and are handled through visitPara once their paragraph's '\n' is reached.
     */
    private suspend fun visitContainer(container: ZWRoot) {
        val containerStart = container.index
        val containerEnd = container.endIndex
        var index = containerStart + 1
        while (index <= containerEnd && index < doc.content.length) {
            val char = doc.content[index]
            when (char) {
                '\r' -> {
                    // A '\r' becomes a horizontal rule, or a break when the container supports
                    // breaks, and each one covers a single character. Any other style on '\r'
                    // produces no node.
                    val styleItem = doc.styles[index]
                    val indexWithoutOffset = index - containerStart
                    if (styleItem is ZWHorizontalRuleStyle) {
                        container.createHorizontalRule(
                            indexWithoutOffset,
                            indexWithoutOffset + 1,
                            styleItem
                        )
                    } else if (styleItem is ZWBreakStyle && container is ZWBreakContainer) {
                        container.createBreak(indexWithoutOffset, indexWithoutOffset + 1, styleItem)
                    }
                    index++
                }
                '\n' -> {
                    // The paragraph ends at this '\n', and DocUtil.getParaStart finds where it
                    // begins. Its range is end-exclusive, so the '\n' itself is included through
                    // paraEnd + 1.
                    val paraStart =
                        DocUtil.getParaStart(doc.content, index) - containerStart
                    val paraEnd = index - containerStart
                    // The cast throws if the style stored at a '\n' is not a paragraph style.
                    val styleItem = doc.styles[index] as ZWParaStyle
                    val para = container.createParagraph(
                        paraStart,
                        paraEnd + 1,
                        styleItem
                    )
                    visitPara(para)
                    index++
                }
                '\u0010' -> {
                    // The whole table is handed to visitTable. Scanning then resumes after
                    // tableEnd, so the table's inner paragraphs are not visited a second time at
                    // this level.
                    val tableEnd = DocUtil.getTableEnd(doc.content, index)
                    val tableStart = index - containerStart
                    val relativeTableEnd = tableEnd - containerStart
                    val styleItem = doc.styles[index] as ZWTableStyle
                    val table = container.createTable(
                        tableStart,
                        relativeTableEnd + 1,
                        styleItem
                    )
                    visitTable(table)
                    index = tableEnd + 1
                }
                '\uEEFE' -> {
                    // The TOC is created with tocEnd as an exclusive end (no + 1) and visited
                    // recursively. Scanning resumes at tocEnd itself, so the character there is
                    // examined again by this loop.
                    val tocEnd = DocUtil.getTocEnd(doc.content, index)
                    val styleItem =
                        doc.styles[index] as ZWTocStartStyle
                    val toc = container.createToc(
                        index - containerStart,
                        tocEnd - containerStart,
                        styleItem
                    )
                    visitContainer(toc)
                    index = tocEnd
                }
                else -> {
                    index++
                }
            }
        }
    }

    /**
     * Children are cleared first because visitPara only appends, and without the clear every run
     * would appear twice.
     */
    protected suspend fun updatePara(para: ZWParagraph) {
        para.children.clear()
        visitPara(para)
    }

    /**
     * Walks the paragraph's positions [index, endIndex). Positions with no style are skipped, and
     * each styled position starts a node chosen by style.type. The "br", "image" and field
     * branches consume one character, while tags and text runs consume several.
     */
    protected suspend fun visitPara(para: ZWParagraph) {
        val paraStart = para.index
        val paraEnd = para.endIndex
        var index = paraStart
        while (index < paraEnd) {
            val style = doc.styles[index]
            if (style == null) {
                index++
                continue
            }
            val indexWithoutOffset = index - paraStart
            when (style.type) {
                "br" -> {
                    // A line break is recorded with equal start and end.
                    para.createLineBreak(indexWithoutOffset, indexWithoutOffset)
                    index++
                }
                "tag" -> {
                    // Skips the start marker and scans forward until a ZWTagEndStyle is found,
                    // leaving tagEndStyle one past that end marker. With the tag at 10, text at
                    // 11–12 and the end marker at 13, text is content[11,13) and index moves on to
                    // 14.
                    val tagStyle = style as ZWTagStyle
                    index++
                    var tagEndStyle = index
                    while (doc.styles[tagEndStyle++] !is ZWTagEndStyle);
                    var text: String = doc.content.substring(index, tagEndStyle - 1)
                    para.createTag(text, tagStyle)
                    index = tagEndStyle - 1
                    index++
                }
                "image" -> {
                    if (style is ZWTextBoxStyle || style is ZWSignerFieldImageCharStyle || style is ZWTextBoxFieldStyle || style is ZWMMImageFieldStyle || style is ZWDummyShapeStyle ||
                        style is ZWImageFieldStyle || style is ZWChartStyle || style is ZWWidgetStyle || style is ZWBarcodeStyle || style is ZWQRCodeStyle ||
                        style is ZWMMWidgetStyle || style is ZWMMBarcodeFieldStyle || style is ZWMMQRCodeFieldStyle
                    ) {
                        // These styles all become floating objects, each covering one character.
                        val floatObj = para.createFloatObj(
                            indexWithoutOffset,
                            "image",
                            style as ZWFloatObjStyle
                        )
                        // For a wrapped float object, the style stored at floatObj.index in
                        // doc.styles is replaced by the float object's style, but only when that
                        // stored style has no fid.
                        if (floatObj.style.wrapType != null) {
                            if ((doc.styles[floatObj.index] as ZWFloatObjStyle).fid == null) {
                                doc.styles[floatObj.index] = floatObj.style
                            }
                        }
                        index++
                        continue
                    } else if (style is ZWShapeStyle) {
                        // Drop-cap shapes and other shapes go to separate factory methods.
                        if (style.shapeData is ZWDropCapShapeData) {
                            para.createDropShapeObj(indexWithoutOffset, style)
                            index++
                            continue
                        } else {
                            para.createShapeObj(indexWithoutOffset, style)
                            index++
                            continue
                        }
                    } else if (style is ZWImageStyle) {
                        visitImage(para, indexWithoutOffset, style)
                    }
                    // Reached only for a ZWImageStyle or an image style that matches none of the
                    // branches above, and in both cases only one character is consumed.
                    index++
                }
                "signerfield", "fillablefield", "autofield", "comment", "link", "mergeField" -> {
                    // Each of these field types becomes a one-character ZWFieldCharacter that
                    // keeps the actual character. The cast throws if the style is not a
                    // ZWCommonFieldStyle.
                    val charAt = doc.content[index].toString()
                    style as ZWCommonFieldStyle
                    val fieldChar = ZWFieldCharacter(indexWithoutOffset, indexWithoutOffset + 1 , style , charAt)
                    para.addRun(fieldChar)
                    index++
                }
                "bookmark", "endnote", "placeholder", "footnote" -> {
                    val charAt = doc.content[index].toString()
                    style as ZWCommonFieldStyle
                    val fieldChar = ZWFieldCharacter(indexWithoutOffset, indexWithoutOffset + 1 , style , charAt)
                    para.addRun(fieldChar)
                    index++
                }
                else -> {
                    // A run extends until the next position that carries its own style.
                    var end = index;
                    // The do-while always takes at least one character, even when the next
                    // position is styled. For a style at 5, the next style at 9 and paraEnd 12,
                    // the run is content[5,9).
                    do {
                        end++
                    } while (doc.styles[end] == null && end < paraEnd);
                    val text: String = doc.content.substring(index, end);
                    val effectiveEndIndex = end - paraStart;

                    if (style is ZWTextStyle) {
                        if (style is ZWFieldTextStyle) {
                            val fieldStart = doc.content.lastIndexOf('\u000E', index)
                            val fieldStyle = doc.styles[fieldStart]
                            if (fieldStyle is ZWAutoFieldStyles) {
                                (this as? ZDocToDocument)?.setAutoFieldViewProps(
                                    fieldStyle,
                                    para,
                                    style
                                )
                            }
                        }
                        para.createText(indexWithoutOffset, effectiveEndIndex, text, style)
                    } else if (style is ZWTabStyle) {
                        para.createTab(indexWithoutOffset , effectiveEndIndex, style)
                    }
                    else {
                        // A style that is neither text nor tab still produces a text node, but
                        // without that style.
                        para.createText(indexWithoutOffset , effectiveEndIndex, text)
                    }
                    index = end;
                }
            }
        }
    }

    /**
     * Scans from the character after idx until a ZWFieldStyle or ZWFieldStyleWithType marks the
     * field end. The characters between become the field text, and the field kind follows the type
     * of the start style. Any other start style creates nothing. The return value is one past the
     * end marker.
     */
    private fun createTextField(style: ZWStyle, idx: Int, para: ZWParagraph): Int {
        var index = idx;
        val fieldStyle: ZWStyle = style;
        var charEnd = index + 1;
        var endStyle: ZWStyle?;
        do {
            endStyle = doc.styles[charEnd++];
        } while (endStyle !is ZWFieldStyleWithType && endStyle !is ZWFieldStyle);
        var charEndIdx = charEnd - 1;

        var text = doc.content.substring(index + 1, charEndIdx);
        when (fieldStyle) {
            is ZWSignerFieldStyle -> {
                para.createSignerField(text, style = fieldStyle)
            }
            is ZWMergeFieldStyle -> {
                para.createMergeField(text, style = fieldStyle)
            }
            is ZWFillableFieldStyle -> {
                para.createFillableField(text, style = fieldStyle)
            }
            is ZWAutoDocSequenceStyle -> { para.createAutoFieldSequenceNo(text, style = fieldStyle)}
        }
        index = charEnd;
        return index;
    }

    private suspend fun visitTable(table: ZWTable) {
        // The table's background style is processed before any row or cell is built.
        processTableBgStyle(table.style)
        val start = table.index
        val end = table.endIndex
        // The first row begins right after the table marker, and its first cell one character
        // after that. Rows are positioned relative to the table start, and cells relative to their
        // row start.
        var rowStart: Int = start + 1
        var rowEnd: Int = DocUtil.getRowEnd(doc.content, rowStart + 1)
        var cellStart: Int = rowStart + 1
        while (rowEnd > -1 && rowEnd <= end) {
            var indexWithoutOffsetRowStart: Int = rowStart - start
            val indexWithoutOffsetRowEnd: Int = rowEnd - start
            val styleItem = doc.styles[rowStart] as ZWRowStyle
            val row: ZWRow = table.createRow(
                indexWithoutOffsetRowStart,
                indexWithoutOffsetRowEnd,
                styleItem
            )
            var cellEnd: Int = DocUtil.getCellEnd(doc.content, cellStart + 1)
            // Only cells whose end lies inside the current row are taken. Each cell's end marker
            // becomes the next cell's start.
            while (cellEnd > -1 && cellEnd <= rowEnd) {
                val indexWithoutOffsetCellStart = cellStart - rowStart
                val indexWithoutOffsetCellEnd = cellEnd - rowStart
                val cellStyle = doc.styles[cellStart] as ZWCellStyle
                val cell = row.createCell(
                    indexWithoutOffsetCellStart,
                    indexWithoutOffsetCellEnd,
                    cellStyle
                )
                val style = cell.style
                processCellBgStyle(style)
                // Cell contents go back through visitContainer, so paragraphs, nested tables and
                // TOCs inside cells are built the same way as at section level.
                visitContainer(cell)
                cellStart = cellEnd
                cellEnd = DocUtil.getCellEnd(doc.content, cellStart + 1)
            }
            // The row's end marker is the next row's start, and that row's first cell begins just
            // after it. The loop stops once getRowEnd returns -1 or a position past the table end.
            rowStart = rowEnd
            cellStart = rowStart + 1
            rowEnd = DocUtil.getRowEnd(doc.content, rowStart + 1)
        }
    }
}

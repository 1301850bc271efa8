/*
 * Converts the raw bytes of an XML document into a ZWDocument tree. validate() checks the decoded
 * text without parsing it: it rejects empty input, text with the wrong opening, and too much text
 * inside Text elements. getAbsTree() then parses the text into a FinalDraft object on first use.
 * It builds the document styles, an optional cover-page section with its own header and footer,
 * the main content section, and a default header and footer. processContent and processText turn
 * each source paragraph and text run into ZWParagraph and ZWText nodes, and every paragraph-style
 * call shares headingMap and the page-width string.
 */
package com.zoho.writer.conversion.fdxt.fdxt_import

import com.zoho.writer.conversion.DocumentImport
import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.conversion.fdxt.FdxtUtil
import com.zoho.writer.conversion.fdxt.constants.ConversionConstants
import com.zoho.writer.docTree.nodes.ZWAutoFieldDate
import com.zoho.writer.docTree.nodes.ZWAutoFieldPageNo
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.TCStyle
import com.zoho.writer.docTree.styles.TCType
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderType
import com.zoho.writer.docTree.styles.ZWTCStyle
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.Utils

import unnamed.DynamicLabel
import unnamed.FDXParser
import unnamed.FinalDraft
import unnamed.Footer
import unnamed.Header
import unnamed.Paragraph
import unnamed.ParagraphBase
import unnamed.Text

class FdxtToZdocConversion(private val fileBytes: ByteArray) : DocumentImport {

    /**
     * The decoded text is built when the object is constructed. The parsed tree and re-encoded
     * XML are built on first use, so validate() can check the raw text before parsing.
     */
    val xmlData: String = fileBytes.decodeToString()
    /**
     * Parsing happens on first access, normally inside getAbsTree(), so any parse failure surfaces
     * there rather than in validate().
     */
    val parsedData: FinalDraft by lazy { FDXParser.getXmlConfig().decodeFromString(FinalDraft.serializer(), xmlData) }
    /**
     * Reading this forces parsedData to be parsed first, then serializes the tree back to a
     * string.
     */
    val xml: String by lazy { FDXParser.getXmlConfig().encodeToString(FinalDraft.serializer(), parsedData) }

    /**
     * toMutableMap makes a per-instance copy, so changes made through it never reach
     * ConversionConstants.headingMap; it is passed to every heading and paragraph style call.
     */
    var headingMap: MutableMap<String, String> = ConversionConstants.headingMap.toMutableMap()

    /**
     * Looks up the alignment for a tab stop's type string; a type missing from this map produces
     * no tab stop.
     */
    private var alignmentMapString: Map<String, ZWAlignmentType> =
        ConversionConstants.alignmentMapString

    override suspend fun validate() {
        if (fileBytes.isEmpty()) {
            throw ConversionException(ConversionException.ErrorCode.EMPTY_FILE, "FDXT file is empty")
        }
        // Both checks run on trimmed text, so leading whitespace before the opening tag is
        // accepted.
        if (!xmlData.trim().startsWith("<?xml") && !xmlData.trim().startsWith("<FinalDraft")) {
            throw ConversionException(
                ConversionException.ErrorCode.INVALID_XML_FORMAT,
                "Invalid FDXT file format: Not a valid XML document"
            )
        }

        // Captures only Text elements that have no nested tags, and counts entities as their raw
        // characters: "<Text>Hi</Text><Text>there</Text>" gives "Hi there", length 8.
        val textNodeRegex = Regex("<Text[^>]*>([^<]*)</Text>")
        val textContent = textNodeRegex.findAll(xmlData)
            .map { it.groupValues[1] }
            .joinToString(" ")
            .trim()

        val maxChars = 1200000
        // The count includes the single spaces added between runs by joinToString.
        if (textContent.length > maxChars) {
            throw ConversionException(
                ConversionException.ErrorCode.MORE_THAN_MAX_CHAR,
                "Imported file exceeds max content length of 1 million characters"
            )
        }

    }

    override suspend fun getAbsTree(): ZWDocument {
        val zwDocument = ZWDocument()
        // Background colour and heading styles are set after the defaults, so the defaults do not
        // overwrite them.
        DefaultsFiller.fillFdxtDocDefaults(zwDocument.style)
        zwDocument.style.bgc = parsedData.pageLayout?.backgroundColor
        val stylePara = zwDocument.style.styles.para
        val elementSettings = parsedData.elementSettings
        StylesProcessor.processHeadingsStyles(
            stylePara,
            elementSettings,
            headingMap,
            parsedData.pageLayout?.pageSize?.width.toString()
        )
        StylesProcessor.fillStyleUIInfo(zwDocument.style)

        // clear contentsect
        zwDocument.contentSections.clear()

        parsedData.titlePage?.let { titlePage ->
            val contentSection: ZWContentSection =  zwDocument.createContentSection()
            StylesProcessor.processPageLayout(contentSection.style, parsedData.pageLayout)
            contentSection.style.content_type = "coverpage"
            val paras_title = processContent(contentSection, parsedData.titlePage!!.content.paragraphs, zwDocument)
            // Runs after processContent, so this value replaces whatever hd
            // applyParagraphProperties set on cover-page paragraphs.
            paras_title.forEach{para : ZWParagraph ->
                para.style.hd = 108
            }
            // The header and footer sections are created and linked by id even when the title page
            // has none; null paragraphs just leave them empty.
            processHeader(zwDocument, titlePage.headerAndFooter?.header, "header_1")
            contentSection.style.headerIds = mutableListOf("header_1")

            processFooter(zwDocument, titlePage.headerAndFooter?.footer, "footer_1")
            contentSection.style.footerIds = mutableListOf("footer_1")
        }

        val ctnSection = parsedData.content

        // Created after the cover page, so the main content follows it in section order.
        val content_sec = zwDocument.createContentSection()
        StylesProcessor.processPageLayout(content_sec.style, parsedData.pageLayout)
        processContent(content_sec, parsedData.content.paragraphs, zwDocument)
        
        processHeader(zwDocument, parsedData.headerAndFooter?.header, "default_header")
        processFooter(zwDocument, parsedData.headerAndFooter?.footer, "default_footer")

        ctnSection.paragraphs.forEach { para ->
            para.textElements?.forEach { text ->
                text.adornmentStyle?.let { }
            }
        }

        return zwDocument
    }

    /**
     * Always creates a header section, even when header is null.
     */
    fun processHeader(zwDocument: ZWDocument, header: Header?, id: String){
        val contentsection = zwDocument.createHeaderSection(ZWHeaderType.Default, id)
        processContent(contentsection, header?.paragraphs, zwDocument)
    }

    fun processFooter(zwDocument: ZWDocument, footer: Footer?, id: String){
        val contentsection = zwDocument.createFooterSection(ZWFooterType.Default, id)
        processContent(contentsection, footer?.paragraphs, zwDocument)
    }

    /**
     * Returns a one-element list; the timestamp goes through FdxtUtil.secondsToMilliseconds before
     * being stored.
     */
    fun processTrackChanges(timeStamp : Long, type : TCType, userId : String) : ZWArrayList<TCStyle>{
        val tcAction = ZWTCStyle(type, FdxtUtil.secondsToMilliseconds(timeStamp), userId)
        val tc = ZWArrayList<TCStyle>()
        tc.add(tcAction)
        return tc
    }

    /**
     * Returns the created paragraphs so a caller can adjust them afterwards, as the cover-page
     * code does with hd.
     */
    private fun processContent(contentSection: ZWSection, paras: List<Paragraph>?, zwDocument: ZWDocument) : ZWArrayList<ZWParagraph> {
        var paragraphs = ZWArrayList<ZWParagraph>()
        paras?.forEach { para ->
            val zwPara = contentSection.createParagraph()
            // Paragraph properties are applied before the runs so that zwPara.style.hd is already
            // set for the AllCaps lookup below.
            StylesProcessor.applyParagraphProperties(
                zwPara.style, para as ParagraphBase, headingMap, parsedData.pageLayout?.pageSize?.width.toString()
            )

            para.child.forEach { txt ->
                if (txt is Text) {
                    var content = txt.text

                    // fallback text transform
                    val paraStyleType = "h${zwPara.style.hd ?: 0}"
                    val paraStyles = zwDocument.style.styles.para.get(paraStyleType)
                    val textStyles = paraStyles?.textFormat

                    // An AllCaps heading style takes precedence; otherwise the run's own style
                    // string is searched for the substring "AllCaps".
                    if (textStyles?.fv == "AllCaps") {
                        content = content.uppercase()
                    } else {
                        txt.style?.let { if(it.contains("AllCaps")) content = content.uppercase() }
                    }

                    val contents =  content.split("\n")
                    
                    // "A\n\nB" splits into ["A","","B"], and the empty piece is skipped, giving
                    // text A, break, text B, break. A break also follows the last piece, and every
                    // piece shares the run's style and track changes.
                    if(contents.size > 1){
                        contents.forEach { para ->
                            if(para.length >=1){
                                val zwText = zwPara.createText()
                                processText(txt, para, zwText, zwDocument)
                                zwPara.createLineBreak()
                            }
                        }
                    } else {
                        // In this single-piece path, even empty content still creates a text node.
                        val zwText = zwPara.createText()
                        processText(txt, content, zwText, zwDocument)

                        }
                }
                else if (txt is DynamicLabel) {
                    // Label types other than these two are dropped without output.
                    when(txt.type) {
                        "Page #" -> {
                            val zwAutofieldPageNo = ZWAutoFieldPageNo()
                            zwPara.children.add(zwAutofieldPageNo)
                        }
                        "Date" -> {
                            val zwAutofieldDate = ZWAutoFieldDate()
                            // Every date field gets the same fixed format and timezone, regardless
                            // of the source, with isauto set to 0.
                            zwAutofieldDate.style.date_info.input.format = "DD MM YYYY"
                            zwAutofieldDate.style.date_info.output.format = "DD MM YYYY"
                            zwAutofieldDate.style.date_info.input.timezone = "Asia/Kolkata"
                            zwAutofieldDate.style.date_info.output.timezone = "Asia/Kolkata"
                            zwAutofieldDate.style.date_info.input.custom_format = ""
                            zwAutofieldDate.style.date_info.output.custom_format = ""
                            zwAutofieldDate.style.isauto = 0
                            zwPara.children.add(zwAutofieldDate)
                        }
                    }
                }
            }
            val tabstops = ZWArrayList<ZWTabPoints>()

            // Each stop gets a fresh random 10-character id, and its position becomes inches, so
            // 1.5 becomes "1.5in".
            para.tabstops?.tabstop?.forEach { tab ->
                alignmentMapString[tab.type]?.value?.let {
                    tabstops.add(
                        ZWTabPoints(
                            Utils.getRandomString(10),
                            "${tab.position}in",
                            it,
                            0
                        )
                    )
                }
            }

            // Assigned even when empty, so every paragraph ends up with a tab list.
            zwPara.style.tps = tabstops

            // If a markup id exists but its timestamp is null, tc is set to null. When both
            // deletion and addition ids exist, the addition block runs second and its value wins.
            if (para.deletionMarkupId != null){
                val tc = para.deletionMarkupTimestamp?.let { processTrackChanges(it, TCType.del,
                    zwDocument.getUserId("")) }
                zwPara.style.tc = tc
            }
            if (para.additionMarkupId != null){
                val tc = para.additionMarkupTimestamp?.let { processTrackChanges(it, TCType.ins,
                    zwDocument.getUserId("")) }
                zwPara.style.tc = tc
            }
            paragraphs.add(zwPara)
        }
        return paragraphs
    }

    fun processText(text : Text, content : String, zwText: ZWText, zwDocument: ZWDocument){
        StylesProcessor.processInlineTextStyles(zwText.style, text)
        zwText.text = content

        // Uses the same rules as for paragraphs: a null timestamp clears tc, and an addition
        // record replaces a deletion record.
        if(text.deletionMarkupId != null){
            val tc = text.deletionMarkupTimestamp?.let {
                processTrackChanges(it, TCType.del, zwDocument.getUserId(""))
            }
            zwText.style.tc = tc
        }
        if(text.additionMarkupId != null){
            val tc = text.additionMarkupTimestamp?.let {
                processTrackChanges(it, TCType.ins, zwDocument.getUserId(""))
            }
            zwText.style.tc = tc
        }
    }
}

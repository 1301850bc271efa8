/*
 * Turns a document tree into HTML text with kotlinx.html builders. getHtmlString writes the head,
 * then a body holding a header div, one content div per content section, a footer div, the
 * footnotes and endnotes, and finally style blocks. visitZWNode dispatches block nodes: plain
 * paragraphs go through visitZWPara and visitZWRuns, list paragraphs through setListProperties,
 * computeListNumbering and visitZWList, which batch consecutive items in listDataMap until
 * addToHtml writes an ol or ul. Rendering fills shared state as it goes: font records, list CSS
 * rules, internal style classes, auto field infos and the document's note lists. So the style
 * blocks and note sections can only be written after all content has been visited. Only the note
 * lists are cleared per call; the list and style state is not.
 */
package com.zoho.writer

import com.zoho.writer.docTree.nodes.customFont
import com.zoho.writer.docTree.nodes.userDetails
import com.zoho.writer.builder.ImageFetcher
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.styles.ZWAutoFieldStyles
import com.zoho.writer.ds.ZWMap
import com.zoho.writer.ds.zwMapOf
import com.zoho.writer.utils.FontFace
import kotlinx.html.HTMLTag
import kotlinx.html.HtmlBlockTag
import kotlinx.html.TagConsumer
import kotlinx.html.stream.appendHTML
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderType
import kotlinx.html.body
import kotlinx.html.classes
import kotlinx.html.div
import kotlinx.html.head
import kotlinx.html.id
import kotlinx.html.meta
import kotlinx.html.style
import kotlinx.html.title
import kotlinx.html.unsafe
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWHeaderSection
import com.zoho.writer.docTree.nodes.ZWRun
import com.zoho.writer.docTree.nodes.ZWTextBoxFieldStyle
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.docTree.styles.ZWTextBoxCommonStyle
import com.zoho.writer.docTree.styles.ZWTextBoxStyle
import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.utils.DocUtil
import kotlinx.html.h1
import kotlinx.html.h2
import kotlinx.html.h3
import kotlinx.html.h4
import kotlinx.html.h5
import kotlinx.html.h6
import kotlinx.html.p
import com.zoho.writer.docTree.nodes.Image
import com.zoho.writer.docTree.nodes.ZWEndFootNoteStyle
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWGroupShape
import com.zoho.writer.docTree.nodes.ZWLineBreak
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWTab
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWBarcodeStyle
import com.zoho.writer.docTree.styles.ZWBookmarkStyle
import com.zoho.writer.docTree.styles.ZWChartStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWFieldStyleWithType
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWGroupShapeStyle
import com.zoho.writer.docTree.styles.ZWImageFieldStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWLinkTextStyle
import com.zoho.writer.docTree.styles.ZWMMBarcodeFieldStyle
import com.zoho.writer.docTree.styles.ZWMMImageFieldStyle
import com.zoho.writer.docTree.styles.ZWMergeFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWQRCodeStyle
import com.zoho.writer.docTree.styles.ZWShapeDataContainer
import com.zoho.writer.docTree.styles.ZWShapeStyle
import com.zoho.writer.docTree.styles.ZWSignerFieldImageCharStyle
import com.zoho.writer.docTree.styles.ZWSignerFieldInlineStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.ZWWidgetStyle
import com.zoho.writer.tc.TcUtil
import com.zoho.writer.utils.TcViewUtil
import com.zoho.writer.utils.WidgetUtil
import com.zoho.writer.utils.ZWComputedTextStyle
import kotlinx.html.a
import kotlinx.html.br
import kotlinx.html.img
import kotlinx.html.span
import kotlinx.html.visit
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme
import com.zoho.writer.ds.zwArrayListOf
import kotlinx.html.col
import kotlinx.html.colGroup
import kotlinx.html.table
import kotlinx.html.tbody
import kotlinx.html.td
import kotlinx.html.tr
import kotlinx.html.li
import kotlinx.html.ol
import kotlinx.html.ul
import com.zoho.writer.docTree.styles.ListType
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.KUtil
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWSVGListData
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWListImageData
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevel
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle
import com.zoho.writer.utils.ListUtils
import com.zoho.writer.docTree.nodes.ZWBreak
import com.zoho.writer.docTree.nodes.ZWHorizontalRule
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.nodes.ZWTof
import com.zoho.writer.docTree.styles.ZWDirection
import com.zoho.writer.docTree.styles.ZWNoteFormat
import com.zoho.writer.docTree.styles.ZWNoteProps
import com.zoho.writer.utils.NumberConversion
import kotlinx.html.hr
import kotlinx.html.sup
import com.zoho.writer.docTree.styles.ZWCommonImageStyle
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import kotlin.jvm.JvmOverloads
import kotlinx.html.FlowOrPhrasingContent
import kotlinx.html.HtmlTagMarker
import com.zoho.writer.docTree.styles.ZWStyle
import kotlin.Triple
import kotlinx.html.SPAN
import kotlinx.html.HtmlBlockInlineTag
import kotlinx.html.iframe
import com.zoho.writer.docTree.nodes.computedFormat
import com.zoho.writer.docTree.nodes.formats
import com.zoho.writer.docTree.nodes.index
import com.zoho.writer.docTree.nodes.id

/**
 * The mode string picks the styling path: "none" drops most styling, "styleSheet" turns inline
 * style strings into generated classes through getElementStyle, "inlineEmail" writes list markers
 * as inline elements instead of CSS ::before rules, and any other value, "inline" by default,
 * writes inline styles. With imageAsBase64 and an imageFetcher, getTransformedSrc embeds image
 * bytes as data URIs. A non-blank fontCdnPath turns on the webfont style block.
 */
open class HtmlDocument @JvmOverloads constructor(var document: ZWDocument, val mode: String = "inline", private val imageAsBase64: Boolean = false, private val imageFetcher: ImageFetcher? = null, private val fontCdnPath: String? = null) {
    /**
     * List paragraphs waiting to be written as one ol or ul, in visit order, each mapped to its
     * level key, type number, abstract id and level counters as strings. visitZWList replaces it
     * with an empty LinkedHashMap after every flush, so insertion order is kept for the next
     * batch.
     */
    private var listDataMap: MutableMap<ZWParagraph, MutableMap<String, String>> = mutableMapOf()
    /**
     * Overwritten on every visitZWList call with the level counters of the paragraph just visited.
     */
    private var levelStartValue: MutableMap<String, Int> = mutableMapOf()
    /**
     * Keys of list CSS rules already written. Set.add returns false for a key seen before, so each
     * li id or ul key gets its rule only once.
     */
    private val listStylesSet: MutableSet<String> = mutableSetOf()
    /**
     * List CSS collected by addOLBodyStyles and addULBodyStyles, written as one raw style element
     * at the end of the body when non-empty.
     */
    private val listStylesBuilder: StringBuilder = StringBuilder()
    /**
     * Filled when a ZWAutoFieldStyles field character is visited, keyed by its style id.
     * createSpan looks field text up here by fieldinfo, so the field character has to be visited
     * before the text that uses it.
     */
    private val autoFieldsInfo: MutableMap<String, ZWAutoFieldStyles> = mutableMapOf()
    /**
     * Spacing reset used as the whole paragraph style in "none" mode; headings keep it, while
     * plain paragraphs replace it with zeroSpacePTag.
     */
    private val zeroSpaceHTag = "margin-left: 0px; margin-top: 0px; padding-top: 0px; margin-bottom: 0px; border-bottom: 0px; padding-bottom: 0px;"
    private val zeroSpacePTag = "margin: 0px; border-top: 0px; padding-top: 0px; border-bottom: 0px; padding-bottom: 0px;"
    /**
     * Fonts met while building styles, shared with HtmlUtil.getTextStyle and
     * HtmlUtil.addToAllFontsList. Each triple's three parts are handed in order to getFontFaceCss
     * or getCustomFontCss when the webfont block is built.
     */
    private var fontDataList: MutableMap<String, Triple<String, Int, Boolean>> = mutableMapOf()
    /**
     * Holds the custom font details set in init and is passed to every text style computation and
     * to getCustomFontCss.
     */
    private val fontFace: FontFace = FontFace()
    /**
     * List id to a map of section nodeId to section, filled by updateListCollection.
     * getAllSectionWithListId reads it to find earlier sections that continue the same list.
     */
    private val listCollection = zwMapOf<Int, ZWMap<String,ZWSection>>()
    /**
     * In "styleSheet" mode maps a complete style string to its generated class name, so identical
     * strings share one class; constructInternalCss turns it into CSS.
     */
    var internalStyles: MutableMap<String, String> = mutableMapOf()
    /**
     * Number for the next generated class; it only grows when getElementStyle meets a style string
     * not yet in internalStyles.
     */
    var styleCounter = 1

    /**
     * Handed to HtmlUtil.getListItemStyle for every li; may stay null.
     */
    var fontManager: FontManager? = null

    /**
     * Runs before any rendering: custom font details go to fontFace first, and the fetcher is
     * handed every image key of the document so it can prefetch them.
     */
    init {
        document.docApi?.customFont?.let { fontFace.setCustomFontDetails(it) }
        imageFetcher?.preFetch(document.imageData.keys.toTypedArray())
        if (!fontCdnPath.isNullOrBlank()) {
            // Set through FontFace itself, not through the fontFace field.
            FontFace.setFontCdnPath(fontCdnPath)
        }
    }

    /**
     * Renders a fragment for the given nodes, followed by any endnotes they reference. Unlike
     * getHtmlString it writes no head, no footnotes and no style blocks, and it does not clear the
     * note lists, so note numbering continues from earlier calls.
     */
    fun getHtml(nodes: List<ZWLeafNode>): String {
        val buffer = StringBuilder()
        buffer.appendHTML().visitZWNodes(nodes)
        return buffer.toString()
    }

    /**
     * Extension on the consumer so it can run directly on the result of appendHTML.
     */
    fun TagConsumer<*>.visitZWNodes(nodes: List<ZWLeafNode>) {
        // A bare div block tag bound to this consumer; its content is emitted on construction
        object : HTMLTag("div", this@visitZWNodes, emptyMap(), inlineTag = false, emptyTag = false), HtmlBlockTag {
            /**
             * Nodes are visited before the endnotes, because the endnote list is filled by the
             * references met in those nodes.
             */
            init {
                visitZWNode(nodes, document)
                visitZWEndNotes(document)
            }
        }
    }

    /**
     * Builds the complete HTML of the document: the head with meta and title, the body with its
     * header, content and footer sections, the footnotes and endnotes, and the style blocks.
     */
    public fun getHtmlString(prettyPrint: Boolean = true, xhtmlCompatible: Boolean = false): String {
        // calculateNoteNumber counts entries already in these maps, so clearing them first makes
        // numbering start fresh on each call.
        document.endNoteList.clear()
        document.footNoteList.clear()
        val builder = StringBuilder()
        builder.apply {
            // The html element is written by hand because head and body come from two separate
            // appendHTML calls; the closing tag is appended at the end.
            append(
                if (xhtmlCompatible) "<html xmlns=\"http://www.w3.org/1999/xhtml\">" else "<html>",
            )
                .append('\n')
            // Defaults, changed in the body block below before the header and footer are looked
            // up.
            var headerType: Int = ZWHeaderType.Default.value
            var footerType: Int = ZWFooterType.Default.value


            appendHTML(
                prettyPrint = prettyPrint,
                xhtmlCompatible = xhtmlCompatible,
            ).head {
                meta {
                    content = "text/html"
                    httpEquiv = "Content-Type"
                    charset = "utf-8"
                }
                // A title element is written only when the document API gives a name.
                document.docApi?.getDocumentName()?.let { title { +it } }
            }
            appendHTML(
                prettyPrint = prettyPrint,
                xhtmlCompatible = xhtmlCompatible,
            ).body {
                // The same body style is computed twice: once with the extra true argument for the
                // data-layout attribute, once in its default form for the style attribute.
                attributes["data-layout"] = HtmlUtil.getBodyStyle(document, true, mode)
                style = HtmlUtil.getBodyStyle(document, mode = mode)

                // When the first section has its own first-page header and footer (hfType 1 or 3),
                // the first-page header and footer are used.
                var firstPageSection: ZWContentSection? = document.contentSections.first
                // Only the first content section is checked; later sections never change the
                // header and footer choice.
                firstPageSection?.let { contentSection ->
                    if (contentSection.hfType == 1 || contentSection.hfType == 3) {
                        headerType = ZWHeaderType.first.value
                        footerType = ZWFooterType.first.value
                    }
                }

                //Generating Header HTML
                div {
                    classes = setOf("zw-header")
                    style = "-aw-headerfooter-type: header-primary;"
                    // The header div is always written; its contents only when a header section of
                    // that type exists and passes isValidHeaderFooter.
                    document.getHeaderSection(headerType)?.let { headerEntity ->
                        if(HtmlUtil.isValidHeaderFooter(document, headerEntity)) {
                            visitZWNode(
                                tag = this,
                                children = headerEntity.children,
                                document = document
                            )
                        }
                    }
                }

                //Generating Content HTML
                document.contentSections.forEach {
                    // One zw-contentpane div per content section, in section order.
                    div {
                        classes = setOf("zw-contentpane")
                        visitZWNode(
                            tag = this,
                            children = it.children,
                            document = document
                        )
                    }
                }

                //Generating FooterHTML
                div {
                    classes = setOf("zw-footer")
                    style = "-aw-headerfooter-type: footer-primary;"
                    // Same rule as the header: the div is always present, its content only for a
                    // valid footer section.
                    document.getFooterSection(footerType)?.let { footerEntity ->
                        if(HtmlUtil.isValidHeaderFooter(document, footerEntity)) {
                            visitZWNode(
                                tag = this,
                                children = footerEntity.children,
                                document = document
                            )
                        }
                    }
                }

                // Note bodies come after all content and the footer, since their lists are built
                // from the reference anchors written while visiting the runs.
                visitZWFootNotes(document)
                visitZWEndNotes(document)

                // Written only when a CDN path was given and fonts were recorded during the
                // traversal above.
                if (!fontCdnPath.isNullOrBlank() && fontDataList.isNotEmpty()) {
                    style {
                        id = "webfonts-style"
                        unsafe {
                            raw(" ${constructWebFontClasses(fontDataList)} ")
                        }
                    }
                }

                // List marker rules gathered by addOLBodyStyles and addULBodyStyles, written raw.
                if(listStylesBuilder.isNotEmpty()) {
                    style {
                        unsafe {
                            raw(listStylesBuilder.toString())
                        }
                    }
                }

                // Only "styleSheet" mode fills internalStyles; in this class constructInternalCss
                // returns an empty string, so the block holds only spaces unless a subclass
                // overrides it.
                if (internalStyles.isNotEmpty()) {
                    style {
                        id = "internalCss"
                        unsafe {
                            raw(" ${constructInternalCss(internalStyles)} ")
                        }
                    }
                }
            }
            // Matches the opening tag appended by hand above.
            append("</html>").append('\n')
        }
        return builder.toString()
    }

    /**
     * Writes a text box anchored in a paragraph as three nested divs: an outer positioning div
     * carrying the node id and the section id, a content div with the box style, and an alignment
     * div holding the box's own nodes. Nothing is written when the style is not a
     * ZWTextBoxCommonStyle or the section cannot be found.
     */
    private fun createTextBoxElement(tag: HtmlBlockTag, textBox: ZWFloatObj, document: ZWDocument) {
        val txBxStyle = textBox.style

        if (txBxStyle is ZWTextBoxCommonStyle) {
            val sectionId = txBxStyle.id
            val txtBx = document.getSection(sectionId)
            // The text box content lives in its own section, looked up by the style id.
            if (txtBx != null) {
                tag.div {
                    classes = setOf("zw-textbox-div")
                    style = "z-index: 5;"
                    (attributes as MutableMap<String, String>).set("node-id", textBox.nodeId)
                    id = txBxStyle.id
                    // The content div gets the box style; watermark boxes get extra absolute
                    // positioning below.
                    div {
                        val txBxContentDiv = this
                        classes = setOf("zw-textbox-content")
                        style = HtmlUtil.getTextBoxStyle(txBxStyle, document.style.theme)
                        var prnt = textBox.parent
                        if (prnt != null) {
                            // Watermark text boxes in a header section are laid over the page content
                            if (prnt.section is ZWHeaderSection && txBxStyle.wm_info != null) {
                                txBxContentDiv.style += "position: absolute; transform: rotate(0deg); top: 0; opacity: 0.8;"
                            }
                        }

                        // Contents go through visitZWNode, so a text box can hold paragraphs,
                        // lists and tables like the body.
                        div {
                            val txBxAlignDiv = this
                            classes = setOf("zw-textbox-align")
                            style = HtmlUtil.getTextBoxAlignStyle(txBxStyle)
                            visitZWNode(txBxAlignDiv, txtBx.children, document)
                        }
                    }
                }
            }
        }
    }

    /**
     * Picks h1 to h6 from the paragraph's hd value and p for any other value, including null. The
     * optional block runs inside the element before the runs, which is how note bodies get their
     * back-link ahead of the text.
     */
    private fun visitZWPara(tag: HtmlBlockTag, paragraph: ZWParagraph, document: ZWDocument, isToc: Boolean = false, block: (HtmlBlockTag.() -> Unit)? = null) {
        var pStyle: String
        // In "none" mode the paragraph style is not computed and anchored text boxes are not
        // written at all.
        if (mode == "none") {
            pStyle = zeroSpaceHTag
        } else {
            pStyle = HtmlUtil.toInlineStyle(HtmlUtil.getParagraphStyle(paragraph, document.style, mode))

            // Text boxes anchored in this paragraph are emitted into the parent tag before the
            // paragraph element, as siblings rather than children.
            for (currZwRun in paragraph.children) {
                // Only floating objects whose style is a text box style are written here; other
                // float objects are handled by visitZWRuns.
                if (currZwRun is ZWFloatObj && (currZwRun.style is ZWTextBoxStyle || currZwRun.style is ZWTextBoxFieldStyle)) {
                    this.createTextBoxElement(tag, currZwRun, document)
                }
            }
        }

        val hd = paragraph.style.hd
        when {
            (hd != null && hd == 1) -> tag.h1 {
                // Headings always take pStyle as an inline style, without getElementStyle, so they
                // stay inline even in "styleSheet" mode.
                style = pStyle
                block?.invoke(this)
                visitZWRuns(paragraph, document, isToc)
            }
            (hd != null && hd == 2) -> tag.h2 {
                style = pStyle
                block?.invoke(this)
                visitZWRuns(paragraph, document, isToc)
            }
            (hd != null && hd == 3) -> tag.h3 {
                style = pStyle
                block?.invoke(this)
                visitZWRuns(paragraph, document, isToc)
            }
            (hd != null && hd == 4) -> tag.h4 {
                style = pStyle
                block?.invoke(this)
                visitZWRuns(paragraph, document, isToc)
            }
            (hd != null && hd == 5) -> tag.h5 {
                style = pStyle
                block?.invoke(this)
                visitZWRuns(paragraph, document, isToc)
            }
            (hd != null && hd == 6) -> tag.h6 {
                style = pStyle
                block?.invoke(this)
                visitZWRuns(paragraph, document, isToc)
            }
            else -> tag.p {
                // "none" mode swaps in the paragraph spacing reset instead of the heading one.
                if (mode == "none") {
                    style = zeroSpacePTag
                } else {
                    // In "styleSheet" mode only the class is set; in other modes only the inline
                    // style.
                    val styleType = getElementStyle(pStyle)
                    val inlineStyle = styleType.first
                    if (inlineStyle != null) {
                        style = inlineStyle
                    }

                    val classStyle = styleType.second
                    if (classStyle != null) {
                        classes = setOf(classStyle)
                    }

                    // Tab stops are serialized to JSON into data-tabPoints only when the list is
                    // non-empty.
                    val tps = paragraph.style.tps
                    if (tps != null && tps.isNotEmpty()) {
                        attributes["data-tabPoints"] = DocUtil.json.encodeToString(ZWArrayList.serializer(ZWTabPoints.serializer()), tps)
                    }
                }

                block?.invoke(this)
                visitZWRuns(paragraph, document, isToc)
            }
        }
    }
    /**
     * Writes each run of a paragraph into the current tag, choosing the element by run type.
     * hasElements records whether any visible run was written; field characters and unknown node
     * types do not set it, so a paragraph holding only those still gets a br.
     */
    private fun HtmlBlockTag.visitZWRuns(paragraph: ZWParagraph, document: ZWDocument, isToc: Boolean = false) {
        var hasElements = false
        // Code paragraphs are re-segmented into a new paragraph; when that copy has no children
        // the original is used.
        val newParaWithSegments = if (paragraph.isCode) {
            val newPara = HtmlUtil.getNewParaWithUpdatedSegments(paragraph)
            if (newPara.children.length > 0) newPara else paragraph
        } else paragraph

        newParaWithSegments.children.forEach { run ->
            val isTC = run.style.tc !== null
            // Only runs with tracked-change data can have a deletion overlay drawn on top of them.
            val tcHasDeletion = isTC && TcUtil.hasTCDeletion(run)
            val theme = document.style.theme
            when (run) {
                is ZWText -> { //text span elements from here
                    hasElements = true
                    var rStyle = run.style
                    var tcStyle = ""
                    // Heading paragraphs are detected here because getTextStyle takes the flag.
                    val isHeader = listOf(1, 2, 3, 4, 5, 6).contains(newParaWithSegments.style.hd)
                    // Tracked-change runs get a computed style in place of their own and a border
                    // string appended later; note references keep their own style.
                    if (isTC && rStyle !is ZWEndFootNoteStyle) {
                        rStyle = HtmlUtil.getTCStyles(run, rStyle) as ZWComputedTextStyle
                        val border = HtmlUtil.getTCSpanBorder(rStyle, theme)
                        tcStyle += border
                    }
                    // The link test reads run.style while the url is read from rStyle, which may
                    // be the tracked-change style.
                    if (run.style is ZWLinkTextStyle && run.style.url?.isNotEmpty() == true) {
                        val linkStyle = run.style as ZWLinkTextStyle
                        var url = rStyle.url ?: ""
                        a {
                            if(mode != "none"){
                                // TOC and tracked-change links are coloured from the run colour,
                                // black by default. lnktype 2 becomes an in-page "#" anchor
                                // without underline; other types open in a new tab with the
                                // underline in the text colour.
                                if (isToc || isTC) {
                                    val fgc = rStyle.fgc ?: "rgb(0,0,0)"
                                    style = "color: $fgc;"

                                    if (linkStyle.lnktype == 2) {
                                        url = "#$url"
                                        style += " text-decoration: none;"
                                    } else {
                                        style += " text-decoration-color: $fgc;"
                                        target = "_blank"
                                    }
                                } else {
                                    // Plain links: lnktype 2 becomes a "#" anchor, lnktype 1 opens
                                    // in a new tab and gets blue when no colour is set. The blue
                                    // is written into rStyle, so it only reaches the span when its
                                    // style is built from rStyle.
                                    rStyle.td?.let { style = " text-decoration: $it;" }
                                    if (linkStyle.lnktype == 2) {
                                        url = "#$url"
                                    } else if (linkStyle.lnktype == 1) {
                                        target = "_blank"
                                        val fgc = rStyle.fgc ?: "rgb(0,0,255)"
                                        rStyle.fgc = fgc
                                    }
                                }
                            }else{
                                // "none" mode links are plain black text without underline.
                                style = "color: rgb(0,0,0); text-decoration: none;"
                                if (linkStyle.lnktype == 2) {
                                    url = "#$url"
                                }
                            }
                            // isScriptUrl turns javascript: and vbscript: targets into "#".
                            href = if (isScriptUrl(url)) "#" else url
                            span {


                                if(mode != "none"){
                                    // In "inline" mode, runs attached to a section use their
                                    // computed format, falling back to rStyle; for tracked-change
                                    // runs the computed and tracked styles are merged.
                                    val runStyle =
                                        if (mode == "inline" && run.section != null) {
                                            val computedFormat = run.computedFormat as ZWTextStyle? ?: rStyle

                                            if (isTC) {
                                                HtmlUtil.mergeTextFormat(computedFormat as ZWDefaultTextStyle,rStyle as ZWDefaultTextStyle) ?: rStyle
                                            } else {
                                                computedFormat
                                            }
                                        } else {
                                            rStyle
                                        }
                                    // pre-wrap is appended so spaces and tabs in the text are kept
                                    // as typed.
                                    val styleVal =
                                        HtmlUtil.toInlineStyle(
                                            HtmlUtil.getTextStyle(
                                                runStyle,
                                                document.style.theme,
                                                fontDataList,
                                                fontFace,
                                                isHeader
                                            )
                                        ) + "white-space: pre-wrap;"

                                    val styleType = getElementStyle(styleVal)

                                    styleType.first?.let { style = it }
                                    styleType.second?.let { classes = setOf(it) }
                                }


                                +run.text
                            }
                        }
                    } else {
                        // Page number fields of a TOC produce no output; return@forEach skips only
                        // this run.
                        if (rStyle is ZWFieldTextStyle) {
                            val fieldStyle = rStyle
                            if (fieldStyle.cls.contains("autopno_toc")) {

                                //don't add autoFields in TOC
                                return@forEach
                            }

                        }
                        if (rStyle is ZWEndFootNoteStyle) {
                            // Handle endnotes and footnotes differently
                            if (rStyle.cls.contains("endnote")) {
                                // Endnote reference: the number is computed before the note is
                                // registered, so it counts the notes already seen plus the start
                                // value. Runs without a section produce nothing.
                                run.section?.let { section ->
                                    val secId = section.id
                                    val noteNumber =
                                        calculateNoteNumber(secId, document)
                                    a {
                                        href = "#ent_${rStyle.id}"
                                        id = "ent_ref_${rStyle.id}"
                                        style = "vertical-align: super;"
                                        // For tracked-change notes the tracked style is added and
                                        // vertical-align is repeated after it.
                                        if (isTC && mode != "none") {
                                            val tcStyles = HtmlUtil.getTCStyleForNote(run, theme)
                                            style += HtmlUtil.toInlineStyle(tcStyles) + "vertical-align: super;"
                                        } else if (mode == "none") {
                                            style += "color: rgb(0,0,0); text-decoration: none;"
                                        }
                                        +("[$noteNumber]")
                                    }

                                    // Registered under the reference's section id; the inner key
                                    // is the note's own section id, which visitZWEndNotes later
                                    // renders as the note body.
                                    if (document.endNoteList.containsKey(secId)) {
                                        document.endNoteList[secId]?.put(
                                            rStyle.id,
                                            noteNumber
                                        )
                                    } else {
                                        document.endNoteList[secId] =
                                            mutableMapOf(rStyle.id to noteNumber)
                                    }
                                }
                            } else if (rStyle.cls.contains("footnote")) {
                                // Same scheme as endnotes, using the footnote props and list and
                                // the fnt_ prefixes.
                                run.section?.let { section ->
                                    val secId = section.id

                                    val noteNumber =
                                        calculateNoteNumber(secId, document, footNote = true)
                                    a {
                                        href = "#fnt_${rStyle.id}"
                                        id = "fnt_ref_${rStyle.id}"
                                        style = "vertical-align: super;"

                                        if (isTC && mode != "none") {
                                            val tcStyles = HtmlUtil.getTCStyleForNote(run,theme)

                                            style += HtmlUtil.toInlineStyle(tcStyles)
                                        } else if (mode == "none") {
                                            style += "color: rgb(0,0,0); text-decoration: none;"
                                        }

                                        +("[$noteNumber]")
                                    }

                                    // Store footnote number for later reference
                                    if (document.footNoteList.containsKey(secId)) {
                                        document.footNoteList[secId]?.put(
                                            rStyle.id,
                                            noteNumber
                                        )
                                    } else {
                                        document.footNoteList[secId] =
                                            mutableMapOf(rStyle.id to noteNumber)
                                    }
                                }
                            } else {
                                // Handle other endnote styles
                                span {
                                    +run.text
                                }
                            }
                        } else{
                            // Reference fields become in-page links when HtmlUtil.getRefId finds a
                            // target; otherwise they are plain spans.
                            if(rStyle is ZWFieldTextStyle && rStyle.cls.contains("ref")){
                                val refId = HtmlUtil.getRefId(run)
                                if(refId != null){
                                    a {
                                        href = "#$refId"
                                        style = "text-decoration: none;"
                                        createSpan(this@visitZWRuns, run, newParaWithSegments, isTC, rStyle, theme, isHeader, tcStyle, document, isToc)
                                    }
                                } else {
                                    createSpan(this@visitZWRuns, run, newParaWithSegments, isTC, rStyle, theme, isHeader, tcStyle, document, isToc)
                                }
                            } else {
                                createSpan(this@visitZWRuns, run, newParaWithSegments, isTC, rStyle, theme, isHeader, tcStyle, document, isToc)
                            }
                        }
                    }
                }

                is ZWLineBreak -> {
                    hasElements = true
                    span {
                        br
                        // Check if next character is also a newline
                        val currentIndex = run.index
                        // The document offset is the run index plus the start of the paragraph's
                        // first child. Example: first child start 100, run index 5, so the
                        // character at 106 is read.
                        val firstChild = paragraph.children.getOrNull(0)
                        val globalOffset = firstChild?.start ?: 0
                        // When that next character is also a newline, a second br is written in
                        // the same span.
                        val nextChar = document.getCharAt(currentIndex + globalOffset + 1)

                        if (nextChar == "\n") {
                            br
                        }
                    }
                }

                is ZWTab -> {
                    hasElements = true
                    // Tabs are a single em space entity written unescaped; the span is styled from
                    // the computed format only outside "none" mode and when that format is a
                    // ZWComputedTextStyle.
                    span {
                        if(mode!= "none"){
                            val tabStyle = run.computedFormat as? ZWComputedTextStyle
                            if (tabStyle != null) {
                                style = HtmlUtil.toInlineStyle(
                                    HtmlUtil.getTextStyle(
                                        tabStyle,
                                        document.style.theme,
                                        fontDataList,
                                        fontFace
                                    )
                                )
                            }
                        }
                        unsafe {
                            +"&emsp;"
                        }
                    }
                }

                is Image -> {
                    hasElements = true
                    // Add image to resource list

                    document.images.add(run)

                    // Images are registered on document.images in every mode before the span is
                    // built.
                    span {
                        val imageSpan = this
                        // Tracked-change images use the tracked style for wrapper size and
                        // overlay.
                        val runStyle =
                            if (!isTC) run.style
                            else TcViewUtil.getTcDomStyles(run.style, document.docApi?.userDetails)
                                .let { it as ZWImageStyle }
                        val hasSrc = runStyle.src.isNotEmpty()
                        if (mode != "none") {
                            // The wrapper style is only set when the image's grandparent is a
                            // ZWRoot; an image without src gets a plain inline-block span.
                            run.parent?.parent?.let { container ->
                                if (container is ZWRoot) {
                                    style = if (hasSrc) {
                                        HtmlUtil.getImageWrapperStyle(
                                            runStyle,
                                            document.style.theme,
                                            container
                                        )
                                    } else {
                                        "margin: 0px; display: inline-block;"
                                    }
                                }
                            }
                        }
                        // A linked image is wrapped in an anchor opening in a new tab; otherwise
                        // the img goes straight into the span.
                        runStyle.linkData?.url?.let{url ->
                            a {
                                href = if (isScriptUrl(url)) "#" else url
                                target = "_blank"
                                createImageElement(imageSpan, runStyle, hasSrc, run)
                            }
                        } ?: run {
                            createImageElement(imageSpan, runStyle, hasSrc, run)
                        }

                        // The deletion overlay is sized from the style's width, height and top
                        // border colour so it covers the image.
                        if (tcHasDeletion && mode != "none") {
                            span {
                                style = HtmlUtil.getTCOverlayStyle(
                                    runStyle.wid,
                                    runStyle.ht,
                                    runStyle.borders?.borderTop?.color
                                )
                            }
                        }
                    }
                }

                is ZWShape -> {
                    hasElements = true
                    // Shapes are drawn as an image produced by Platform.getShapeImageBase64.
                    span {
                        classes = setOf("shape-div")
                        val runStyle =
                            if (!isTC) run.style
                            else TcViewUtil.getTcDomStyles(
                                run.style,
                                document.docApi?.userDetails
                            ) as ZWShapeStyle


                        // Shape data always comes from run.style, even when runStyle holds the
                        // tracked-change copy.
                        val shapeData = HtmlUtil.mergeShapeTheme(
                            run.style.shapeData as ZWShapeDataContainer,
                            document.style.theme
                        )
                        // The rendered height and width from the pair's second part are written
                        // into runStyle before the wrapper style and overlay are computed, so both
                        // use the rendered size.
                        val imgSrc = Platform.getShapeImageBase64(shapeData)?.let {
                            it.second?.height?.let { htValue ->
                                runStyle.ht = htValue
                            }
                            it.second?.width?.let { wiValue ->
                                runStyle.wid = wiValue
                            }
                            it.first
                        }

                        // The wrapper style is computed after the size update above and needs no
                        // container.
                        if (mode != "none") {
                            style =
                                HtmlUtil.getShapeWrapperStyle(runStyle, document.style.theme, null)
                        }
                        imgSrc?.let { img(src = it) }

                        if (tcHasDeletion && mode != "none") {
                            span {
                                style = HtmlUtil.getTCOverlayStyle(
                                    runStyle.wid,
                                    runStyle.ht,
                                    runStyle.borders?.borderTop?.color
                                )
                            }
                        }
                    }
                }

                is ZWGroupShape -> {
                    hasElements = true
                    // Group shapes follow the same steps as single shapes: theme merge, rendered
                    // image, size update, wrapper style, overlay.
                    span {
                        classes = setOf("shape-div")
                        val runStyle =
                            if (!isTC) run.style
                            else TcViewUtil.getTcDomStyles(
                                run.style,
                                document.docApi?.userDetails
                            ) as ZWGroupShapeStyle

                        // As for single shapes, shape data comes from run.style.
                        val shapeData = HtmlUtil.mergeShapeTheme(
                            run.style.shapeData as ZWShapeDataContainer,
                            document.style.theme
                        )
                        val imgSrc = Platform.getShapeImageBase64(shapeData)?.let {

                            it.second?.height?.let { htValue ->
                                runStyle.ht = htValue
                            }
                            it.second?.width?.let { wiValue ->
                                runStyle.wid = wiValue
                            }
                            it.first
                        }

                        if (mode != "none") {
                            style =
                                HtmlUtil.getShapeWrapperStyle(runStyle, document.style.theme, null)
                        }
                        imgSrc?.let { img(src = it) }

                        if (tcHasDeletion && mode != "none") {
                            span {

                                style = HtmlUtil.getTCOverlayStyle(
                                    runStyle.wid,
                                    runStyle.ht,
                                    runStyle.borders?.borderTop?.color
                                )
                            }
                        }
                    }
                }

                is ZWFloatObj -> {
                    // Any float object counts as written output, even when the chosen branch
                    // writes nothing.
                    val floatStyle = run.style
                    hasElements = true
                    // when takes the first matching branch, so the order decides for a style
                    // matching several of these types.
                    when (floatStyle) {
                        is ZWBarcodeStyle -> {
                            // Add barcode image to resources
                            document.images.add(run)
                            // Barcode: the image itself and its link come from floatStyle, while
                            // wrapper size and overlay come from the tracked-change copy when
                            // there is one.
                            span {
                                val imageSpan = this
                                // Without a src the span gets a plain inline-block style instead
                                // of the image wrapper.
                                val hasSrc = floatStyle.src.length > 0
                                val runStyle =
                                    if (isTC)
                                        TcViewUtil.getTcDomStyles(
                                            run.style,
                                            document.docApi?.userDetails
                                        )
                                            .let { it as ZWBarcodeStyle }
                                    else floatStyle
                                if (mode != "none") {
                                    run.parent?.parent?.let { container ->
                                        if (container is ZWRoot) {
                                            style = if (hasSrc) {
                                                HtmlUtil.getImageWrapperStyle(
                                                    runStyle,
                                                    document.style.theme,
                                                    container
                                                )
                                            } else {
                                                "margin: 0px; display: inline-block;"
                                            }
                                        }
                                    }
                                }
                                // Linked barcodes are wrapped in an anchor opening in a new tab.
                                floatStyle.linkData?.url?.let{url ->
                                    a {
                                        href = if (isScriptUrl(url)) "#" else url
                                        target = "_blank"
                                        createBarcodeImageElement(imageSpan, floatStyle, run)
                                    }
                                } ?: run {
                                    createBarcodeImageElement(imageSpan, floatStyle, run)
                                }
                                if (tcHasDeletion && mode != "none") {
                                    span {
                                        style = HtmlUtil.getTCOverlayStyle(
                                            runStyle.wid,
                                            runStyle.ht,
                                            runStyle.borders?.borderTop?.color
                                        )
                                    }
                                }
                            }
                        }

                        is ZWChartStyle -> {
                            // Charts are not added to document.images, and their wrapper style
                            // does not depend on having a src.
                            span {
                                val imageSpan = this
                                val runStyle =
                                    if (isTC)
                                        TcViewUtil.getTcDomStyles(
                                            run.style,
                                            document.docApi?.userDetails
                                        )
                                            .let { it as ZWChartStyle }
                                    else floatStyle
                                // As for images, the wrapper style needs a ZWRoot grandparent.
                                if (mode != "none") {
                                    // Add chart wrapper style similar to image
                                    run.parent?.parent?.let { container ->
                                        if (container is ZWRoot) {
                                            style = HtmlUtil.getImageWrapperStyle(
                                                runStyle,
                                                document.style.theme,
                                                container
                                            )
                                        }
                                    }
                                }
                                floatStyle.linkData?.url?.let{url ->
                                    a {
                                        href = if (isScriptUrl(url)) "#" else url
                                        target = "_blank"
                                        createChartImageElement(imageSpan, floatStyle, run)
                                    }
                                } ?: run {
                                    createChartImageElement(imageSpan, floatStyle, run)
                                }

                                if (tcHasDeletion && mode != "none") {
                                    span {
                                        style = HtmlUtil.getTCOverlayStyle(
                                            runStyle.wid,
                                            runStyle.ht,
                                            runStyle.borders?.borderTop?.color
                                        )
                                    }
                                }
                            }
                        }

                        is ZWWidgetStyle -> {
                            // A widget with a source that WidgetUtil can turn into an embed URL
                            // becomes an iframe.
                            val iFrameSrc: String? = floatStyle.widgetSrc?.let { src ->
                                WidgetUtil.getEmbedUrl(src)
                            }

                            // In "none" mode, or without an embed URL, the fallback branch below
                            // writes the widget's preview image instead.
                            if (iFrameSrc !== null && mode != "none") {
                                // The preview image is dropped from document.imageData once the
                                // iframe path is taken.
                                document.imageData.remove(floatStyle.src)
                                span {
                                    val imageSpan = this
                                    val runStyle =
                                        if (isTC)
                                            TcViewUtil.getTcDomStyles(
                                                run.style,
                                                document.docApi?.userDetails
                                            )
                                                .let { it as ZWWidgetStyle }
                                        else floatStyle
                                    // The cast needs the grandparent to be null or a ZWRoot.
                                    val container = run.parent?.parent as ZWRoot?
                                    if (mode != "none") {
                                        style =
                                            HtmlUtil.getWidgetStyle(runStyle, document.style.theme, container)
                                    }
                                    floatStyle.linkData?.url?.let{url ->
                                        a {
                                            href = if (isScriptUrl(url)) "#" else url
                                            target = "_blank"
                                            createIframe(imageSpan, floatStyle, container, iFrameSrc)
                                        }
                                    } ?: run {
                                        createIframe(imageSpan, floatStyle, container, iFrameSrc)
                                    }
                                    if (tcHasDeletion && mode != "none") {
                                        span {
                                            style = HtmlUtil.getTCOverlayStyle(
                                                runStyle.wid,
                                                runStyle.ht,
                                                runStyle.borders?.borderTop?.color
                                            )
                                        }
                                    }
                                }
                            } else {
                                // Fallback: the widget is written as an image and registered on
                                // document.images like other images.
                                span {
                                    val imageSpan = this
                                    val runStyle =
                                        if (isTC)
                                            TcViewUtil.getTcDomStyles(
                                                run.style,
                                                document.docApi?.userDetails
                                            )
                                                .let { it as ZWWidgetStyle }
                                        else floatStyle
                                    val container = run.parent?.parent as ZWRoot?
                                    if (mode != "none") {
                                        style =
                                            HtmlUtil.getWidgetStyle(runStyle, document.style.theme, container)
                                    }
                                    // Treat widget as an image
                                    document.images.add(run)
                                    floatStyle.linkData?.url?.let{url ->
                                        a {
                                            href = if (isScriptUrl(url)) "#" else url
                                            target = "_blank"
                                            imageSpan.createImageElement(floatStyle, this@HtmlDocument, run)
                                        }
                                    } ?: run {
                                        imageSpan.createImageElement(floatStyle, this@HtmlDocument, run)
                                    }


                                    if (tcHasDeletion && mode != "none") {
                                        span {
                                            style = HtmlUtil.getTCOverlayStyle(
                                                runStyle.wid,
                                                runStyle.ht,
                                                runStyle.borders?.borderTop?.color
                                            )
                                        }
                                    }
                                }
                            }
                        }

                        is ZWSignerFieldImageCharStyle -> {
                            // Signer field images carry only their format as JSON in data-fmt; no
                            // src is written.
                            span {
                                style = "display: inline-block;"
                                classes = setOf("signerfield")
                                img {
                                    attributes["data-fmt"] = floatStyle.toJsonString()
                                }
                            }
                        }
                        is ZWQRCodeStyle -> {
                            // Add QR code to resources
                            document.images.add(run)
                            // QR codes follow the barcode pattern, but the img is built by the
                            // companion's QR overload.
                            span {
                                val imageSpan = this
                                val hasSrc = floatStyle.src.length > 0
                                val runStyle =
                                    if (isTC)
                                        TcViewUtil.getTcDomStyles(
                                            run.style,
                                            document.docApi?.userDetails
                                        )
                                            .let {
                                                it as ZWQRCodeStyle
                                            }
                                    else floatStyle

                                if (mode != "none") {
                                    run.parent?.parent?.let { container ->
                                        if (container is ZWRoot) {
                                            style = if (hasSrc) {
                                                HtmlUtil.getImageWrapperStyle(
                                                    runStyle,
                                                    document.style.theme,
                                                    container
                                                )
                                            } else {
                                                "margin: 0px; display: inline-block;"
                                            }
                                        }
                                    }
                                }
                                floatStyle.linkData?.url?.let{url ->
                                    a {
                                        href = if (isScriptUrl(url)) "#" else url
                                        target = "_blank"
                                        imageSpan.createImageElement(floatStyle, this@HtmlDocument, run, hasSrc)
                                    }
                                }?: run {
                                    imageSpan.createImageElement(floatStyle, this@HtmlDocument, run, hasSrc)
                                }

                                if (tcHasDeletion && mode != "none") {
                                    span {
                                        style = HtmlUtil.getTCOverlayStyle(
                                            runStyle.wid,
                                            runStyle.ht,
                                            runStyle.borders?.borderTop?.color
                                        )
                                    }
                                }
                            }
                        }

                        is ZWImageFieldStyle -> {

                            // Image fields are written only when their src is non-null; the
                            // non-null value is passed to the img.
                            floatStyle.src?.let { source ->
                                document.images.add(run)
                                span {
                                    val imageSpan = this
                                    // The wrapper clips overflow and takes height and width from
                                    // HtmlUtil.getElementHtWidth.
                                    if (mode != "none") {
                                        val htWid =
                                            HtmlUtil.getElementHtWidth(floatStyle)

                                        style =
                                            "height: ${htWid.height}; width: ${htWid.width}; display: inline-block; overflow: hidden;"

                                    }
                                    floatStyle.linkData?.url?.let{url ->
                                        a {
                                            href = if (isScriptUrl(url)) "#" else url
                                            target = "_blank"
                                            imageSpan.createImageElement(floatStyle, this@HtmlDocument, run, source)
                                        }
                                    }?: run {
                                        imageSpan.createImageElement(floatStyle, this@HtmlDocument, run, source)
                                    }
                                }
                            }
                        }

                        is ZWMMBarcodeFieldStyle -> {
                            // The size is computed once and shared, so the span and img get the
                            // same height and width.
                            span {
                                val imageSpan = this
                                val container = run.parent?.parent as ZWRoot?
                                val htWid = HtmlUtil.getElementHtWidth(floatStyle, container)
                                // This style is written in every mode, including "none".
                                style =
                                    "height: ${htWid.height}; width: ${htWid.width}; display: inline-block;"
                                floatStyle.linkData?.url?.let{url ->
                                    a {
                                        href = if (isScriptUrl(url)) "#" else url
                                        target = "_blank"
                                        imageSpan.createImageElement(floatStyle, this@HtmlDocument, run, htWid)
                                    }
                                }?:run{
                                    imageSpan.createImageElement(floatStyle, this@HtmlDocument, run, htWid)
                                }

                            }
                        }

                        is ZWMMImageFieldStyle -> {
                            // Registered on document.images like other images.
                            span {
                                val imageSpan = this
                                document.images.add(run)
                                if (mode != "none") {
                                    style = HtmlUtil.getImageWrapperStyle(
                                        floatStyle,
                                        document.style.theme
                                    )
                                }
                                // altSrc, when present, is used in place of src.
                                val imgSrc = floatStyle.altSrc ?: floatStyle.src
                                floatStyle.linkData?.url?.let{url ->
                                    a {
                                        href = if (isScriptUrl(url)) "#" else url
                                        target = "_blank"
                                        imageSpan.createImageElement(floatStyle, this@HtmlDocument, run, imgSrc)
                                    }
                                }?: run {
                                    imageSpan.createImageElement(floatStyle, this@HtmlDocument, run, imgSrc)
                                }
                            }
                        }
                    }
                }

                is ZWFieldCharacter ->{
                    // Field characters are markers around fields; only bookmarks and signer and
                    // merge fields write anything.
                    when(val style = run.style){
                        is ZWBookmarkStyle -> {
                            // A bookmark writes an empty span carrying the bookmark name as id at
                            // its start only, giving "#name" links a target.
                            style.name?.let { bookmarkName ->
                                if (run.type == "fieldstart") {
                                    span {
                                        id = bookmarkName
                                    }
                                }
                            }
                        }
                        is ZWSignerFieldInlineStyle ->{
                            // Signer fields become custom fieldstart or fieldend tags; the start
                            // tag also carries the format JSON.
                            val fieldType = run.type
                            if (fieldType == "fieldstart"){
                                val attrs = mapOf("data-id" to style.id, "data-fmt" to style.toJsonString())
                                FieldStart(attrs,consumer).visit {
                                    + ""
                                }
                            }else if (fieldType == "fieldend"){
                                FieldEnd(mapOf("data-id" to style.id),consumer).visit {
                                    + ""
                                }
                            }else{
                                // A field character of any other type writes an empty p.
                                p{

                                }
                            }

                        }
                        is ZWAutoFieldStyles -> {
                            // Auto fields write nothing here; they only make their info available
                            // to createSpan.
                            autoFieldsInfo[style.id] = style
                        }

                        is ZWMergeFieldInlineStyle ->{
                            // Merge fields write a fieldstart tag with id and format.
                            val attrs = mapOf("data-id" to style.id, "data-fmt" to style.toJsonString())
                            FieldStart(attrs,consumer).visit {
                                + ""
                            }
                        }
                        is ZWFieldStyleWithType ->{
                            // Writes a closing fieldend tag keyed by the style id.
                            FieldEnd(mapOf("data-id" to style.id),consumer).visit {
                                + ""
                            }
                        }

                        else -> {}
                    }
                }

                else -> {}
            }
        }

        // If no visible runs were written, add a <br>
        if (!hasElements) {
            // Keeps an empty paragraph from collapsing to zero height.
            br()
        }
    }

    /**
     * Custom inline tag named fieldend for closing field markers.
     */
    class FieldEnd(
        initialAttributes: Map<String, String>,
        consumer: TagConsumer<*>
    ) : Field(initialAttributes, consumer, "fieldend")

    /**
     * Custom inline tag named fieldstart for opening field markers.
     */
    class FieldStart(
        initialAttributes: Map<String, String>,
        consumer: TagConsumer<*>
    ) : Field(initialAttributes, consumer, "fieldstart")

    /**
     * Builds one CSS text from the defaults: one class per default paragraph style named by its
     * key, then one class per default character style prefixed with char_.
     */
    private fun getDefaultCssClasses(defaults: ZWDefaults, mode: String): String {
        val bodyFormatStyle = defaults.styles
        val bodyFormatTheme = defaults.theme

        /**
         * Paragraph classes come first in the output, then character classes.
         */
        val defaultParaStyleClasses = bodyFormatStyle.para.map {
            constructParaClass(it.key, it.value, mode, defaults)
        }

        /**
         * Each character style value is cast to ZWDefaultTextStyle.
         */
        val defaultCharStyleClasses = bodyFormatStyle.char.map {
            constructCharClass(it.key, it.value as ZWDefaultTextStyle, bodyFormatTheme)
        }

        val styleClasses = (defaultParaStyleClasses + defaultCharStyleClasses).joinToString("")
        return styleClasses
    }

    /**
     * Paragraph CSS is put in first and the text format CSS afterwards, so a key present in both
     * takes the text format value.
     */
    private fun constructParaClass(className: String, paraStyles: ZWDefaultParaStyle, mode: String, defaults: ZWDefaults): String {
        val cssStylesMap = mutableMapOf<String, Any>()
        cssStylesMap.putAll(
            HtmlUtil.getParagraphStyle(
                null,
                defaults,
                mode,
                paraStyles
            )
        )

        // The text format also passes through fontDataList, so its fonts can appear in the webfont
        // block.
        paraStyles.textFormat?.let {
            cssStylesMap.putAll(HtmlUtil.getTextStyle(it, defaults.theme, fontDataList, fontFace))
        }

        // Writes the class block as ".name {", then one "key: value;" line per entry, then "}".
        val paraClasses = buildString {
            append(".$className {").append('\n')
            cssStylesMap.forEach { (key, value) ->
                append("    $key: $value;").append('\n')
            }
            append("}").append('\n')
        }

        return paraClasses
    }

    /**
     * Same layout as paragraph classes, with the class name prefixed by char_.
     */
    private fun constructCharClass(className: String, charStyles: ZWDefaultTextStyle, defTheme: ZWTheme): String {
        val cssStylesMap = mutableMapOf<String, Any>()
        cssStylesMap.putAll(
            HtmlUtil.getTextStyle(charStyles, defTheme, fontDataList, fontFace)
        )

        val charClasses = buildString {
            append(".char_$className {").append('\n')
            cssStylesMap.forEach { (key, value) ->
                append("    $key: $value;").append('\n')
            }
            append("}").append('\n')
        }

        return charClasses
    }

    /**
     * Writes a table with a colgroup from the column widths and a tbody with one tr per row and
     * one td per cell; cell contents go through visitZWNode, so cells can hold lists and nested
     * tables.
     */
    private fun HtmlBlockTag.visitZWTable(zwTable: ZWTable, document: ZWDocument) {
        table {
            id = zwTable.id
            classes = setOf("zw-table")
            // In "styleSheet" mode the generated class is added next to zw-table instead of
            // replacing it.
            val tableStyle = HtmlUtil.getTableStyle(zwTable.style, document.style.theme)
            getElementStyle(tableStyle).apply {
                first?.let { style = it }
                second?.let { classes = classes + setOf(it) }
            }

            colGroup {
                zwTable.style.cols.forEach { colStyle ->
                    col {
                        val width = colStyle.wt
                        // The width value is written as stored in the column style.
                        style = "width: $width"
                    }
                }
            }

            tbody {
                classes = setOf("zw-tbody")
                // Cells align their content to the top.
                style = "vertical-align: top;"

                zwTable.children.forEach { row ->
                    tr {
                        classes = setOf("zw-tr")
                        row.children.forEach { cell ->
                            td {
                                classes = setOf("zw-td")
                                if (mode == "none") {
                                    style = "border: 1px solid black;"
                                } else {
                                    // Cell style is resolved from the table's own theme object
                                    // first, then turned into CSS with the document theme.
                                    val inlineCell = HtmlUtil.getInlineCellStyle(cell, zwTable.theme.themeObj)
                                    val cellStyle = HtmlUtil.getCellStyle(inlineCell, document.style.theme)
                                    getElementStyle(cellStyle).apply {
                                        first?.let { style = it }
                                        second?.let { classes = classes + setOf(it) }
                                    }
                                }

                                // colspan and rowspan are written only when set on the cell.
                                cell.style.cspan?.let { colSpan = it.toString() }
                                cell.style.rspan?.let { rowSpan = it.toString() }

                                visitZWNode(cell.children, document)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sections known for this list, sorted by section index; an empty list when the id is null or
     * unknown.
     */
    fun getAllSectionWithListId(listId: Int?): ZWArrayList<ZWSection> {
        return if (listId != null && listCollection.containsKey(listId)) {
            val sorted = listCollection[listId]?.values?.sortedBy { it.index } ?: emptyList()
            zwArrayListOf<ZWSection>().apply { addAll(sorted) }
        } else zwArrayListOf<ZWSection>()
    }
    /**
     * Marks [node] as a list item and computes its level info, list number string and bullet image data.
     */
    fun setListProperties(node: ZWParagraph): Unit {
        // Section lists map a list id string to that list's paragraphs in this section.
        val section: ZWSection? = node.section
        val lists = section?.lists
        val curListData = node.paraProperties.listData
        node.paraProperties.isList = true
        // The paragraph's format must be a ZWParaStyle; the resolved list data comes from it.
        val format = node.formats as ZWParaStyle
        val listData = ListUtils.getListData(document, null, format)
        // Headings linked to a list-bearing paragraph style are flagged as heading lists.
        if (node.isHeading) {
            val isLinkedWithStyle = ListUtils.isListLinkedWithParaStyle(document, node.style)
            if (isLinkedWithStyle) {
                node.paraProperties.isHeadingList = true
            }
        }
        if (listData != null) {
            // The paragraph's own list data takes the id and level resolved from its format.
            if (curListData != null) {
                curListData.id = listData.id
            }
            if (curListData != null) {
                curListData.listLevel = listData.listLevel
            }
            val listId = listData.id
            // The first paragraph of a list in a section starts that list's array.
            if (lists != null && !lists.containsKey(listId.toString())) {
                lists[listData.id.toString()] = zwArrayListOf(node)
            }
            // A node without a section has no array, and the numbering below is skipped.
            val secListIdArray: ZWArrayList<ZWParagraph>? = if (lists != null) lists.get(listId.toString()) else null
            // prevNode ends as the last paragraph of this list in the latest earlier section.
            // Example: sections with index 0, 2 and 5, current section 5: the loop reads sections
            // 0 and 2 and stops at 5. A node without a section compares against index 1.
            var prevNode: Any? = null
            val sectionList = getAllSectionWithListId(listId)
            var i = 0
            val len = sectionList.size
            while (i < len) {
                val otherSection = sectionList[i]
                if (otherSection.index >= (section?.index ?: 1)) {
                    break
                }
                val _list = otherSection.lists[listId.toString()]
                if (_list != null && !_list.isEmpty()) {
                    prevNode = _list.last()
                }
                i++
            }
            // Places the node in the array by document order and finds its 1-based position.
            if (secListIdArray != null) {
                var pos = -1
                val paraStart = node.index
                var foundNodeInList = false
                var j = 0
                val length = secListIdArray.size
                while (j < length) {
                    val listItem = secListIdArray[j]
                    // Already present: the position is taken as it stands.
                    if (listItem.nodeId == node.nodeId) {
                        foundNodeInList = true
                        pos = j + 1
                        break
                    } else if (listItem.index > paraStart) {
                        // Otherwise the node goes before the first item with a larger index.
                        // Example: items at indices 10 and 30, node at 20: inserted at 1, pos
                        // becomes 2.
                        foundNodeInList = true
                        secListIdArray.add(j, node)
                        pos = j + 1
                        break
                    }
                    j++
                }
                // No later item: the node is appended at the end.
                if (!foundNodeInList) {
                    secListIdArray.add(node)
                    pos = secListIdArray.size
                }
                // From here pos is 0-based.
                pos--
                var levelInfo: ZWMap<String, Int?> = zwMapOf()
                val currLevel = if (curListData != null) curListData.listLevel else 0
                check(pos >= 0) { "pos is less than zero" }
                var prevLevel: Int
                // First item with no earlier section to continue from: every level from 0 to the
                // current one takes its starting number.
                if (prevNode == null && (secListIdArray.size == 1 || pos == 0)) {
                    for (tempInc in 0..(if (curListData != null) curListData.listLevel else 0)) {
                        levelInfo["level$tempInc"] = getListStartingNo(node, node.paraProperties.listData?.id ?: 0, tempInc)
                    }
                } else {
                    // Otherwise the previous item in the array decides, or prevNode from an
                    // earlier section when the node is first in its array.
                    prevNode = if (pos == 0) prevNode else secListIdArray[pos - 1]
                    val prevListData = (prevNode as? ZWParagraph)?.paraProperties?.listData?.clone()
                    var prevLevelInfo: ZWMap<String, Int?> = prevListData?.levelInfo ?: zwMapOf()
                    prevLevel = if (prevListData != null) prevListData.listLevel else 0
                    // Same level as the previous item: its counter goes up by one.
                    if (currLevel == prevLevel) {
                        levelInfo = prevLevelInfo
                        levelInfo["level$currLevel"] = ((levelInfo["level$currLevel"] ?: 0) + 1)
                    } else if (currLevel > prevLevel) {
                        // Deeper level: parent counters are kept and each new level gets its
                        // starting number. Example: previous {level0: 2}, current level 1, so
                        // level1 takes its starting number.
                        levelInfo = prevLevelInfo
                        for (tempInc in (prevLevel + 1)..currLevel) {
                            levelInfo["level$tempInc"] = getListStartingNo(node, node.paraProperties.listData?.id ?: 0, tempInc)
                        }
                    } else if (currLevel < prevLevel) {
                        // Shallower level: deeper counters are dropped and the current one goes up
                        // by one. Example: previous {level0: 2, level1: 3}, current level 0, so
                        // level1 is removed and level0 becomes 3.
                        var tempInc = prevLevel
                        levelInfo = prevLevelInfo
                        while (tempInc > currLevel) {
                            levelInfo.remove("level$tempInc")
                            tempInc--
                        }
                        if (tempInc == currLevel) {
                            levelInfo["level$tempInc"] = ((levelInfo["level$tempInc"]
                                ?: 0) + 1)
                        }
                    }
                }
                // Stored before the list number is built, because computeListNumbering and later
                // items read it.
                node.paraProperties.listData?.levelInfo = levelInfo

                // List type and level object come from the document's definitions for this id and
                // level.
                val listTypes = document.getListType(listData.id, listData.listLevel)
                val curList = curListData?.clone()
                val listObj: ListObject? = document.getListObj(curList?.id.toString())
                val currLevelObj: ZWListLevel? = listObj.let {
                    return@let it?.get("level$currLevel")
                }
                // A level with a bullet id uses a picture bullet, looked up in the document.
                val hasSplBullets = (currLevelObj !== null && currLevelObj.getBullet_id() != null)
                var splBulletId: Int = -1
                var bulletStyles : ZWNumPicBulletStyle? = null
                if (hasSplBullets) {
                    splBulletId = currLevelObj!!.getBullet_id() ?: -1
                    bulletStyles = document.getListBulletObj(splBulletId)
                }

                var listImageData: ZWListImageData? = null
                // Image lists have an empty number string and carry image data instead.
                val listNumberString: String? = if (node.isImageList) {
                    val ls_data = (format as ZWListParaStyle).getLs_data()
                    // With custom bullet data the checklist image is copied and the SVG id is
                    // registered when none is known for it yet.
                    if (ls_data.bulletId != null && currLevelObj?.getDataCustomData() != null) {
                        currLevelObj?.getDataCustomData()?.let {
                            ListUtils.handleImageCopyForCheckList(document, it)
                            val custBulletData = document.getListBulletObj(ls_data.bulletId?.toInt() ?: -1)
                            val custImgSvgId: String? = if (ListUtils.isSvgImageList(document, format) && custBulletData != null) {
                                custBulletData.getSvg_id()?.let { svgId ->
                                    if (ListUtils.getSVGImgIds(document, svgId) == null) {
                                        ls_data.bulletId?.let {
                                            ListUtils.setSVGImgIds(document, svgId, it.toInt())
                                        }
                                    }
                                    return@let custBulletData.getSvg_id()?.toString()
                                }
                            } else null
                            val svgIdVal = custImgSvgId?.toInt()
                            val custImgSrc = custBulletData?.getImg()?.src
                            listImageData = ZWSVGListData(svgIdVal, custImgSrc)
                        }
                    } else {
                        // Otherwise the bullet image source is loaded for copying, and SVG lists
                        // record the SVG id and source.
                        val bulletSrc = bulletStyles?.getImg()?.src
                        bulletSrc?.let { KUtil.loadImageForCopy(it) }
                        if (ListUtils.isSvgImageList(document, format)) {
                            // Register the bullet's SVG id when no image ids are known for it yet
                            val svgId = bulletStyles?.getSvg_id()
                            listImageData = ZWSVGListData(svgId, bulletSrc)
                            if (svgId != null && ListUtils.getSVGImgIds(document, svgId) == null) {
                                ListUtils.setSVGImgIds(document, svgId, splBulletId)
                            }
                        }
                    }
                    ""
                } else {
                    // Symbol lists use the level's bullet character; other lists recompute their
                    // counters and format the current level's value.
                    if (ListUtils.isSymbolList(document, format)) {
                        currLevelObj?.getC() ?: ""
                    } else {
                        // The recomputed counters replace the ones found above and are also stored
                        // on the cloned list data.
                        var listNumberJSON = computeListNumbering(node, document)
                        curList?.levelInfo = listNumberJSON
                        levelInfo = listNumberJSON
                        ListUtils.getListNumber(document, listTypes, listNumberJSON["level$currLevel"] ?: 0, curList, false)
                    }
                }
                (node.paraProperties.listData)?.let {
                    it.listType = listTypes
                    it.levelInfo = levelInfo
                    it.listNumberString = listNumberString
                    it.listImageData = listImageData
                }
                // When the paragraph's own list id is 0 or missing, it is the last entry under "0"
                // and the resolved id differs, the "0" entry is removed; this needs the section's
                // lists to be present.
                val currentListId = curListData?.id ?: 0
                if (currentListId == 0) {
                    val lSize = lists!!.get(currentListId.toString())?.size ?: 0
                    if (lSize > 0) {
                        val endNode = ((lists.get(currentListId.toString())) as? ZWArrayList<*>)?.last() as? ZWParagraph

                        if (endNode !== null && endNode.index == node.index) {
                            if (currentListId == 0 && currentListId != listData.id) {
                                lists.remove(currentListId.toString())
                            }
                        }
                    }
                }
            }
        }
        // Runs on every call, even when no list data was resolved; a null id is ignored there.
        updateListCollection(listData?.id, node)
    }

    /**
     * Records the section of [node] under the given list id.
     */
    fun updateListCollection(listId: Int?, node: ZWParagraph) {
        // A paragraph without a section is not recorded.
        if (listId == null) { return }
        // The section nodeId is the key, so a section is stored once per list.
        node.section?.let { section ->
            if (listCollection.containsKey(listId)) {
                listCollection[listId]?.set(section.nodeId, section)
            } else {
                listCollection.set(listId, zwMapOf((section.nodeId to section)))
            }
        }
    }

    /**
     * Throws when the level is negative or the list definition is missing; the level key must
     * exist in it.
     */
    fun getListStartingNo(node: ZWParagraph, id: Int, level: Int): Int {
        document.getListObj(id.toString()).let { listObj ->
            if (level < 0 || listObj == null) { throw Exception("Invalid values in getListStartingNo :: level < 0 or listObj is null") }
            val levelKey = "level${level}"
            var no: Int = Int.MIN_VALUE
            // The usual start is the level's own startsWith value.
            no = listObj[levelKey]!!.getStartsWith()
            val section = node.section
            val currentLists = if(section == null || section.lists == null) null else section.lists!![id.toString()]
            // The previous sibling's style is only available when that sibling is a paragraph.
            val prevNodeFormat = if(node.prev is ZWParagraph) (node.prev as ZWParagraph).style else null

            prevNodeFormat?.let {
                // For sublevels right after a list item of a different list sharing the same
                // abstract definition, the start comes from that other list's level.
                if (level > 0 && HtmlUtil.isListInternal(node.prev as ZWParagraph)
                    && it is ZWListParaStyle && id != it.getLs_data().id && ListUtils.isListIdSharingCommonAbstractId(document, id)) {
                    // Skipped when the node is the single or first paragraph of its list in the
                    // section.
                    if (currentLists == null || !(currentLists.length == 1 || currentLists.get(0) == node)) {
                        val levelObj = document.getListObj(it.getLs_data().id.toString())
                        val listLevel: ZWListLevel? = levelObj?.get(levelKey)
                        no = if (levelObj != null && listLevel != null) listLevel.getStartsWith() else Int.MIN_VALUE
                    }
                }
            }
            // Int.MIN_VALUE marks a missing start and becomes 1.
            if (no == Int.MIN_VALUE) {
                no = 1
            }
            return no
        }
    }

    /**
     * True only when the raw definition has a start override for this level with a non-null
     * startsWith; false for negative levels.
     */
    fun doesListDefinitionContainStartOverride(id: Int, level: Int): Boolean {
        val rawNumObj: ZWListNumsObj? = document.getRawNumObj(id.toString())
        val startOverride = rawNumObj?.startOverride
        if (startOverride != null && level >= 0) {
            val levelKey = "level$level"
            val value = startOverride.get(levelKey)
            return value?.startsWith != null
        }
        return false
    }

    private fun computeListNumbering(node: ZWParagraph, document: ZWDocument): ZWMap<String, Int?> {
        // No list data or no section gives an empty map.
        val listData = node.paraProperties.listData ?: return zwMapOf()
        val currentLevel = listData.listLevel
        val section = node.section ?: return zwMapOf()
        val listIdStr = listData.id.toString()
        val isAbstract = ListUtils.isListIdSharingCommonAbstractId(document, listData.id)

        // Lists not sharing an abstract definition keep the counters set by setListProperties.
        if (!isAbstract) {
            return listData.levelInfo ?: zwMapOf()
        }


        // Ids of all lists sharing the abstract definition; when none are found, the list's own id
        // alone.
        val relatedIds = ((ListUtils.getListIdsSharingCommonAbstractId(
                document,
                listData.id
        ))?.toMutableList() ?: ArrayList()).apply {
            if (isEmpty()) add(
                listIdStr
            )
        }

        // Gathers the paragraphs of all related lists in this section only.
        val allParas = ArrayList<ZWParagraph>()
        relatedIds.forEach { id ->
            section.lists.get(id)?.forEach { allParas.add(it) }
        }

        // Only one paragraph across all related lists: take the starting numbers directly.
        if (allParas.size == 1) {
            // A single paragraph takes the starting number for every level, from the current one
            // down to 0.
            val singleParaListId = allParas[0].paraProperties.listData?.id ?: listData.id
            val result = zwMapOf<String, Int?>()
            for (lvl in currentLevel downTo 0) {
                result.put("level$lvl", getListStartingNo(node, singleParaListId, lvl))
            }
            listData.levelInfo = result
            return result
        }

        // Bubble sort paragraphs by their index
        for (i in allParas.indices) {
            // O(n squared) in the number of paragraphs; sorting puts all related lists in one
            // document order.
            for (j in 0 until allParas.size - i - 1) {
                if (allParas[j].index > allParas[j + 1].index) {
                    val temp = allParas[j]
                    allParas[j] = allParas[j + 1]
                    allParas[j + 1] = temp
                }
            }
        }

        // Position of the node matched by index; -1 when not found, which leaves no previous
        // paragraph.
        val currPos = allParas.indexOfFirst { it.index == node.index }

        // The previous paragraph's counters, in document order across all related lists.
        val prevParaInfo: Map<String, Int?>? = if (currPos > 0) {
            allParas.getOrNull(currPos - 1)?.paraProperties?.listData?.levelInfo
        } else null

        val listNumberJSON = zwMapOf<String, Int?>()

        // Copies the previous counters up to the current level and adds one at the current level;
        // missing levels start at 1. Example: previous {level0: 4, level1: 2}, current level 1,
        // gives {level0: 4, level1: 3}.
        for (idx in 0..currentLevel) {
            val levelKey = "level$idx"
            if (prevParaInfo != null && prevParaInfo.containsKey(levelKey)) {
                listNumberJSON.put(levelKey, prevParaInfo[levelKey]!!)
                if (idx == currentLevel) {
                    listNumberJSON.put(levelKey, listNumberJSON.get(levelKey)!! + 1)
                }
            } else {
                listNumberJSON.put(levelKey, 1)
            }
        }

        // Then starting numbers overwrite counters where a list starts or a sublevel opens.
        for (idx in 0..currentLevel) {
            val levelKey = "level$idx"
            val startsWithValue = getListStartingNo(node, listData.id, idx)
            val hasStartOverride = doesListDefinitionContainStartOverride(listData.id, idx)

            if (hasStartOverride || relatedIds.contains(listData.id.toString())) {
                val currentLists = section.lists?.get(listData.id.toString())
                val numsObj: ZWListNumsObj? = document.getRawNumObj(listData.id.toString())

                // Level 0 restarts only for the first paragraph of its own list, and only when its
                // definition has a start override.
                if (idx == 0) {
                    val isFirstNode = currentLists?.firstOrNull() == node
                    if (isFirstNode && numsObj?.startOverride != null) {
                        listNumberJSON[levelKey] = startsWithValue
                    }
                } else {
                    // A deeper level that the previous paragraph did not have takes its starting
                    // number instead of 1.
                    val prevHasLevel = prevParaInfo?.containsKey(levelKey) ?: false
                    if (!prevHasLevel) {
                        listNumberJSON[levelKey] = startsWithValue
                    }
                }
            }
        }

        listData.levelInfo = listNumberJSON
        return listNumberJSON
    }

    /**
     * Handles one list paragraph: computes its numbers, adds it to the current batch and flushes
     * the batch when the next sibling does not continue the same list at the same level.
     */
    private fun HtmlBlockTag.visitZWList(
        node: ZWParagraph,
    ) {
        // setListProperties must run first; it fills the list data read below and can return
        // without any.
        setListProperties(node)
        val listData = node.paraProperties.listData ?: return

        val numId = listData.id
        val levelId = listData.listLevel
        val listObj = ListUtils.getListObj(document)
        val abstractNo = ListUtils.getAbstractNumber(listObj, numId)
        val levelKey = "level$levelId"

        // The counters are computed again and written back onto the paragraph's list data.
        val listInfoObj = computeListNumbering(node, document)

        val isOrdered = ListUtils.getListType(listObj, abstractNo, levelKey, numId)

        // Every value is stored as a string; a null counter becomes "null".
        listDataMap[node] = mutableMapOf<String, String>().apply {
            put("level", levelKey)
            put("typenumber", (isOrdered["type"]?.toInt() ?: 0).toString())
            put("abstractId", abstractNo)
            listInfoObj.forEach { entry ->
                put(entry.key, entry.value.toString())
            }
        }


        // Requires the stored level info to be mutable.
        levelStartValue = if (node.paraProperties.listData != null && node.paraProperties.listData?.levelInfo != null) {
            node.paraProperties.listData?.levelInfo!! as MutableMap<String, Int>
        } else {
            mutableMapOf("level$levelId" to ListUtils.getStartsWithValue(listObj, abstractNo, "level$levelId", numId))
        }

        // Only the next sibling is checked, so a paragraph at another level ends the batch.
        // Example: A and B at level 0, then C at level 1: A and B form one list and C another,
        // written as siblings rather than nested.
        val next = node.next

        if (next is ZWParagraph && next.style is ZWListParaStyle &&
            (next.style as ZWListParaStyle).ls_data.id == numId &&
            (next.style as ZWListParaStyle).ls_data.listLevel == levelId) {
            // List continues, don't call addToHtml yet
        } else {
            // End of this list chunk
            addToHtml(this, listDataMap, listObj, numId, levelId, node)
            // A LinkedHashMap keeps the next batch in visit order.
            listDataMap = LinkedHashMap()
        }
    }
    private fun addToHtml(
        tag: HtmlBlockTag,
        listDataMap: Map<ZWParagraph, Map<String, String>>,
        listFmt: ListObj,
        numIds: Int,
        levelId: Int,
        node: ZWParagraph,
    ) {
        // Nothing is written for an empty batch.
        if (listDataMap.isEmpty())
            return
        /**
         * Wraps list content inside <ul> or <ol> and adds <li> for each paragraph.
         * Handles bullet/number style, padding, and custom markup.
         */
        val listId  = listDataMap.entries.first().value
        // Level key and abstract id come from the first paragraph of the batch.
        val listLevel = listId["level"] ?: "level$levelId"
        val abstractId = listId["abstractId"] ?: ""
        val res = ListUtils.getListType(listFmt, abstractId, listLevel, numIds)

        // The type number picks ol or ul and, for bullets, the marker.
        val type = res["type"]?.toInt() ?: 0
        var c = res["c"] ?: ""
        val isOlList = type !in 6..10 // Non-bullet types are ordered lists (<ol>)
        // The first paragraph gives the list data for ids and the start value; node, the last one,
        // gives the tag style and direction.
        val firstNode = listDataMap.keys.toList()[0]
        val lsData = firstNode.paraProperties.listData

        if (isOlList) {
            tag.ol{
                // Uses HtmlUtil.getListID when it returns an id, otherwise "ol", level key, list
                // id and start, for example "ollevel0-3-1".
                val ol = if (lsData != null) {
                    HtmlUtil.getListID(lsData)?: "ol$listLevel-${lsData.id ?: numIds}-${lsData.levelInfo?.get(listLevel) ?: 1}"
                } else "ol$listLevel-$numIds-1"
                val lsData = firstNode.paraProperties.listData
                // The start attribute is the first item's counter at this level, 1 when missing.
                start = "${lsData?.levelInfo?.get(listLevel) ?: 1}"
                this.classes += setOf("list-container", "start")
                // Native numbering is turned off; numbers come from the ::before rules added per
                // item, or from the inline span in "inlineEmail" mode.
                style = HtmlUtil.toInlineStyle(HtmlUtil.getOLTagStyle(node, "$numIds" , listLevel, fontDataList, fontFace)) + "list-style:none;"
                id = ol
                // Each paragraph becomes an li whose id is its nodeId, so every item gets its own
                // number rule.
                listDataMap.forEach { (n, _) ->
                    val listId = n.nodeId
                     var listPadding = ""
                    li {
                        // listPadding is taken out of the style map before it becomes inline CSS;
                        // it is only used in the marker rule.
                        val res = HtmlUtil.getListItemStyle(n, document.style, mode, type, fontManager)
                        listPadding = res["listPadding"] as? String ?: ""
                        res.remove("listPadding")
                        style = HtmlUtil.toInlineStyle(res)

                        id = listId
                        // In email mode the number is written as a visible span, since that mode
                        // writes no ::before rules.
                        if(mode == "inlineEmail"){
                            span{
                                style = "display:inline-block;margin-right:6px;text-align:right;vertical-align:top;font-size:12pt;"
                                + n.paraProperties.listData?.listNumberString.toString()
                            }
                        }

                        visitZWRuns(n, document)
                        if(mode != "inlineEmail"){
                            // The marker rule is keyed by the li id and written once.
                            addOLBodyStyles(node = n, listId = listId, isHeadingList = ListUtils.isHeadingList(document, n.style), listPadding = listPadding)
                        }
                     }

                }
            }

        } else {
            tag.ul {
                var bulImageData: Triple<String, String, String>? = null
                // Built from level key and list id, for example "ullevel05", so batches of the
                // same list and level share it and share one marker rule.
                val ulID = "ul$listLevel$numIds"
                // If ul list is checklist of bullet 10
                var isChecklist = false
                this.classes += setOf("list-container")
                id = ulID
                // The ul style comes from the flushing paragraph.
                var styleMap = HtmlUtil.getOLTagStyle(node, "$numIds", listLevel, fontDataList, fontFace)
                val ul_text_size = styleMap["font-size"] as? String

                // Picture bullets drop font-size and line-height from the ul style, but
                // ul_text_size above was read first for the bullet image size.
                if (type == 10) {
                    // Iterates over a copy of the entries so removing from the map does not
                    // disturb the loop.
                    styleMap.entries.toList().forEach {
                        if (it.key == "font-size" || it.key == "line-height") styleMap.remove(it.key)
                    }
                    val lsData = (firstNode.style as? ZWListParaStyle)?.ls_data
                    isChecklist = lsData?.let { ListUtils.isCheckList(document, it) } == true
                }
                if(mode == "inlineEmail"){
                    styleMap.set("list-style", "none")
                }
                var listPadding = ""
                // Character bullets use the Arimo font, recorded for the webfont block.
                if (type in 6..9) {
                    styleMap.set("font-family", "Arimo")
                    HtmlUtil.addToAllFontsList("Arimo", 400, null, fontDataList)
                    // With no stored character, square, circle and disc types get a default glyph
                    // matched by the enum's string form.
                    if (c.isEmpty())
                        when (ListType.values().find { it.value == type }.toString()) {
                            "square" -> c = "\u25A0"
                            "circle" -> c = "\u25CB"
                            "disc" -> c = "\u25CF"
                        }
                }
                // Apply root-level <ul> style attributes
                style = HtmlUtil.toInlineStyle(styleMap)

                // Every type reaching this ul is in 6..10, so each paragraph takes one of the two
                // branches.
                listDataMap.toList().forEach { (n, _) ->
                    if (type == 10) {
                        var isChecked: String? = null
                        li {
                            // Built from level key, list id and type, for example "level0510".
                            id = listLevel + numIds + type
                            // The paragraph's own bullet id wins over the abstract level's bullet
                            // id.
                            val checklistId = (n.style as? ZWListParaStyle)?.ls_data?.bulletId
                                ?: listFmt.abstractNums[abstractId]?.get(listLevel)?.bullet_id?.toString()
                            // Checklist items get a checked or unchecked class, which also selects
                            // their marker rule.
                            if (isChecklist) {
                                isChecked =if (HtmlUtil.isCheckedList(document, "$numIds", listLevel, checklistId)) "checked" else "unchecked"
                                classes += setOf(isChecked)
                            }

                            // Image source, width and height for the bullet; the marker rule reads
                            // it for each item.
                            bulImageData = HtmlUtil.getBulletImageData(document, checklistId, ul_text_size, imageAsBase64, imageFetcher)
                            val styleMap = HtmlUtil.getListItemStyle(n, document.style, mode, type, fontManager)
                            listPadding = styleMap["listPadding"] as? String ?: ""
                            styleMap.remove("listPadding")
                            style = HtmlUtil.toInlineStyle(styleMap)
                            if(mode == "inlineEmail"){
                                img{
                                    src = bulImageData?.first ?: ""
                                    width = bulImageData?.second ?: "14px"
                                    height = bulImageData?.third ?: "14px"
                                    style = "display: inline-block; height: 16px; margin-right: 6px; vertical-align: top;"
                                }
                            }
                            // Runs go into a span here, unlike the other list items.
                            span {
                                visitZWRuns(n, document)
                            }
                            if(mode!="inlineEmail"){
                                // Writing direction comes from the flushing paragraph, not from
                                // the item.
                                addULBodyStyles(isImageList = type == 10, ulID = ulID, c = c, isRTL = node.style.dir == ZWDirection.rtl, imageData = bulImageData, checkedClass = isChecked, listPadding = listPadding)
                            }

                        }
                    } else if(type in 6..9){
                        // Character bullet items; no image data is computed for them, so the value
                        // passed on stays null.
                        li{
                            val styleMap = HtmlUtil.getListItemStyle(n, document.style, mode, type, fontManager)
                            listPadding = styleMap["listPadding"] as? String ?: ""
                            styleMap.remove("listPadding")
                            style = HtmlUtil.toInlineStyle(styleMap)
                            id = listLevel + numIds + type
                            if(mode == "inlineEmail"){
                                span{
                                    style = "display:inline-block;margin-right:6px;text-align:center;vertical-align:top;"
                                    + c
                                }
                            }

                            visitZWRuns(n, document)
                            if(mode != "inlineEmail"){
                                addULBodyStyles(isImageList = type == 10, ulID = ulID, c = c, isRTL = node.style.dir == ZWDirection.rtl, imageData = bulImageData, listPadding = listPadding)
                            }

                        }

                    }


                }
            }
        }
    }

    /**
     * Adds the ::before rule drawing one ordered item's number, with padding on the side facing
     * the text: right for left-to-right, left for rtl.
     */
    private fun addOLBodyStyles(node: ZWParagraph, listId: String, isHeadingList: Boolean, listPadding: String) {
        // Only "none" mode uses a heading tag for heading lists in the child selector.
        val listChildTag = if (mode == "none") {
            if (isHeadingList) "h${node.style.hd}" else "p"
        }
        else "p"

        val paddingDirection = if (node.style.dir == ZWDirection.rtl) "padding-left" else "padding-right"

        val listCharStyle = "before"

        // One rule per li id; a repeated id adds nothing.
        if (listStylesSet.add(listId)) {
            // The number is escaped by cssString, so quotes and braces cannot end the content
            // string. Example: "3." gives content: '3.'.
            val styleContent = """
                    #$listId::$listCharStyle {
                        content: '${cssString(node.paraProperties.listData?.listNumberString.toString())}';
                        height: 100%;
                        $paddingDirection: $listPadding;
                    }
                    #$listId $listChildTag {
                        margin: 0;
                        margin-top: auto;
                    }
                """.trimIndent()

            listStylesBuilder.append(styleContent)
        }
    }

    /**
     * Adds the marker rule for a ul: character bullets get a ::before glyph in Arimo, picture
     * bullets a ::before box with the bullet image as background.
     */
    private fun addULBodyStyles(
        isImageList: Boolean,
        ulID: String,
        c: String,
        isRTL: Boolean,
        imageData: Triple<String, String, String>?,
        checkedClass: String? = null,
        listPadding: String
    ) {
        val paddingDirection = if (isRTL) "padding-left" else "padding-right"
        // Picture lists are keyed per checked class, so checked and unchecked items get separate
        // rules, for example "ullevel05-checked".
        val styleKey = if (isImageList) "$ulID-${checkedClass ?: "default"}" else ulID

        if (listStylesSet.add(styleKey)) {
            // Width and height default to 14px when no image data is known.
            val styleContent = if (isImageList) {
                val src = imageData?.first ?: ""
                val width = imageData?.second ?: "14px"
                val height = imageData?.third ?: "14px"
                val checkedClassSelector = if (checkedClass != null) ".$checkedClass" else ""
                val spacingProperty = if (isRTL) "margin-left" else "margin-right"

                """
                #$ulID{
                    list-style-type:none;
                }
                #$ulID > li$checkedClassSelector::before{
                    content: '';
                    display: inline-block;
                    width: $width;
                    height: $height;
                    $spacingProperty: $listPadding;
                    background-image: url('$src');
                    background-size: contain;
                    background-repeat: no-repeat;
                    vertical-align: text-bottom;
                }
            """.trimIndent()
            }
            else {
                """
                #$ulID{
                    list-style-type:none;
                }
                #$ulID > li::before {
                    content:'${cssString(c)}';
                    font-family: 'Arimo' !important;
                    $paddingDirection: $listPadding;
                } 
                """.trimIndent()
            }

            listStylesBuilder.append(styleContent)
        }
    }

    /**
     * Writes one div holding each registered endnote body, in the order of the note map's keys.
     */
    private fun HtmlBlockTag.visitZWEndNotes(document: ZWDocument) {
        if (document.endNoteList.isNotEmpty()) {

            div {
                // Outer keys are reference section ids; inner keys are note section ids and values
                // are the printed numbers.
                for (eid in document.endNoteList.keys) {

                    val m = document.endNoteList[eid]

                    if (m != null) {
                        for (sid in m.keys) {
                            // Notes whose section cannot be found are skipped.
                            val section = document.getSection(sid)
                            if (section != null) {
                                div {
                                    // The "ent_" id pairs with the "#ent_ref_" link below so the
                                    // reference and its note link to each other.
                                    id = "ent_" + sid
                                    val t = document.endNoteList[eid]?.get(sid)

                                    // The block reaches only the note's first node when it is a
                                    // plain paragraph, so the back-link sits at the start of its
                                    // text.
                                    visitZWNode(section.children, document, block = {
                                        sup {
                                            a(href = "#ent_ref_$sid") { +(t ?: "") }
                                        }
                                    })

                                    div {
                                        style = "clear: both"
                                    }
                                }
                            }
                        }
                    }

                }

            }
        }
    }

    /**
     * Same layout as endnotes, with fnt_ ids and links back to fnt_ref_ anchors.
     */
    private fun HtmlBlockTag.visitZWFootNotes(document: ZWDocument) {
        if (document.footNoteList.isNotEmpty()) {

            div {

                for (fid in document.footNoteList.keys) {

                    val m = document.footNoteList[fid]

                    if (m != null) {
                        for (sid in m.keys) {
                            val section = document.getSection(sid)
                            if (section != null) {
                                div {
                                    id = "fnt_" + sid
                                    val t = document.footNoteList[fid]?.get(sid)
                                    // The superscript back-link holds the same number as the
                                    // reference.
                                    visitZWNode(section.children, document, block = {
                                        sup {
                                            a(href = "#fnt_ref_$sid") { +(t ?: "") }
                                        }
                                    })
                                    div {
                                        style = "clear: both"
                                    }
                                }
                            }
                        }
                    }

                }

            }
        }
    }

    /**
     * Lets callers with a tag value use the extension form.
     */
    private fun visitZWNode(tag: HtmlBlockTag, children: List<ZWLeafNode>, document: ZWDocument) = tag.visitZWNode(children, document)

    /**
     * Visits block-level nodes in order; node types without a branch write nothing.
     */
    private fun HtmlBlockTag.visitZWNode(
        nodes: List<ZWLeafNode>,
        document: ZWDocument,
        isTOC: Boolean = false,
        block: (HtmlBlockTag.() -> Unit)? = null // Passed to the first node when it is a paragraph
    ) {

        for ((idx, node) in nodes.withIndex()) {

            when (node) {
                is ZWParagraph -> {
                    // List paragraphs take the list path and never receive the block.
                    if (HtmlUtil.isListInternal(node)) {
                        node.updateParaProperties()
                        visitZWList(node)
                    } else {
                        // Only the first node gets the block, and only when it is a plain
                        // paragraph.
                        if (idx == 0 && block != null) {
                            visitZWPara(this, node, document, isToc = isTOC, block = block)
                        } else {
                            visitZWPara(this, node, document, isToc = isTOC)
                        }
                    }
                }
                is ZWTable -> {
                    visitZWTable(node, document)
                }
                is ZWHorizontalRule -> {
                    hr {
                        classes = setOf("hr")
                        style = HtmlUtil.getHRStyle(node.style, document.style.theme, mode)
                    }
                }
                is ZWBreak -> {
                    // The break element carries the node's style class.
                    br {
                        style = "break-after:page;"
                        classes = setOf(node.style.cls)
                    }
                }
                is ZWToc, is ZWTof -> {
                    // TOC and table-of-figures children are visited with the flag that changes
                    // link styling and drops page numbers.
                    visitZWNode((node as ZWRoot).children, document, isTOC = true)
                }
            }

        }

    }

    /**
     * Formats a note number for display: plain digits, letters or roman numerals in upper or lower
     * case, or symbols built from ZWNoteProps.referenceChar.
     */
    private fun getNoteText(number: Int, format: ZWNoteFormat): String = when (format) {
        ZWNoteFormat.num -> number.toString()
        ZWNoteFormat.alphacap -> NumberConversion.toAlpha(number)
        ZWNoteFormat.alphasml -> NumberConversion.toAlpha(number, true)
        ZWNoteFormat.romancap -> NumberConversion.toRoman(number)
        ZWNoteFormat.romansml -> NumberConversion.toRoman(number, true)
        ZWNoteFormat.chicago -> NumberConversion.toSymbol(number, ZWNoteProps.referenceChar)
    }

    /**
     * Derives the next note number from notes already registered, so it must run before the
     * current note is added.
     */
    private fun calculateNoteNumber(secId: String, document: ZWDocument, footNote: Boolean = false): String {
        val noteNumber: Int
        val noteProps: ZWNoteProps?
        val noteList: Map<String, Map<*, *>>
        if (footNote) {
            noteProps = document.footNoteProps
            noteList = document.footNoteList
        } else {
            noteProps = document.endNoteProps
            noteList = document.endNoteList
        }
        // Missing props mean plain numbers starting at 1 that run across sections.
        val format = noteProps?.fmt ?: ZWNoteFormat.num
        val startValue = noteProps?.stnum ?: 1
        val restart = noteProps?.pgrst ?: 0
        // Restart 1 counts only this section's notes. Example: start 1, one note already in the
        // section, gives 2.
        noteNumber = if (restart == 1) {
            val sectionNotes = noteList[secId]
            startValue + (sectionNotes?.size ?: 0)
        } else {
            // Numbering continues across sections: count the notes of every section
            var sum = 0
            // Otherwise every section's notes count. Example: start 1, sections holding 2 and 1
            // notes, gives 4.
            val sections = noteList.keys
            for (sec in sections) {
                val sectionNotes = noteList[sec]
                sum += (sectionNotes?.size ?: 0)
            }
            startValue + sum
        }
        return getNoteText(noteNumber, format)
    }

    /**
     * Concatenates one font-face block per recorded font, each followed by a newline.
     */
    open fun constructWebFontClasses(webFonts: MutableMap<String, Triple<String, Int, Boolean>>): String {
        var webFontStyle = ""
        for(entry in webFonts.entries) {
            val font = entry.value
            // Web fonts use FontFace's shared CSS builder; other fonts use this instance's custom
            // font details.
            webFontStyle += if (FontFace.isWebFont(font.first)){
                FontFace.getFontFaceCss(font.first, font.second, font.third) + "\n"
            } else {
                fontFace.getCustomFontCss(font.first, font.second, font.third) + "\n"
            }
        }
        return webFontStyle
    }

    /**
     * Builds the full HTML with default options and hands it with the document's image data and
     * fetcher to buildHtmlZip.
     */
    suspend fun toHtmlZip(): ByteArray {
        return buildHtmlZip(getHtmlString(), document.imageData, imageFetcher, imageAsBase64)
    }

    /**
     * Gives the src to write for an image: a data URI when embedding, else the path, with crop
     * handling in both cases.
     */
    @OptIn(ExperimentalEncodingApi::class)
    fun getTransformedSrc(src: String, style: ZWFloatObjStyle): String {
        // Only common image styles and image field styles carry a crop rectangle.
        val cropRectStyle = when (style) {
            is ZWCommonImageStyle -> style.cropRect
            is ZWImageFieldStyle -> style.cropRect
            else -> null
        }
        // The text after the last dot; a src without a dot yields the whole string. Example:
        // "img/photo.jpeg" gives "jpeg".
        var imageFormat = src.substringAfterLast(".")
        // Sources that are already data URIs are never fetched again.
        if (imageAsBase64 && src.startsWith("data:image").not()) {
            // Without a fetcher, or when it returns nothing, the src is returned unchanged.
            val imageFile = imageFetcher?.getImage(src) ?: return src
            var base64 = Base64.encode(imageFile)
            val imageData = if (cropRectStyle != null) {
                val cropPercentData = HtmlUtil.getCropPercentData(style)
                // Only when the crop data marks the image as cropped are the cropped bytes encoded
                // instead of the original.
                if (cropPercentData.isCropImage) {
                    val croppedImgBytes = HtmlUtil.getCroppedImageBytes(
                        imgStyle = style,
                        cropPercentData = cropPercentData,
                        imgBytes = imageFile,
                        imgFormat = imageFormat
                    )
                    // Cropped images needing transparency, and cropped gifs, are labelled png.
                    if (cropPercentData.needsTransparency || imageFormat == "gif") {
                        imageFormat = "png"
                    }
                    Base64.encode(croppedImgBytes)
                } else {
                    base64
                }
            } else {
                base64
            }
            // The result has the form "data:image/<format>;base64, <data>".
            return "data:image/$imageFormat;base64, $imageData"
        } else {
            // Without embedding, the crop is only reflected in the file extension.
            return if (cropRectStyle != null) {
                // Negative crop rects and gif images are referenced with a .png extension
                if (HtmlUtil.hasNegativeCropRect(cropRectStyle) || imageFormat == "gif") {
                    HtmlUtil.replaceImageExtension(src, ".png")
                } else {
                    src
                }
            } else {
                src
            }
        }
    }

    // The tag always gets empty text content; the block is not applied
    @HtmlTagMarker
    inline fun FlowOrPhrasingContent.fieldStart(
        attributes: MutableMap<String, String>,
        crossinline block: HtmlDocument.FieldStart.() -> Unit = {}
    ): Unit = HtmlDocument.FieldStart(attributes, consumer).visit { +"" }

    // The tag always gets empty text content; the block is not applied
    @HtmlTagMarker
    inline fun FlowOrPhrasingContent.fieldEnd(
        attributes: MutableMap<String, String>,
        crossinline block: HtmlDocument.FieldEnd.() -> Unit = {}
    ): Unit = HtmlDocument.FieldEnd(attributes, consumer).visit { +"" }

    // style can be either in same div as inline style or in internal css

    open fun getElementStyle(style: String): Pair<String?, String?> {
        //If style sheet is defined, directly add style to styles
        // else style needs to be added as inline.
        return if (mode != "styleSheet") {
            // Outside "styleSheet" mode the style is returned to be written inline.
            Pair(style, null)
        } else {
            // Each distinct style string gets its own class. Example: "color: red;" becomes cls1,
            // then a different string cls2, and "color: red;" again reuses cls1.
            var cls = "cls$styleCounter"
            if (internalStyles[style] == null) {
                internalStyles[style] = cls
                styleCounter++
            } else {
                cls = internalStyles[style] ?: cls
            }

            Pair(null, cls)
        }
    }

    /**
     * Returns nothing here, so the internalCss block is empty unless a subclass overrides this.
     */
    open fun constructInternalCss(styles: MutableMap<String, String>): String {
        return ""
    }

    /**
     * Removes every character up to and including space, anywhere in the url, and lowercases it
     * before testing the prefix. Example: " Java Script:x" becomes "javascript:x" and matches.
     */
    private fun isScriptUrl(url: String): Boolean {
        val s = url.filter { it > ' ' }.lowercase()
        return s.startsWith("javascript:") || s.startsWith("vbscript:")
    }

    /**
     * Replaces quotes, backslash, angle brackets, braces and control characters with a CSS hex
     * escape followed by a space. Example: a single quote becomes "\27 ".
     */
    private fun cssString(s: String): String = buildString {
        s.forEach { ch ->
            if (ch == '\\' || ch == '\'' || ch == '"' || ch == '<' || ch == '>' || ch == '{' || ch == '}' || ch < ' ') {
                append('\\').append(ch.code.toString(16)).append(' ')
            } else {
                append(ch)
            }
        }
    }
    /**
     * Renders one text run as a span. The run is cast to ZWText, so a run of any other type throws
     * here.
     */
    private fun createSpan(visitParent: HtmlBlockTag, zwRun: ZWRun, para: ZWParagraph,isTC: Boolean, rStyle: ZWTextStyle,
                            theme: ZWTheme, is_Header: Boolean, tcStyle: String, document: ZWDocument,isToc: Boolean) = visitParent.span {

        // Field handling below reads the run as a ZWText.
        val zwContent = (zwRun) as ZWText

        if (mode  != "none") {
            val textStyle: ZWStyle
            // Code paragraphs and tracked-change runs merge the computed and run styles; other
            // runs use the computed format, falling back to rStyle.
            if (mode == "inline") {
                val computedFmt = zwRun.computedFormat as? ZWTextStyle
                if (!para.isCode && !isTC) { // for code and tc runs the formats are merged
                    textStyle = computedFmt ?: rStyle
                } else {
                    textStyle = HtmlUtil.mergeTextFormat(computedFmt as ZWDefaultTextStyle?, rStyle) ?: rStyle
                }
            } else {
                textStyle = rStyle
            }

            // The tracked-change border is appended last, after pre-wrap.
            val (style,cls) = getElementStyle((HtmlUtil.toInlineStyle(HtmlUtil.getTextStyle(textStyle, theme, fontDataList, fontFace, is_Header)) + "white-space: pre-wrap;" + tcStyle))
            if (style !== null) this.style = style
            if (cls !== null) classes = setOf(cls)
        }

        // Field runs get the class autopno and computed text in place of their stored text.
        if (zwContent.style is ZWFieldTextStyle) {
            val fStyle = zwContent.style as ZWFieldTextStyle

            val fcls = fStyle.cls
            classes = setOf("autopno")

            // Page number fields outside a TOC print "1".
            if (fcls.contains("autopno") && !fcls.contains("toc")) {
                +"1"
            } else {
                // Only fields whose info was recorded from an auto field character get computed
                // text.
                if (autoFieldsInfo.containsKey(fStyle.fieldinfo)) {
                    var str = zwContent.text
                    if (fcls.contains("autopcnt")) {
                        str = "1"
                    } else {
                        val field = autoFieldsInfo[fStyle.fieldinfo]
                        if (field != null) {
                            // A "#" placeholder is filled from the document API, except for
                            // formula, name and email fields, which keep it; without an API the
                            // text is empty.
                            if (zwContent.text == "#") {
                                val excludeAutoFields = listOf("autoformula", "first_name", "last_name", "user_email")
                                if (excludeAutoFields.any { fcls.contains(it) }) {
                                    str = zwContent.text
                                } else {
                                    val docApi = document.docApi
                                    if (docApi !== null) {
                                        val value = docApi.getAutoFieldValue(fcls, field)
                                        str = value ?: ""
                                    } else {
                                        str = ""
                                    }
                                }
                            } else if (fcls.contains("pageref") && isToc) {
                                // Don't print page number for toc fields
                                str = ""
                            }
                        }
                    }

                    +str
                } else if (zwContent.text == " ") {
                    // A field whose text is a single space is written as a non-breaking space.
                    unsafe {
                        +HtmlUtil.NBSP
                    }
                } else {
                    +zwContent.text
                }
            }
        } else {
            +zwContent.text
        }
    }

    /**
     * data-fmt is always written; src, style, alt, title and watermark positioning only when the
     * image has a source.
     */
    private fun createImageElement(span: SPAN, runStyle: ZWImageStyle, hasSrc: Boolean, zwRun: ZWRun) {
        span.img(src = null,
                alt = null,
                loading = null,
                classes = null) {
            attributes["data-fmt"] = runStyle.toJsonString()
            if (hasSrc) {
                if (mode != "none") {
                    val container = (zwRun as Image).parent?.parent
                    if (container is ZWRoot) {
                        this@img.style = HtmlUtil.getImageStyle((runStyle as ZWFloatObjStyle), container)
                    }
                }
                this.src = getTransformedSrc(runStyle.src, (zwRun as Image).style as ZWFloatObjStyle)
                this.alt = runStyle.alt
                runStyle.tooltip?.let { this.title = it }
                // Images with watermark info inside a header section are placed over the page
                // content.
                val isWatermarkImg = zwRun.parent?.section is ZWHeaderSection && runStyle.wm_info != null

                if (isWatermarkImg) {
                    this.style += "position: absolute; " +
                            "transform: rotate(0deg); " +
                            "top: 0; " +
                            "opacity: 0.8;"
                }
            }
        }
    }

    /**
     * Barcode images always get src, height, width and alt, with no check for an empty source.
     */
    private fun createBarcodeImageElement(span: SPAN, style: ZWFloatObjStyle, zwRun: ZWRun) {
        span.img(src = null,
                alt = null,
                loading = null,
                classes = null) {
            attributes["data-fmt"] = style.toJsonString()
            val container = zwRun.parent?.parent
            // The crop style passed on is the float object's own style.
            this.src = getTransformedSrc((style as ZWBarcodeStyle).src,(zwRun as ZWFloatObj).style)
            val htWid = HtmlUtil.getElementHtWidth(style, (container as ZWRoot?))
            this.height = htWid.height
            this.width  = htWid.width
            this.alt    = style.alt
            if (mode != "none") {
                this.style = HtmlUtil.getImageStyle(style)
            }
            style.tooltip?.let { this.title = it }

        }
    }

    /**
     * Same as barcodes, without a tooltip.
     */
    private fun createChartImageElement(span: SPAN, style: ZWFloatObjStyle, zwRun: ZWRun) {
        span.img(src = null,
                alt = null,
                loading = null,
                classes = null) {
            attributes["data-fmt"] = style.toJsonString()
            val container = zwRun.parent?.parent
            this.src = getTransformedSrc((style as ZWChartStyle).src,(zwRun as ZWFloatObj).style)
            val htWid = HtmlUtil.getElementHtWidth(style, (container as ZWRoot?))
            this.height = htWid.height
            this.width  = htWid.width
            this.alt    = style.alt
            if (mode != "none") {
                this.style = HtmlUtil.getImageStyle(style)
            }
        }
    }

    /**
     * Image and iframe builders for widgets, QR codes and fields; the HtmlDocument is passed in
     * for its mode and getTransformedSrc.
     */
    companion object {
        // Creates an iframe with the specified source URL, wrapped in a span
        private fun createIframe(parent: SPAN, widgetStyle: ZWWidgetStyle, root: ZWRoot?, iFrameSrc: String) {

            // The iframe sits in its own span sized by HtmlUtil.getIFrameDivStyle.
            with(parent) {
                span {
                    classes = setOf("zw-IFrameDiv")
                    style = HtmlUtil.getIFrameDivStyle(widgetStyle, root)
                    // The iframe is positioned absolutely and inherits the span's size; the
                    // sandbox list, no-referrer policy and fullscreen flag are set as attributes.
                    iframe {
                        style = "position: absolute;border-width: 0px;background-color: #000;height: inherit; width: inherit;"
                        attributes["frameborder"] = "0"
                        attributes["allowfullscreen"] = "true"
                        attributes["referrerpolicy"] = "no-referrer"
                        attributes["sandbox"] =
                            "allow-scripts allow-same-origin allow-popups allow-popups-to-escape-sandbox"
                        src = iFrameSrc
                    }
                }
            }
        }

        // Creates an image element for widgets, rotated by the style's rotation when one is set
        private fun SPAN.createImageElement(style: ZWWidgetStyle, doc: HtmlDocument, floatObj: ZWFloatObj) {
            // Widget preview image, rotated when a rotation is set and mode is not "none"; an
            // empty src writes only data-fmt.
            img{
                attributes["data-fmt"] = style.toJsonString()
                if (style.src.isNotEmpty()) {
                    if(doc.mode != "none") {

                        style.rotation?.let{rot->
                            this@img.style="transform: rotate(${rot}deg)"
                        }
                    }
                    src = doc.getTransformedSrc(style.src,floatObj.style)
                    val wh= HtmlUtil.getElementHtWidth(
                        style,
                        floatObj.parent?.parent as ZWRoot?
                    )
                    height=wh.height
                    width=wh.width
                }
            }
        }

        // Creates an image element for QR codes and sets common attributes
        private fun SPAN.createImageElement(style: ZWQRCodeStyle, doc: HtmlDocument, floatObj: ZWFloatObj, hasSrc: Boolean) {
            // The caller passes hasSrc; style and tooltip are added only outside "none" mode.
            img {
                attributes["data-fmt"] = style.toJsonString()
                if (hasSrc) {
                    src = doc.getTransformedSrc(style.src,floatObj.style)
                    val wh= HtmlUtil.getElementHtWidth(
                        style,
                        floatObj.parent?.parent as ZWRoot?
                    )
                    height=wh.height
                    width=wh.width
                    if (doc.mode != "none") {
                        this@img.style = HtmlUtil.getImageStyle(style)
                        style.tooltip?.let { title = it }
                    }
                }
            }
        }

        // Creates an image element for image fields and sets common attributes
        private fun SPAN.createImageElement(style: ZWImageFieldStyle, doc: HtmlDocument, floatObj: ZWFloatObj, source: String) {
            // The caller passes the field's source.
            img {
                attributes["data-fmt"] = style.toJsonString()
                if (source.isNotEmpty()) {
                    src = doc.getTransformedSrc(source,floatObj.style)
                    if (doc.mode != "none") {
                        this@img.style = HtmlUtil.getImageStyle(style)
                    }
                    alt = style.alt
                }
            }
        }

        // Creates an image element for barcodes with specified height and width
        private fun SPAN.createImageElement(style: ZWMMBarcodeFieldStyle, doc: HtmlDocument, floatObj: ZWFloatObj, htWid: HtmlHtWid) {
            // The size comes from the caller so the img matches its span.
            img {
                attributes["data-fmt"] = style.toJsonString()
                if (style.src.isNotEmpty()) {
                    src = doc.getTransformedSrc(style.src,floatObj.style)
                    height=htWid.height
                    width=htWid.width
                }
            }
        }

        // Creates an image element for images with full styling and metadata
        private fun SPAN.createImageElement(style: ZWMMImageFieldStyle, doc: HtmlDocument, floatObj: ZWFloatObj, imgSrc: String?) {
            // The caller passes altSrc or src; size comes from the style alone, and the tooltip is
            // written in every mode.
            img {
                attributes["data-fmt"] = style.toJsonString()
                if (!imgSrc.isNullOrEmpty()) {
                    src = doc.getTransformedSrc(imgSrc,floatObj.style)
                    val wh= HtmlUtil.getElementHtWidth(style)
                    height=wh.height
                    width=wh.width
                    if (doc.mode != "none") {
                        this@img.style = HtmlUtil.getImageStyle(style)
                    }
                    style.tooltip?.let { title = it }
                }
            }
        }
    }
    // Base class for field tags with custom consumer
    open class Field(initialAttributes: Map<String, String>, override val consumer: TagConsumer<*>, tagName: String) : HTMLTag(tagName, consumer, initialAttributes, null, inlineTag = true, emptyTag = false), HtmlBlockInlineTag

}

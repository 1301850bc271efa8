package com.zoho.writer

import com.zoho.writer.docTree.nodes.Image
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWEndFootNoteStyle
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWGroupShape
import com.zoho.writer.docTree.nodes.ZWLineBreak
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWTab
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWAutoFieldStyles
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
import com.zoho.writer.utils.FontFace
import com.zoho.writer.utils.TcViewUtil
import com.zoho.writer.utils.WidgetUtil
import com.zoho.writer.utils.ZWComputedTextStyle
import kotlinx.html.HtmlBlockTag
import kotlinx.html.TagConsumer
import kotlinx.html.a
import kotlinx.html.br
import kotlinx.html.classes
import kotlinx.html.id
import kotlinx.html.img
import kotlinx.html.p
import kotlinx.html.span
import kotlinx.html.style
import kotlinx.html.unsafe
import kotlinx.html.visit

/**
 * Renders a document tree into HTML with kotlinx.html. When mode is "none", inline styling is left
 * out and links are forced to plain black. When mode is "inline", a text run that has a section
 * takes its computed format instead of its own style.
 */
open class HtmlDocument(val mode: String, private val fontFace: FontFace) {

    /**
     * This must be assigned before visitZWRuns meets a text or tab run, or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fontDataList: Map<String, Triple<String, Int, Boolean>>
    /**
     * Auto field styles are collected by id while runs are visited; a later style with the same id
     * replaces the earlier one.
     */
    private val autoFieldsInfo: MutableMap<String, ZWAutoFieldStyles> = mutableMapOf()

    /**
     * Writes every run of the paragraph into the receiver tag. It also records into the document:
     * images into images, note numbers into endNoteList and footNoteList, and auto fields into
     * autoFieldsInfo. It may remove an entry from imageData.
     */
    private fun HtmlBlockTag.visitZWRuns(paragraph: ZWParagraph, document: ZWDocument, isToc: Boolean) {
        var hasElements = false
        // Code paragraphs are re-segmented. If re-segmenting yields no children, the original
        // paragraph is kept so its text is not lost.
        val newParaWithSegments = if (paragraph.isCode) {
            val newPara = HtmlUtil.getNewParaWithUpdatedSegments(paragraph)
            // newPara is used only when it has at least one child.
            if (newPara.children.length > 0) newPara else paragraph
        } else paragraph

        newParaWithSegments.children.forEach { run ->
            val isTC = run.style.tc !== null
            val tcHasDeletion = isTC && TcUtil.hasTCDeletion(run)
            val theme = document.style.theme
            when (run) {
                is ZWText -> { //text span elements from here
                    hasElements = true
                    var rStyle = run.style
                    var tcStyle = ""
                    // Only heading levels 1 to 6 count as headers; any other hd value is treated
                    // as body text.
                    val isHeader = listOf(1, 2, 3, 4, 5, 6).contains(newParaWithSegments.style.hd)
                    // Note markers keep their own style. The cast throws ClassCastException if
                    // getTCStyles returns anything other than a ZWComputedTextStyle.
                    if (isTC && rStyle !is ZWEndFootNoteStyle) {
                        rStyle = HtmlUtil.getTCStyles(run, rStyle) as ZWComputedTextStyle
                        val border = HtmlUtil.getTCSpanBorder(rStyle, theme)
                        tcStyle += border
                    }
                    // The link test reads run.style, but the url is taken from rStyle, which may
                    // be the tracked-change style computed above.
                    if (run.style is ZWLinkTextStyle && run.style.url?.isNotEmpty() == true) {
                        val linkStyle = run.style as ZWLinkTextStyle
                        var url = rStyle.url ?: ""
                        a {
                            if(mode != "none"){
                                // In TOC and tracked-change links the colour follows the text
                                // (black by default). Type 2 links become in-page anchors with no
                                // underline; other types open a new tab with an underline in the
                                // text colour.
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
                                    // This style value begins with a space, and it is set only
                                    // when td is present.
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
                                // With mode "none" every link is black and has no decoration. Type
                                // 2 links still get the "#" prefix so in-page navigation keeps
                                // working.
                                style = "color: rgb(0,0,0); text-decoration: none;"
                                if (linkStyle.lnktype == 2) {
                                    url = "#$url"
                                }
                            }
                            // The href is set only after every "#" prefix has been applied.
                            href = url
                            span {


                                if(mode != "none"){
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

                                    // The first value is used as the style attribute and the
                                    // second as the only class; either one may be null, and then
                                    // nothing is set.
                                    val styleType = getElementStyle(styleVal)

                                    styleType.first?.let { style = it }
                                    styleType.second?.let { classes = setOf(it) }
                                }


                                +run.text
                            }
                        }
                    } else {
                        if (rStyle is ZWFieldTextStyle) {
                            val fieldStyle = rStyle as ZWFieldTextStyle
                            // TOC page-number fields are dropped. return@forEach skips only this
                            // run, and hasElements has already been set, so no placeholder br is
                            // added for it.
                            if (fieldStyle.cls.contains("autopno_toc")) {

                                //don't add autoFields in TOC
                                return@forEach
                            }

                        }
                        if (rStyle is ZWEndFootNoteStyle) {
                            // Handle endnotes and footnotes differently
                            if (rStyle.cls.contains("endnote")) {
                                // An endnote marker is written only when the run has a section;
                                // without one nothing is output. The href points to ent_<id>, so
                                // the note body has to carry that id for the link to work.
                                run.section?.let { section ->
                                    val secId = section.id
                                    val noteNumber =
                                        calculateNoteNumber(secId, document)
                                    a {
                                        href = "#ent_${rStyle.id}"
                                        id = "ent_ref_${rStyle.id}"
                                        style = "vertical-align: super;"
                                        if (isTC && mode != "none") {
                                            val tcStyles = HtmlUtil.getTCStyleForNote(run, theme)
                                            // vertical-align is added again after the
                                            // tracked-change styles so that the marker stays
                                            // superscript.
                                            style += HtmlUtil.toInlineStyle(tcStyles) + "vertical-align: super;"
                                        } else if (mode == "none") {
                                            style += "color: rgb(0,0,0); text-decoration: none;"
                                        }
                                        +("[$noteNumber]")
                                    }

                                    // Numbers are kept per section id and then per note id; a
                                    // repeated note id in the same section overwrites the earlier
                                    // number.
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
                                // Same handling as endnotes, except that numbering is done with
                                // footNote = true and the anchors use the fnt_ prefix.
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
                            // A reference field becomes an in-page link only when getRefId finds a
                            // target; otherwise it is written as a plain span.
                            if(rStyle is ZWFieldTextStyle && rStyle.cls.contains("ref")){
                                val refId = HtmlUtil.getRefId(run)
                                if(refId != null){
                                    a {
                                        href = "#$refId"
                                        style = "text-decoration: none;"
                                        createSpan(this@visitZWRuns, this@HtmlDocument, run, newParaWithSegments, isTC, rStyle, theme, isHeader, tcStyle, document, isToc)
                                    }
                                } else {
                                    createSpan(this@visitZWRuns, this@HtmlDocument, run, newParaWithSegments, isTC, rStyle, theme, isHeader, tcStyle, document, isToc)
                                }
                            } else {
                                createSpan(this@visitZWRuns, this@HtmlDocument, run, newParaWithSegments, isTC, rStyle, theme, isHeader, tcStyle, document, isToc)
                            }
                        }
                    }
                }

                is ZWLineBreak -> {
                    hasElements = true
                    span {
                        // The break is followed by a second br when the next document character is
                        // also a newline, so the blank line keeps its height. The index is counted
                        // from the start of the paragraph's first child: index 5 with a start of
                        // 120 checks offset 126. A paragraph with no children uses 0.
                        br
                        // Check if next character is also a newline
                        val currentIndex = run.index
                        // This reads the original paragraph rather than newParaWithSegments, so
                        // the offset stays that of the document text.
                        val firstChild = paragraph.children.getOrNull(0)
                        val globalOffset = firstChild?.start ?: 0
                        val nextChar = document.getCharAt(currentIndex + globalOffset + 1)

                        if (nextChar == "\n") {
                            br
                        }
                    }
                }

                is ZWTab -> {
                    hasElements = true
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
                        // The entity is written through unsafe so that it is not escaped; each tab
                        // becomes one em space.
                        unsafe {
                            +"&emsp;"
                        }
                    }
                }

                is Image -> {
                    // The image is added to the resource list whatever the mode, and even when src
                    // is empty.
                    hasElements = true
                    // Add image to resource list

                    document.images.add(run)

                    span {
                        val imageSpan = this
                        val runStyle =
                            if (!isTC) run.style
                            else TcViewUtil.getTcDomStyles(run.style, document.docApi?.userDetails)
                                .let { it as ZWImageStyle }
                        val hasSrc = runStyle.src.isNotEmpty()
                        if (mode != "none") {
                            // The wrapper style is applied only when the grandparent is ZWRoot. An
                            // image with an empty src gets a fixed inline-block with no margin.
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
                        runStyle.linkData?.url?.let{url ->
                            a {
                                href = url
                                target = "_blank"
                                createImageElement(imageSpan, runStyle, hasSrc, this@HtmlDocument, run)
                            }
                        } ?: run {
                            createImageElement(imageSpan, runStyle, hasSrc, this@HtmlDocument, run)
                        }

                        // A deleted tracked image gets an overlay span sized from wid and ht and
                        // coloured from the top border.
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
                    span {
                        classes = setOf("shape-div")
                        val runStyle =
                            if (!isTC) run.style
                            else TcViewUtil.getTcDomStyles(
                                run.style,
                                document.docApi?.userDetails
                            ) as ZWShapeStyle


                        // Shape data comes from run.style, not from the tracked-change style. The
                        // cast throws if it is not a ZWShapeDataContainer.
                        val shapeData = HtmlUtil.mergeShapeTheme(
                            run.style.shapeData as ZWShapeDataContainer,
                            document.style.theme
                        )
                        // When rendering reports a size, it overwrites ht and wid before the
                        // wrapper style and overlay read them. If the run is not tracked, runStyle
                        // is run.style, so the new size stays on the run.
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
                        // If rendering fails, no img is written, but the styled span is still
                        // output.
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
                    // Group shapes follow the same steps as single shapes.
                    hasElements = true
                    span {
                        classes = setOf("shape-div")
                        val runStyle =
                            if (!isTC) run.style
                            else TcViewUtil.getTcDomStyles(
                                run.style,
                                document.docApi?.userDetails
                            ) as ZWGroupShapeStyle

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
                    // hasElements is set for every float object, including those that write
                    // nothing, such as an image field with a null src or a style with no branch
                    // below.
                    val floatStyle = run.style
                    hasElements = true
                    when (floatStyle) {
                        is ZWBarcodeStyle -> {
                            // Add barcode image to resources
                            document.images.add(run)
                            span {
                                val imageSpan = this
                                // hasSrc, the link and the element are built from the untracked
                                // floatStyle; the tracked-change style is used only for the
                                // wrapper and the overlay.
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
                                floatStyle.linkData?.url?.let{url ->
                                    a {
                                        href = url
                                        target = "_blank"
                                        createBarcodeElement(imageSpan, floatStyle, this@HtmlDocument, run)
                                    }
                                } ?: run {
                                    createBarcodeElement(imageSpan, floatStyle, this@HtmlDocument, run)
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
                            // Charts are not added to images, and their wrapper style is applied
                            // whether or not src is set.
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
                                        href = url
                                        target = "_blank"
                                        createChartElement(imageSpan, floatStyle, this@HtmlDocument, run)
                                    }
                                } ?: run {
                                    createChartElement(imageSpan, floatStyle, this@HtmlDocument, run)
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
                            val iFrameSrc: String? = floatStyle.widgetSrc?.let { src ->
                                WidgetUtil.getEmbedUrl(src)
                            }

                            // An embeddable widget becomes an iframe and its preview image is
                            // removed from imageData. With mode "none", or when no embed URL is
                            // found, the widget is rendered as an image instead.
                            if (iFrameSrc !== null && mode != "none") {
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
                                    // The grandparent must be ZWRoot or null; any other node type
                                    // makes this cast throw.
                                    val container = run.parent?.parent as ZWRoot?
                                    if (mode != "none") {
                                        style =
                                            HtmlUtil.getWidgetStyle(runStyle, document.style.theme, container)
                                    }
                                    floatStyle.linkData?.url?.let{url ->
                                        a {
                                            href = url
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
                                    // The same ZWRoot-or-null rule applies here as in the iframe
                                    // branch.
                                    val container = run.parent?.parent as ZWRoot?
                                    if (mode != "none") {
                                        style =
                                            HtmlUtil.getWidgetStyle(runStyle, document.style.theme, container)
                                    }
                                    // Treat widget as an image
                                    document.images.add(run)
                                    floatStyle.linkData?.url?.let{url ->
                                        a {
                                            href = url
                                            target = "_blank"
                                            createWidgetImageElement(imageSpan, floatStyle, this@HtmlDocument, run)
                                        }
                                    } ?: run {
                                        createWidgetImageElement(imageSpan, floatStyle, this@HtmlDocument, run)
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
                            span {
                                // A signer field becomes an img with no src whose format is
                                // serialised into data-fmt.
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
                                        href = url
                                        target = "_blank"
                                        createQrCodeElement(imageSpan, floatStyle, hasSrc, this@HtmlDocument, run)
                                    }
                                }?: run {
                                    createQrCodeElement(imageSpan, floatStyle, hasSrc, this@HtmlDocument, run)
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

                            // An image field with a null src writes no element at all.
                            floatStyle.src?.let { source ->
                                document.images.add(run)
                                span {
                                    val imageSpan = this
                                    if (mode != "none") {
                                        val htWid =
                                            HtmlUtil.getElementHtWidth(floatStyle)

                                        // The size comes from getElementHtWidth, and overflow
                                        // hidden clips the image to that box.
                                        style =
                                            "height: ${htWid.height}; width: ${htWid.width}; display: inline-block; overflow: hidden;"

                                    }
                                    floatStyle.linkData?.url?.let{url ->
                                        a {
                                            href = url
                                            target = "_blank"
                                            createImageFieldElement(imageSpan, floatStyle, source, this@HtmlDocument, run)
                                        }
                                    }?: run {
                                        createImageFieldElement(imageSpan, floatStyle, source, this@HtmlDocument, run)
                                    }
                                }
                            }
                        }

                        is ZWMMBarcodeFieldStyle -> {
                            span {
                                val imageSpan = this
                                val container = run.parent?.parent as ZWRoot?
                                val htWid = HtmlUtil.getElementHtWidth(floatStyle, container)
                                // This size is applied even when mode is "none". The same htWid is
                                // passed on so the element matches its wrapper.
                                style =
                                    "height: ${htWid.height}; width: ${htWid.width}; display: inline-block;"
                                floatStyle.linkData?.url?.let{url ->
                                    a {
                                        href = url
                                        target = "_blank"
                                        createMMBarcodeElement(imageSpan, floatStyle, this@HtmlDocument, run, htWid)
                                    }
                                }?:run{
                                    createMMBarcodeElement(imageSpan, floatStyle, this@HtmlDocument, run, htWid)
                                }

                            }
                        }

                        is ZWMMImageFieldStyle -> {
                            span {
                                val imageSpan = this
                                document.images.add(run)
                                if (mode != "none") {
                                    style = HtmlUtil.getImageWrapperStyle(
                                        floatStyle,
                                        document.style.theme
                                    )
                                }
                                // altSrc takes precedence over src when it is present.
                                val imgSrc = floatStyle.altSrc ?: floatStyle.src
                                floatStyle.linkData?.url?.let{url ->
                                    a {
                                        href = url
                                        target = "_blank"
                                        createMMImageElement(imageSpan, floatStyle, imgSrc, this@HtmlDocument, run)
                                    }
                                }?: run {
                                    createMMImageElement(imageSpan, floatStyle, imgSrc, this@HtmlDocument, run)
                                }
                            }
                        }
                    }
                }

                is ZWFieldCharacter ->{
                    // Field characters never set hasElements, so a paragraph that holds only field
                    // characters still gets the trailing br.
                    when(val style = run.style){
                        is ZWBookmarkStyle -> {
                            style.name?.let { bookmarkName ->
                                if (run.type == "fieldstart") {
                                    span {
                                        id = bookmarkName
                                    }
                                }
                            }
                        }
                        is ZWSignerFieldInlineStyle ->{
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
                                // Signer field characters that are neither a start nor an end
                                // produce an empty p.
                                p{

                                }
                            }

                        }
                        is ZWAutoFieldStyles -> {
                            // Auto fields write nothing here; they are only recorded.
                            autoFieldsInfo[style.id] = style
                        }

                        is ZWMergeFieldInlineStyle ->{
                            val attrs = mapOf("data-id" to style.id, "data-fmt" to style.toJsonString())
                            // Merge fields write only a start tag.
                            FieldStart(attrs,consumer).visit {
                                + ""
                            }
                        }
                        is ZWFieldStyleWithType ->{
                            // when takes the first branch that matches, so a style that is also a
                            // ZWFieldStyleWithType but matched by an earlier branch never reaches
                            // this one.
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
            // An empty br keeps a paragraph with no visible runs from collapsing to zero height.
            br()
        }
    }


    /**
     * A custom tag carrying the attributes it is given, with "fieldend" passed as the tag name.
     */
    class FieldEnd(
        initialAttributes: Map<String, String>,
        consumer: TagConsumer<*>
    ) : Field(initialAttributes, consumer, "fieldend")

    /**
     * A custom tag carrying the attributes it is given, with "fieldstart" passed as the tag name.
     */
    class FieldStart(
        initialAttributes: Map<String, String>,
        consumer: TagConsumer<*>
    ) : Field(initialAttributes, consumer, "fieldstart")

}

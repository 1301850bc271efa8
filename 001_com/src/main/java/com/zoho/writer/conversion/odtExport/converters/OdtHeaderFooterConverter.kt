/*
 * Turns the document tree's content sections, headers and footers into ODT master pages that each
 * carry a page layout. processContentSection runs once per content section: it registers a page
 * layout, adds a master page named "Standard", "Standard2" and so on, and records which header and
 * footer sids belong to that page. processHeader and processFooter then find their master page by
 * sid, or fall back to the most recent one, and fill its header or footer slots with converted
 * content. Callers collect the new master page name and break type through the consume methods,
 * each of which hands a pending value out once. A header without its own watermark gets the first
 * watermark image or float object found in the body or meta sections.
 */
package com.zoho.writer.conversion.odtExport.converters

import com.zoho.writer.conversion.odtExport.OdtExport
import com.zoho.writer.conversion.odtExport.inchesStringToOdtCm
import com.zoho.writer.conversion.odtExport.zwBorderSpaceToOdt
import com.zoho.writer.conversion.odtExport.zwBorderToOdt
import com.zoho.writer.conversion.odtExport.zwColorToOdt
import com.zoho.writer.conversion.odtExport.zwColsToOdtColumns
import com.zoho.writer.conversion.odtImport.model.OdtCustomShape
import com.zoho.writer.conversion.odtImport.model.OdtHeaderFooterChild
import com.zoho.writer.conversion.odtImport.model.OdtHeaderFooterElement
import com.zoho.writer.conversion.odtImport.model.OdtHeaderFooterProperties
import com.zoho.writer.conversion.odtImport.model.OdtHeaderFooterStyle
import com.zoho.writer.conversion.odtImport.model.OdtHeading
import com.zoho.writer.conversion.odtImport.model.OdtInlineNode
import com.zoho.writer.conversion.odtImport.model.OdtMasterPageElement
import com.zoho.writer.conversion.odtImport.model.OdtPageLayoutElement
import com.zoho.writer.conversion.odtImport.model.OdtPageLayoutProperties
import com.zoho.writer.conversion.odtImport.model.OdtParagraph
import com.zoho.writer.conversion.odtImport.model.OdtSerialTable
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWFooterSection
import com.zoho.writer.docTree.nodes.ZWHeaderSection
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWUrlImage
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWBorderValue
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderType
import com.zoho.writer.docTree.styles.ZWPageOrientation
import com.zoho.writer.docTree.styles.bodyFormat.ZWTheme

/**
 * Its state builds up across calls, so the master page numbering and the sid maps only hold within
 * one instance; a new instance starts naming at "Standard" again.
 */
class OdtHeaderFooterConverter(private val export: OdtExport) {

    /**
     * The master page created last; headers and footers whose sid is null or unmapped attach here.
     */
    private var currentMasterPage: OdtMasterPageElement? = null
    /**
     * Counts the master pages created so far; it drives both the page names and the skip check for
     * break type 1.
     */
    private var masterPageCount = 0
    /**
     * If a later section lists the same sid, it overwrites the entry, so the last section to claim
     * a sid owns it.
     */
    private val headerSidToMasterPage = mutableMapOf<String, OdtMasterPageElement>()
    private val footerSidToMasterPage = mutableMapOf<String, OdtMasterPageElement>()
    /**
     * Holds a single name: a second processContentSection before a consume call replaces it.
     */
    private var pendingMasterPageName: String? = null
    private var pendingBreakBefore: String? = null

    /**
     * Read-and-clear, so a second call returns null until another master page is created.
     */
    fun consumePendingMasterPage(): String? {
        val name = pendingMasterPageName
        pendingMasterPageName = null
        return name
    }

    /**
     * Read-and-clear like consumePendingMasterPage; the value is null unless the section's
     * breakType was 3 or 4.
     */
    fun consumePendingBreakBefore(): String? {
        val bt = pendingBreakBefore
        pendingBreakBefore = null
        return bt
    }

    /**
     * The first section always creates a master page, whatever its break type. A later section
     * with breakType 1 returns early and leaves the pending values untouched, so headers without a
     * mapped sid keep landing on the current page.
     */
    fun processContentSection(section: ZWContentSection) {
        val style = section.style

        // Break type 1 keeps the current master page once one exists
        if (style.breakType == 1 && masterPageCount > 0) return

        // Build the page layout from the section style
        val pageLayoutProps = buildPageLayoutProperties(style)
        val pageLayout = OdtPageLayoutElement(
            pageLayoutProperties = pageLayoutProps,
            headerStyle = OdtHeaderFooterStyle(
                OdtHeaderFooterProperties(
                    minHeight = "0.5cm",
                    marginBottom = "0.499cm"
                )
            ),
            footerStyle = OdtHeaderFooterStyle(
                OdtHeaderFooterProperties(
                    minHeight = "0.5cm",
                    marginTop = "0.499cm"
                )
            )
        )
        val pageLayoutName = export.styleCollector.registerPageLayout(pageLayout)

        masterPageCount++
        val masterPageName = if (masterPageCount == 1) "Standard" else "Standard$masterPageCount"
        val master = OdtMasterPageElement(name = masterPageName, pageLayoutName = pageLayoutName)
        currentMasterPage = master
        // The master page is registered before any header or footer fills it; processHeader and
        // processFooter mutate this same object later.
        export.styleCollector.addMasterPage(master)

        // Remember which master page each header/footer sid belongs to
        style.headerIds?.forEach { sid -> headerSidToMasterPage[sid] = master }
        style.footerIds?.forEach { sid -> footerSidToMasterPage[sid] = master }

        pendingMasterPageName = masterPageName
        // For example, breakType 3 gives "odd-page", 4 gives "even-page", and 2 or null gives
        // null.
        pendingBreakBefore = when (style.breakType) {
            3 -> "odd-page"
            4 -> "even-page"
            else -> null
        }
    }

    fun processHeader(header: ZWHeaderSection) {
        // The page comes from the sid map first, then from currentMasterPage. If no section has
        // been processed yet, the method returns before converting anything.
        val page = header.style?.sid?.let { headerSidToMasterPage[it] } ?: currentMasterPage ?: return
        val element = convertSectionContent(header)
        val hftype = header.style?.hftype
        // The first and even slots take only the first non-empty element; empty ones are skipped
        // so that a later header can fill the slot. Any other hftype, including null, fills the
        // default slot with the first element, even an empty one.
        when (hftype) {
            ZWHeaderType.first.value ->
                if (page.headerFirst == null && !isEmptyHeaderFooter(element)) page.headerFirst = element
            ZWHeaderType.even.value ->
                if (page.headerLeft == null && !isEmptyHeaderFooter(element)) page.headerLeft = element
            else -> if (page.header == null) page.header = element
        }
    }

    /**
     * Mirrors processHeader, using the footer sid map and the ZWFooterType values.
     */
    fun processFooter(footer: ZWFooterSection) {
        val page = footer.style?.sid?.let { footerSidToMasterPage[it] } ?: currentMasterPage ?: return
        val element = convertSectionContent(footer)
        when (footer.style?.hftype) {
            ZWFooterType.first.value ->
                if (page.footerFirst == null && !isEmptyHeaderFooter(element)) page.footerFirst = element
            ZWFooterType.even.value ->
                if (page.footerLeft == null && !isEmptyHeaderFooter(element)) page.footerLeft = element
            else -> if (page.footer == null) page.footer = element
        }
    }

    // A header/footer is empty when every child is a paragraph or heading without content
    private fun isEmptyHeaderFooter(element: OdtHeaderFooterElement): Boolean =
        element.children.all { child ->
            when (child) {
                is OdtParagraph -> child.children.isEmpty()
                is OdtHeading -> child.children.isEmpty()
                else -> false
            }
        }

    /**
     * Walks the section's children by index. An image, URL image or float object that a paragraph
     * directly follows is prepended to that paragraph, and both children are consumed. Otherwise
     * the object gets a paragraph of its own. Tables are kept only when they convert to
     * OdtSerialTable, and other child types are skipped.
     */
    private fun convertSectionContent(section: ZWSection): OdtHeaderFooterElement {
        val children = mutableListOf<OdtHeaderFooterChild>()
        // A fresh paragraph converter is created for each call, so nothing carries over between
        // headers and footers.
        val paraConverter = OdtParagraphConverter(export)
        var hasWatermark = false

        // Shared by the three object branches; it also records whether this section supplied its
        // own watermark shape.
        fun wrapInlineNode(
            node: OdtInlineNode,
            nextPara: ZWParagraph?
        ) {
            // The watermark is detected only by this exact shape name; a match here stops the
            // document-level fallback below.
            if (node is OdtCustomShape && node.name == "PowerPlusWaterMarkObject") {
                hasWatermark = true
            }
            if (nextPara != null) {
                val p = paraConverter.convert(nextPara)
                if (p is OdtParagraph) {
                    p.children.add(0, node)
                    children.add(p)
                } else if (p is OdtHeading) {
                    p.children.add(0, node)
                    children.add(p)
                } else {
                    val styleName = export.styleCollector.registerParagraphStyle()
                    children.add(OdtParagraph(styleName, mutableListOf(node)))
                }
            } else {
                val styleName = export.styleCollector.registerParagraphStyle()
                children.add(OdtParagraph(styleName, mutableListOf(node)))
            }
        }

        // An index loop rather than a for-each, because the object branches can consume two
        // children in one step.
        var i = 0
        while (i < section.children.size) {
            val child = section.children[i]
            when (child) {
                is ZWParagraph -> {
                    val p = paraConverter.convert(child)
                    // Paragraphs that convert to anything other than a paragraph or heading add
                    // nothing.
                    if (p is OdtParagraph) children.add(p)
                    else if (p is OdtHeading) children.add(p)
                    i++
                }
                is ZWTable -> {
                    val table = OdtTableConverter(export).convert(child)
                    if (table is OdtSerialTable) children.add(table)
                    i++
                }
                is ZWImage -> {
                    val node = export.exportVisitor?.visitImage(child) as? OdtInlineNode
                    if (node != null) {
                        // For children [image, paragraph, table], the image goes first into that
                        // paragraph and i jumps from 0 to 2, the table. For [image, table], the
                        // image gets its own paragraph and i moves to 1.
                        val nextPara = section.children.getOrNull(i + 1) as? ZWParagraph
                        wrapInlineNode(node, nextPara)
                        i += if (nextPara != null) 2 else 1
                    } else {
                        // If the visitor is missing or returns something that isn't an inline
                        // node, the image is dropped.
                        i++
                    }
                }
                is ZWUrlImage -> {
                    // Same pairing rule as the ZWImage branch, through visitUrlImage.
                    val node = export.exportVisitor?.visitUrlImage(child) as? OdtInlineNode
                    if (node != null) {
                        val nextPara = section.children.getOrNull(i + 1) as? ZWParagraph
                        wrapInlineNode(node, nextPara)
                        i += if (nextPara != null) 2 else 1
                    } else {
                        i++
                    }
                }
                is ZWFloatObj -> {
                    // Same pairing rule again, through visitFloatObj.
                    val node = export.exportVisitor?.visitFloatObj(child) as? OdtInlineNode
                    if (node != null) {
                        val nextPara = section.children.getOrNull(i + 1) as? ZWParagraph
                        wrapInlineNode(node, nextPara)
                        i += if (nextPara != null) 2 else 1
                    } else {
                        i++
                    }
                }
                else -> i++
            }
        }

        // Headers without their own watermark take the document-level one
        if (section is ZWHeaderSection && !hasWatermark) {
            // Only header sections get the fallback, and the document is scanned again on every
            // header conversion.
            val fallbackWatermark = findDocumentWatermarkInlineNode()
            if (fallbackWatermark != null) {
                // The watermark is prepended to the first child when that child is a paragraph or
                // heading. Otherwise, for example when the first child is a table or there are no
                // children, a new paragraph holding it is inserted at index 0.
                when (val firstChild = children.firstOrNull()) {
                    is OdtParagraph -> firstChild.children.add(0, fallbackWatermark)
                    is OdtHeading -> firstChild.children.add(0, fallbackWatermark)
                    else -> {
                        val styleName = export.styleCollector.registerParagraphStyle()
                        children.add(0, OdtParagraph(styleName, mutableListOf(fallbackWatermark)))
                    }
                }
                hasWatermark = true
            }
        }

        // Guarantees at least one child, so an empty section still produces one paragraph.
        if (children.isEmpty()) {
            val styleName = export.styleCollector.registerParagraphStyle()
            children.add(OdtParagraph(styleName))
        }
        return OdtHeaderFooterElement(children.toMutableList())
    }

    /**
     * A null style yields the fixed defaults. Otherwise each dimension is converted from the
     * style's inch string, and any missing value falls back to the same default used in
     * defaultPageLayoutProperties.
     */
    private fun buildPageLayoutProperties(style: ZWContentSectionStyle?): OdtPageLayoutProperties {
        if (style == null) return defaultPageLayoutProperties()

        // The theme resolves colours for both the background and the borders.
        val theme = export.zwDocument.style.theme

        val pageWidth = style.pw?.let { inchesStringToOdtCm(it) } ?: "21.001cm"
        val pageHeight = style.ph?.let { inchesStringToOdtCm(it) } ?: "29.7cm"
        val marginTop = style.mt?.let { inchesStringToOdtCm(it) } ?: "2.54cm"
        val marginBottom = style.mb?.let { inchesStringToOdtCm(it) } ?: "2.54cm"
        val marginLeft = style.ml?.let { inchesStringToOdtCm(it) } ?: "1.905cm"
        val marginRight = style.mr?.let { inchesStringToOdtCm(it) } ?: "1.905cm"
        // Any value other than Landscape, including null, gives "portrait".
        val orientation = if (style.or == ZWPageOrientation.Landscape) "landscape" else "portrait"

        val props = OdtPageLayoutProperties(
            pageWidth = pageWidth,
            pageHeight = pageHeight,
            marginTop = marginTop,
            marginBottom = marginBottom,
            marginLeft = marginLeft,
            marginRight = marginRight,
            printOrientation = orientation,
            writingMode = "lr-tb"
        )

        // Background color from document-level style
        val bgc = export.zwDocument.style.bgc
        // The background comes from the document style, not from the section, so every page layout
        // gets the same colour. If the conversion returns null, the property stays unset.
        if (bgc != null) {
            val bgColor = zwColorToOdt(bgc, theme)
            if (bgColor != null) props.backgroundColor = bgColor
        }

        // Columns from section style
        style.cols?.let { cols ->
            val odtColumns = zwColsToOdtColumns(cols)
            // Columns are set only when the conversion succeeds; otherwise the layout has no
            // column setting.
            if (odtColumns != null) props.columns = odtColumns
        }

        // Borders from section style
        val borders = style.borders
        if (borders != null) {
            // Each side is handled on its own, and a missing side leaves both its border and its
            // padding unset.
            borders.borderTop?.let { border ->
                applyBorderSide(theme, border, { props.borderTop = it }, { props.paddingTop = it })
            }
            borders.borderBottom?.let { border ->
                applyBorderSide(theme, border, { props.borderBottom = it }, { props.paddingBottom = it })
            }
            borders.borderLeft?.let { border ->
                applyBorderSide(theme, border, { props.borderLeft = it }, { props.paddingLeft = it })
            }
            borders.borderRight?.let { border ->
                applyBorderSide(theme, border, { props.borderRight = it }, { props.paddingRight = it })
            }
        }

        return props
    }

    /**
     * The setters are passed in as lambdas so one routine can serve all four sides of the props
     * object.
     */
    private fun applyBorderSide(
        theme: ZWTheme?,
        border: ZWBorderValue,
        setFo: (String) -> Unit,
        setPadding: (String) -> Unit
    ) {
        // Skip 0px borders
        val w = border.width
        // Only the exact strings "0px" and "0.0px" are skipped; a zero width written any other way
        // goes on to conversion.
        if (w == "0px" || w == "0.0px") return
        // Transparent → convert to double border
        val effective = if (border.color?.equals("transparent", ignoreCase = true) == true) {
            ZWBorderValue().also {
                it.width = "1px"; it.type = "double"; it.color = "#000000"; it.space = border.space
            }
        } else border
        // If the border can't be converted, neither the border nor the padding is set.
        val fo = zwBorderToOdt(effective, theme) ?: return
        setFo(fo)
        // Padding is set only after a border has been set, and only when the spacing converts.
        zwBorderSpaceToOdt(effective)?.let { setPadding(it) }
    }

    /**
     * The values returned when the section style is null; buildPageLayoutProperties also uses them
     * one by one for missing fields.
     */
    private fun defaultPageLayoutProperties(): OdtPageLayoutProperties = OdtPageLayoutProperties(
        pageWidth = "21.001cm",
        pageHeight = "29.7cm",
        marginTop = "2.54cm",
        marginBottom = "2.54cm",
        marginLeft = "1.905cm",
        marginRight = "1.905cm",
        printOrientation = "portrait",
        writingMode = "lr-tb"
    )

    // --- Document-level watermark fallback ---
    // Scans the body and meta sections for a watermark ZWImage/ZWFloatObj. Used when a header
    // section has no watermark of its own.

    private data class WatermarkSource(val image: ZWImage? = null, val floatObj: ZWFloatObj? = null)

    /**
     * Searches the body first, then the meta sections in order. The first source found decides the
     * result, even if converting it yields null.
     */
    private fun findDocumentWatermarkInlineNode(): OdtInlineNode? {
        val body = export.zwDocument.body
        if (body != null) {
            findInSection(body)?.let { return watermarkInlineNode(it) }
        }
        for (meta in export.zwDocument.metaSections) {
            if (meta is ZWSection) {
                findInSection(meta)?.let { return watermarkInlineNode(it) }
            }
        }
        return null
    }

    /**
     * When a source has both fields set, the image is used; findInSection and findInParagraph set
     * only one of them.
     */
    private fun watermarkInlineNode(source: WatermarkSource): OdtInlineNode? {
        source.image?.let { return export.exportVisitor?.visitImage(it) as? OdtInlineNode }
        source.floatObj?.let { return export.exportVisitor?.visitFloatObj(it) as? OdtInlineNode }
        return null
    }

    /**
     * Checks only the paragraph's direct children; an image or float object counts as a watermark
     * when its wm_info equals WatermarkInfo.text.
     */
    private fun findInParagraph(paragraph: ZWParagraph): WatermarkSource? {
        for (child in paragraph.children) {
            if (child is ZWImage) {
                if (child.style?.wm_info == WatermarkInfo.text) return WatermarkSource(child, null)
            } else if (child is ZWFloatObj) {
                if (child.style.wm_info == WatermarkInfo.text) return WatermarkSource(null, child)
            }
        }
        return null
    }

    /**
     * Looks at the section's direct children and one level into paragraphs. Children of any other
     * kind, such as tables, are not searched.
     */
    private fun findInSection(section: ZWSection): WatermarkSource? {
        for (child in section.children) {
            when (child) {
                is ZWImage -> if (child.style?.wm_info == WatermarkInfo.text) return WatermarkSource(child, null)
                is ZWFloatObj -> if (child.style.wm_info == WatermarkInfo.text) return WatermarkSource(null, child)
                is ZWParagraph -> findInParagraph(child)?.let { return it }
                else -> {}
            }
        }
        return null
    }
}

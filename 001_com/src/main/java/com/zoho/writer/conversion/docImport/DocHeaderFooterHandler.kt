/*
 * Turns the header and footer slots of one .doc section into header and footer sections of the
 * document tree, and records their ids on a content section's style. buildHeadersFooters picks one
 * of three paths: copy hf_type from an earlier section, add first-page placeholder ids, or build
 * new sections. For new sections, emitHeaderSlots and emitFooterSlots create one section per
 * chosen slot and fill it through emitHfChildren, which asks the parser for the slot's children
 * and passes them to conversion.emitChildren. Each of the two returns first/even flags that
 * applyHfTypeFlags merges onto the section style. Watermarks go only into headers, as a centred
 * text box or image placed behind the text.
 */
package com.zoho.writer.conversion.docImport

import com.zoho.writer.ZWWrapType
import com.zoho.writer.conversion.docImport.model.DocImageWatermark
import com.zoho.writer.conversion.docImport.model.DocParagraphChild
import com.zoho.writer.conversion.docImport.model.DocSection
import com.zoho.writer.conversion.docImport.model.DocWatermark
import com.zoho.writer.conversion.docImport.model.HdrFtrSlot
import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.conversion.docImport.utils.DocUnits
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.secondToLastOrNull
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWHeaderSection
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWRoot
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWFooterType
import com.zoho.writer.docTree.styles.ZWHeaderType
import com.zoho.writer.docTree.styles.ZWPositionH
import com.zoho.writer.docTree.styles.ZWPositionV
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * Builds header and footer sections for a `.doc` content section from its
 * header/footer slots. Optionally adds a watermark (text or image) to each header.
 */
class DocHeaderFooterHandler(
    private val parser: DocParser,
    private val zwDocument: ZWDocument,
    private val conversion: DocToZdocConversion
) {

    // ── Public entry point ──────────────────────────────────────────────────

    /**
     * Creates header and footer sections for [section] from the .doc slots of
     * [docSection] and registers their ids on the section style.
     */
    fun buildHeadersFooters(
        section: ZWContentSection,
        docSection: DocSection,
        watermark: DocWatermark? = null,
        imageWatermark: DocImageWatermark? = null,
        previousSection: ZWContentSection? = null
    ) {
        val hasHeaders = docSection.headers.isNotEmpty()
        val hasFooters = docSection.footers.isNotEmpty()
        val hasTitlePage = docSection.props.hasTitlePage
        // inheritPrev is true only when there are no header slots, no footer slots and no
        // title-page flag at all.
        val inheritPrev = !hasHeaders && !hasFooters && !hasTitlePage

        // Inherit hf_type from the previous section when the current one has no explicit headers/footers
        if (inheritPrev) {
            section.style.headerIds?.clear()
            section.style.footerIds?.clear()
            // Prefer the previousSection parameter; otherwise fall back to the
            // second-to-last content section of the document.
            val prevHfType = previousSection?.style?.hf_type
                ?: zwDocument.contentSections.secondToLastOrNull()?.style?.hf_type
                ?: 0
            // The ids are cleared first, so the copied hf_type is the only header/footer setting
            // left on this section; if neither source yields a value, 0 is used.
            section.style.hf_type = prevHfType
            return
        }

        // Title page without header/footer text: inherit from the previous
        // section, or register first-page placeholder ids when there is none.
        if (!hasHeaders && !hasFooters && hasTitlePage) {
            if (previousSection != null) {
                section.style.headerIds?.clear()
                section.style.footerIds?.clear()
                section.style.hf_type = previousSection.style.hf_type
            } else {
                // These ids are added without clearing the lists, so ids already on the style stay
                // ahead of them, and no section with these ids is created here.
                section.style.headerIds?.add("firstPage_header")
                section.style.footerIds?.add("firstPage_footer")
                section.style.setFirstHeaderFooter(true)
            }
            return
        }

        // Clearing here means the lists end up holding only the ids created below, headers in ODD,
        // EVEN, FIRST order.
        section.style.headerIds?.clear()
        section.style.footerIds?.clear()

        // Headers are built before footers, and only headers receive the watermark arguments.
        val headerFlags = emitHeaderSlots(section, docSection, watermark, imageWatermark)
        val footerFlags = emitFooterSlots(section, docSection)
        applyHfTypeFlags(section, headerFlags, footerFlags)
    }  // end buildHeadersFooters

    // ── Private helpers ─────────────────────────────────────────────────────

    private data class HfFlags(val hasFirst: Boolean = false, val hasEvenOdd: Boolean = false) {
        /**
         * Each field is combined by OR, so (first=true, evenOdd=false) + (false, true) gives
         * (true, true).
         */
        operator fun plus(other: HfFlags) =
            HfFlags(hasFirst || other.hasFirst, hasEvenOdd || other.hasEvenOdd)
    }

    private fun emitHeaderSlots(
        section: ZWContentSection,
        docSection: DocSection,
        watermark: DocWatermark?,
        imageWatermark: DocImageWatermark?
    ): HfFlags {
        // hasWm makes emitHfChildren drop blank paragraphs from every header of this section.
        val hasWm = watermark != null || imageWatermark != null
        val useFacing = parser.hasFacingPages
        val useTitle = docSection.props.hasTitlePage

        // Even-page slots only apply when the document uses facing pages.
        val defaultSlots = buildList {
            if (docSection.headers.containsKey(HdrFtrSlot.ODD_HEADER))
                add(HdrFtrSlot.ODD_HEADER)
            if (useFacing && docSection.headers.containsKey(HdrFtrSlot.EVEN_HEADER))
                add(HdrFtrSlot.EVEN_HEADER)
            // FIRST is added whenever the title page is set, even if headers has no FIRST_HEADER
            // entry. Example: facing pages off, title page on, slots ODD and EVEN gives ODD,
            // FIRST; EVEN is left out.
            if (useTitle)
                add(HdrFtrSlot.FIRST_HEADER)
        }

        var flags = HfFlags()
        for (slot in defaultSlots) {
            val (headerType, suffix) = when (slot) {
                HdrFtrSlot.ODD_HEADER   -> ZWHeaderType.Default to "default"
                HdrFtrSlot.EVEN_HEADER  -> { flags += HfFlags(hasEvenOdd = true); ZWHeaderType.even to "even" }
                HdrFtrSlot.FIRST_HEADER -> { flags += HfFlags(hasFirst = true); ZWHeaderType.first to "first" }
                else -> continue
            }
            // The id combines the slot suffix with the section's sid, for example
            // "doc_header_even_" followed by the sid.
            val headerId = "doc_header_${suffix}_${section.style.sid}"
            val zwHeader = zwDocument.createHeaderSection(headerType, headerId)
            zwHeader.style.setHeaderType(headerType)
            emitHfChildren(zwHeader, docSection.headerSlotRanges[slot], hasWm)
            // The watermark is added after the slot content, so it lands on the last emitted
            // paragraph; if both watermark kinds are present, both are added.
            watermark?.let { addWatermarkTextBox(zwHeader, it) }
            imageWatermark?.let { addImageWatermark(zwHeader, it) }
            section.style.headerIds?.add(headerId)
        }
        return flags
    }

    private fun emitFooterSlots(section: ZWContentSection, docSection: DocSection): HfFlags {
        val useFacing = parser.hasFacingPages
        val useTitle = docSection.props.hasTitlePage

        // Even-page slots only apply when the document uses facing pages.
        val defaultSlots = buildList {
            if (docSection.footers.containsKey(HdrFtrSlot.ODD_FOOTER))
                add(HdrFtrSlot.ODD_FOOTER)
            if (useFacing && docSection.footers.containsKey(HdrFtrSlot.EVEN_FOOTER))
                add(HdrFtrSlot.EVEN_FOOTER)
            // As with headers, FIRST_FOOTER is added from the title-page flag alone.
            if (useTitle)
                add(HdrFtrSlot.FIRST_FOOTER)
        }

        var flags = HfFlags()
        for (slot in defaultSlots) {
            val (footerType, suffix) = when (slot) {
                HdrFtrSlot.ODD_FOOTER   -> ZWFooterType.Default to "default"
                HdrFtrSlot.EVEN_FOOTER  -> { flags += HfFlags(hasEvenOdd = true); ZWFooterType.even to "even" }
                HdrFtrSlot.FIRST_FOOTER -> { flags += HfFlags(hasFirst = true); ZWFooterType.first to "first" }
                else -> continue
            }
            val footerId = "doc_footer_${suffix}_${section.style.sid}"
            val zwFooter = zwDocument.createFooterSection(footerType, footerId)
            zwFooter.style.setFooterType(footerType)
            // Passing false means footers never have blank paragraphs filtered out.
            emitHfChildren(zwFooter, docSection.footerSlotRanges[slot], false)
            section.style.footerIds?.add(footerId)
        }
        return flags
    }

    private fun applyHfTypeFlags(section: ZWContentSection, headerFlags: HfFlags, footerFlags: HfFlags) {
        // Mark first-page and even/odd header/footer usage on the current section
        val combined = headerFlags + footerFlags
        // The combined case must be tested first; otherwise the hasEvenOdd branch would match and
        // the first-page flag would never be set.
        when {
            combined.hasFirst && combined.hasEvenOdd -> {
                section.style.setFirstHeaderFooter(true)
                section.style.setEvenOddHeaderFooter(true)
            }
            combined.hasEvenOdd -> section.style.setEvenOddHeaderFooter(true)
            combined.hasFirst   -> section.style.setFirstHeaderFooter(true)
            else -> { /* no first-page or even/odd slots */ }
        }
    }

    private fun emitHfChildren(section: ZWRoot, slotRange: IntRange?, hasWatermark: Boolean) {
        // A missing or empty range leaves the section with no children, such as a FIRST slot that
        // has no range.
        if (slotRange == null || slotRange.isEmpty()) return
        // The inclusive range becomes the call's second bound by adding one; for example, 10..19
        // is passed as 10 and 20.
        var children = parser.childrenForRange(slotRange.first, slotRange.last + 1)
        // Drop a trailing empty paragraph.
        if (children.isNotEmpty()) {
            val last = children.last()
            // Only one trailing paragraph with zero-length text is removed.
            if (last is DocParagraphChild && last.text.length == 0) children = children.dropLast(1)
        }
        // With a watermark, skip paragraphs that have no visible text.
        if (hasWatermark) {
            // A paragraph is dropped when nothing remains of its text after filterSpecialChars.
            children = children.filter { child ->
                !(child is DocParagraphChild &&
                    DocTextRunHandler.filterSpecialChars(child.text).length == 0)
            }
        }
        // When everything was filtered out, nothing is emitted, and the watermark code then
        // creates a new paragraph to host itself.
        if (children.isEmpty()) return
        conversion.emitChildren(section, children)
    }

    // The watermark is hosted on the header's last paragraph, or on a new
    // paragraph when the header is empty or ends with another node.
    private fun addWatermarkTextBox(headerSection: ZWHeaderSection, watermark: DocWatermark) {
        val paraAtZero: ZWParagraph = if (headerSection.children.isNotEmpty()) {
            headerSection.children.last() as? ZWParagraph ?: headerSection.createParagraph()
        } else {
            headerSection.createParagraph()
        }
        // The 100 by 100 size is replaced straight away by the pixel width and height below.
        val textBox = paraAtZero.createTextBox(100.0f, 100.0f)
        val tbStyle = textBox.style
        tbStyle.wid = watermark.widthPx
        tbStyle.ht = watermark.heightPx
        tbStyle.wid_un = "px"
        tbStyle.ht_un = "px"
        tbStyle.rotation = watermark.rotation
        // The background colour is cleared so only the text shows behind the page content.
        tbStyle.bgc = null
        tbStyle.wrapType = ZWWrapType.behind
        // Both axes are aligned to the centre relative to the margin.
        tbStyle.positionH = ZWPositionH(from = "margin", type = "align", alignVal = "center")
        tbStyle.positionV = ZWPositionV("center", "margin", "align")
        tbStyle.paddingLeft = "0in"
        tbStyle.paddingRight = "0in"
        tbStyle.paddingTop = "0in"
        tbStyle.paddingBottom = "0in"
        tbStyle.wm_info = WatermarkInfo.text

        // Center the watermark text inside the text box.
        val textBoxPara = textBox.createParagraph()
        textBoxPara.style.paragraphAlignment = ZWAlignmentType.center

        val textNode = textBoxPara.createText(watermark.text)
        val textStyle = textNode.style
        // Map the watermark font to an alternative, falling back to Carlito/Calibri.
        val fontFamily = watermark.fontName?.let {
            ConvertUtil.getAlternativeFont(it)
        } ?: "Carlito,Calibri"
        textStyle.setFontFamily(fontFamily)
        // Font size scales with the box width divided by the text length.
        textStyle.setFontSize(Math.rint((watermark.widthPx / watermark.text.length).toDouble()).toFloat())
        // Characters 1–2, 3–4 and 5–6 are read as hex pairs; a pair that fails to parse becomes
        // 192, so "#FF00ZZ" gives rgb(255,0,192).
        watermark.colorRgb?.let { hex ->
            val r = hex.substring(1, 3).toIntOrNull(16) ?: 192
            val g = hex.substring(3, 5).toIntOrNull(16) ?: 192
            val b = hex.substring(5, 7).toIntOrNull(16) ?: 192
            textStyle.fgc = "rgb($r,$g,$b)"
        }
        if (watermark.bold) textStyle.setBold()
        if (watermark.italic) textStyle.setItalics()
        if (watermark.smallCaps) textStyle.setSmallCaps()
        val tdParts = buildList {
            if (watermark.underline) add("underline")
            if (watermark.strikethrough) add("line-through")
        }
        // With both flags set, td becomes "underline line-through".
        if (tdParts.isNotEmpty()) textStyle.td = tdParts.joinToString(" ")
    }

    private fun addImageWatermark(headerSection: ZWHeaderSection, imgWm: DocImageWatermark) {
        // Same host paragraph choice as addWatermarkTextBox.
        val paraAtZero: ZWParagraph = if (headerSection.children.isNotEmpty()) {
            headerSection.children.last() as? ZWParagraph ?: headerSection.createParagraph()
        } else {
            headerSection.createParagraph()
        }

        val zwImage = paraAtZero.createImage(
            bytes = imgWm.imageBytes,
            height = imgWm.heightPx,
            width = imgWm.widthPx,
            format = imgWm.imageType
        )

        val s = zwImage.style
        s.wid = imgWm.widthPx
        s.ht = imgWm.heightPx
        s.wid_un = "px"
        s.ht_un = "px"
        // The original size is set to the displayed size, so the image is not scaled.
        s.orginalWid = imgWm.widthPx
        s.orginalHt = imgWm.heightPx
        s.wrapType = ZWWrapType.behind
        s.positionH = ZWPositionH(from = "margin", type = "align", alignVal = "center")
        s.positionV = ZWPositionV("center", "margin", "align")
        // When the rotation is 0, no rotation or bounding box is set.
        if (imgWm.rotation != 0) {
            s.rotation = imgWm.rotation
            // Bounding box of the rotated image
            val rad = imgWm.rotation * PI / 180.0
            val cosA = abs(cos(rad))
            val sinA = abs(sin(rad))
            // Example: a 200×100 image at 90° gives cos 0 and sin 1, so the box is 100 wide and
            // 200 high; at 45° both sides are about 212.1.
            s.setRotateWidth(imgWm.widthPx * cosA + imgWm.heightPx * sinA)
            s.setRotateHeight(imgWm.widthPx * sinA + imgWm.heightPx * cosA)
        }

        // Each margin is set only when it is present, formatted by DocUnits.formatInches with 4 as
        // its second argument.
        imgWm.marginTopIn?.let { s.setMarginTop(DocUnits.formatInches(it, 4)) }
        imgWm.marginBottomIn?.let { s.setMarginBottom(DocUnits.formatInches(it, 4)) }
        imgWm.marginLeftIn?.let { s.setMarginLeft(DocUnits.formatInches(it, 4)) }
        imgWm.marginRightIn?.let { s.setMarginRight(DocUnits.formatInches(it, 4)) }
        // Washed-out image watermarks get op=40.
        if (imgWm.hasWashout) s.op = 40f

        s.wm_info = WatermarkInfo.picture

        // Besides sitting in its paragraph, the image is also added to the document's image list.
        zwDocument.images.add(zwImage)
    }
}

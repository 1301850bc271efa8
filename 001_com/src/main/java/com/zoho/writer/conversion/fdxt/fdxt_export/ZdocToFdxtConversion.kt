/*
 * Turns a Writer document tree into Final Draft XML and returns it as bytes. convert builds the
 * FinalDraft, records it in fdxt, and fills it in a fixed order: element settings from the
 * paragraph styles, then the body and cover page from the content sections, then the page layout,
 * then headers and footers, and finally the XML. Headers and footers come after the content
 * sections because the cover-page header and footer go into the title page, and that object only
 * exists once a coverpage section has been processed. headingMap holds heading names; convert adds
 * to it and processParaStyle reads from it, so entries added by one call remain on the instance
 * for later calls.
 */
package com.zoho.writer.conversion.fdxt.fdxt_export

import com.zoho.writer.conversion.fdxt.constants.ConversionConstants
import com.zoho.writer.conversion.getRandomString
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWFooterSection
import com.zoho.writer.docTree.nodes.ZWHeaderSection
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWSection
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.TCType
import com.zoho.writer.docTree.styles.ZWAutoFieldDateStyle
import com.zoho.writer.docTree.styles.ZWAutoFieldPageNoStyle
import com.zoho.writer.docTree.styles.ZWContentSectionStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWFieldTextStyle
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWTCStyle
import com.zoho.writer.docTree.styles.ZWTextStyle

import korlibs.io.file.std.VfsFileFromData

import kotlinx.serialization.encodeToString

import unnamed.Behavior
import unnamed.Content
import unnamed.DynamicLabel
import unnamed.ElementSettings
import unnamed.FDXParser
import unnamed.FinalDraft
import unnamed.FontSpec
import unnamed.Footer
import unnamed.Header
import unnamed.HeaderAndFooter
import unnamed.Outline
import unnamed.PageLayout
import unnamed.PageSize
import unnamed.Paragraph
import unnamed.ParagraphSpec
import unnamed.Tabstop
import unnamed.Tabstops
import unnamed.Text
import unnamed.TextBase
import unnamed.TitlePage

class ZdocToFdxtConversion {
    /**
     * Set at the start of convert and read by createFDXT, so calling createFDXT before convert
     * fails with an uninitialized-property error.
     */
    lateinit var fdxt: FinalDraft
    lateinit var zwDoc: ZWDocument

    /**
     * A mutable copy of the export heading table, keyed by the heading number without its "h" (for
     * example "2"). convert adds custom style names here, and processParaStyle uses it to set each
     * paragraph's type.
     */
    var headingMap = ConversionConstants.headingMapExport.toMutableMap()

    suspend fun convert(zwDocument: ZWDocument): ByteArray {
        val footer = HeaderAndFooter()
        val content = Content()
        val finalDraft = FinalDraft(
            content = content,
            headerAndFooter = footer,
            elementSettings = ConversionConstants.defaultElemnts.toMutableList(),
        )
        fdxt = finalDraft
        zwDoc = zwDocument

        // Holds the element types that already have settings, so that a style whose mapped name is
        // listed here gets no second ElementSettings entry.
        val elementSettingsTypes = ConversionConstants.elementSettingsTypes.toMutableList()
        zwDocument.style.styles.para.entries.forEach { hdMap ->
            val paraStyle = hdMap.value
            // Removes every "h" from the style key, so "h3" becomes "3", which matches the key
            // form used by headingMap.
            val hdKey = hdMap.key.replace("h", "")
            // An unknown key is registered under the style's csName, and a style with no csName is
            // skipped entirely. A known key is skipped when its mapped type already has settings.
            if (!headingMap.containsKey(hdKey)) {
                paraStyle.info.csName?.let {
                    headingMap[hdKey] = it
                } ?: return@forEach
            } else if (elementSettingsTypes.contains(headingMap[hdKey])) {
                return@forEach
            }

            // Falls back to the mapped heading name, but csName wins whenever it is present.
            var hdName = headingMap[hdKey].toString()
            paraStyle.info.csName?.let {
                hdName = it
            }

            val fontValues = paraStyle.textFormat
            val fontSpec = FontSpec()
            fontValues?.let {
                processTextStyle(it, fontSpec)
            }

            val paraSpec = ParagraphSpec()
            // Removes the unit suffix from spacing values, so "12pt" becomes "12". The indents
            // further down drop "in" in the same way.
            paraStyle.sb?.let { paraSpec.spaceBefore = it.replace("pt", "") }
            paraStyle.sa?.let { paraSpec.spaceAfter = it.replace("pt", "") }
            paraStyle.ls?.let { paraSpec.spacing = it.toInt().toString() }
            // An alignment that is missing from the export map leaves the ParagraphSpec default in
            // place.
            paraStyle.al?.let { al ->
                ConversionConstants.alignmentMapStringExport[al]?.let { paraSpec.alignment = it }
            }
            paraStyle.ti?.let { paraSpec.firstIndent = it.replace("in", "") }
            paraStyle.ml?.let { paraSpec.leftIndent = it.replace("in", "") }
            paraStyle.mr?.let { paraSpec.rightIndent = it.replace("in", "") }

            // The spec always gets an explicit "No", and en_pb switches it to "Yes" only when
            // en_pb is true.
            paraSpec.startsNewPage = "No"
            paraStyle.en_pb?.let {
                if (it) paraSpec.startsNewPage = "Yes"
            }
            paraSpec.type = hdName

            val behavior = Behavior()
            // Enter defaults to "Action". If the next-style key, with its "h" removed, is found in
            // headingMap, that mapped name is used instead; for example, a next style of "h2"
            // gives headingMap["2"].
            behavior.returnKey = "Action"
            val next = paraStyle.info.next
            val s1 = headingMap[next?.replace("h", "")]
            if (s1 != null) {
                behavior.returnKey = s1
            }

            val outline = Outline()

            val elementSetting = ElementSettings(
                type = hdName,
                fontSpec = fontSpec,
                paragraphSpec = paraSpec,
                behavior = behavior,
                outline = outline
            )

            // New settings are added after the default elements copied into the FinalDraft.
            fdxt.elementSettings.add(elementSetting)
            elementSettingsTypes.add(hdName)
        }

        // Content sections are processed in order. Non-cover sections all append to the same
        // fdxt.content, so the body follows the section order.
        zwDocument.contentSections.forEach {
            it
            processSections(it, fdxt)
        }
        // The page layout is taken from the first content section only, so an empty
        // contentSections list throws here.
        processPageLayout(zwDocument.contentSections[0].style, fdxt)

        // Each header section overwrites the matching slot. As a result, the last header processed
        // for the title page or for the body is the one kept.
        zwDocument.allHeaderSections.forEach {
            it as ZWSection
            processHeaderAndFooter(it, fdxt)
        }

        zwDocument.allFooterSections.forEach {
            it as ZWSection
            processHeaderAndFooter(it, fdxt)
        }

        return createFDXT()
    }

    /**
     * Builds a Header or a Footer from the paragraph children of the section; children of any
     * other kind are ignored.
     */
    private fun processHeaderAndFooter(zwSection: ZWSection, fdxt: FinalDraft) {
        when (zwSection) {
            is ZWHeaderSection -> {
                val header = Header()
                for (zwLeaf in zwSection.children) {
                    when (zwLeaf) {
                        is ZWParagraph -> {
                            val para = Paragraph()
                            processPara(zwLeaf, para)
                            header.paragraphs.add(para)
                        }
                    }
                }
                // "header_1" goes to the title page. If no coverpage section created
                // fdxt.titlePage, the ?. chain skips the assignment and the header is dropped.
                if (zwSection.getId() == "header_1") {
                    fdxt.titlePage?.headerAndFooter?.header = header
                } else {
                    fdxt.headerAndFooter?.header = header
                }
            }

            is ZWFooterSection -> {
                val footer = Footer()
                for (zwLeaf in zwSection.children) {
                    when (zwLeaf) {
                        is ZWParagraph -> {
                            val para = Paragraph()
                            processPara(zwLeaf, para)
                            footer.paragraphs.add(para)
                        }
                    }
                }
                // The same rule applies to footers: "footer_1" goes to the title page and any
                // other footer goes to the body.
                if (zwSection.getId() == "footer_1") {
                    fdxt.titlePage?.headerAndFooter?.footer = footer
                } else {
                    fdxt.headerAndFooter?.footer = footer
                }
            }
        }
    }

    private fun processSections(zwContentSection: ZWContentSection, fdxt: FinalDraft) {
        // A section whose content_type is "coverpage" becomes the title page; all other sections
        // feed the main content.
        if (zwContentSection.style.content_type == "coverpage") {
            processTitlePage(zwContentSection, fdxt)
        } else {
            zwContentSection.children.forEach {
                // The cast throws ClassCastException for any child that is not a ZWLeafNode.
                val zwLeaf = it as ZWLeafNode
                iterate(zwLeaf, fdxt.content)
            }
        }
    }

    private fun processTitlePage(zwContentSection: ZWContentSection, fdxt: FinalDraft) {
        val titlePage = TitlePage(HeaderAndFooter(), Content())

        zwContentSection.children.forEach {
            val zwLeaf = it as ZWLeafNode
            iterate(zwLeaf, titlePage.content)
        }

        // If several coverpage sections exist, each one replaces the title page, so the last one
        // wins.
        fdxt.titlePage = titlePage
    }

    /**
     * Only paragraphs are converted; other leaf nodes produce nothing.
     */
    private fun iterate(zwLeaf: ZWLeafNode, content: Content) {
        when (zwLeaf) {
            is ZWParagraph -> {
                val para = Paragraph()
                processPara(zwLeaf, para)
                content.paragraphs.add(para)
            }
        }
    }

    private fun processPara(zwLeaf: ZWParagraph, para: Paragraph) {
        // The children are processed first and the paragraph style after, and both write onto the
        // same Paragraph.
        processParaChildren(zwLeaf, para)
        processParaStyle(zwLeaf.style, para)
    }

    private fun processParaChildren(zwLeaf: ZWParagraph, para: Paragraph) {
        // Plain text runs become Text children. Field texts with class autopno or autodate add
        // nothing here, because their field characters produce the DynamicLabel entries.
        zwLeaf.children.forEach { run ->
            when (run) {
                is ZWText -> {
                    // Auto page-number and date field texts are emitted as dynamic labels instead
                    if (run.style is ZWFieldTextStyle && (run.style as ZWFieldTextStyle).cls == "autopno") {
                    } else if (run.style is ZWFieldTextStyle && (run.style as ZWFieldTextStyle).cls == "autodate") {
                    } else {
                        val text = Text(run.text)
                        para.child.add(text)
                        // The Text is added before it is styled. The cast throws for any run style
                        // that is not a ZWDefaultTextStyle.
                        processTextStyle(run.style as ZWDefaultTextStyle, text)
                    }
                }

                is ZWFieldCharacter -> {
                    // A page-number field becomes a "Page #" label and a date field becomes a
                    // "Date" label; any other field style adds nothing.
                    when (run.style) {
                        is ZWAutoFieldPageNoStyle -> {
                            val dynamicLabel = DynamicLabel()
                            dynamicLabel.type = "Page #"
                            para.child.add(dynamicLabel)
                            if (run.next is ZWText) {
                            }
                        }

                        is ZWAutoFieldDateStyle -> {
                            val dynamicLabel = DynamicLabel()
                            dynamicLabel.type = "Date"
                            para.child.add(dynamicLabel)
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the same unit stripping and alignment mapping that convert uses for ParagraphSpec,
     * but writes onto the individual Paragraph.
     */
    private fun processParaStyle(zwParaStyle: ZWParaStyle, para: Paragraph) {
        zwParaStyle.sb?.let { para.spaceBefore = it.replace("pt", "") }
        zwParaStyle.sa?.let { para.spaceAfter = it.replace("pt", "") }
        zwParaStyle.ls?.let { para.spacing = it.toInt().toString() }
        zwParaStyle.al?.let { al ->
            ConversionConstants.alignmentMapStringExport[al]?.let { para.alignment = it }
        }

        zwParaStyle.ti?.let { para.firstIndent = it.replace("in", "") }
        zwParaStyle.ml?.let { para.leftIndent = it.replace("in", "") }
        zwParaStyle.mr?.let { para.rightIndent = it.replace("in", "") }

        // Converts the numeric heading level to a string key, so it also finds the custom entries
        // that convert added.
        zwParaStyle.hd?.let { hd ->
            headingMap[hd.toString()]?.let { para.type = it }
        }

        // Each tab position has "in" removed, so "1.5in" becomes "1.5". Tabstops is attached only
        // when at least one stop was produced.
        zwParaStyle.tps?.let { tps ->
            val tabStops = Tabstops()

            tps.forEach { tp ->
                val tabStop = Tabstop()
                ConversionConstants.alignmentMapStringExport[tp.align]?.let { tabStop.type = it }
                tabStop.position = tp.point.replace("in", "")

                tabStops.tabstop.add(tabStop)
            }

            if (tabStops.tabstop.size > 0) {
                para.tabstops = tabStops
            }
        }

        // For tracked insertions and deletions, the change time is copied and a fresh random
        // 10-character id is generated for each entry.
        zwParaStyle.tc?.forEach {
            when (it.action) {
                TCType.ins -> {
                    para.additionMarkupTimestamp = (it as ZWTCStyle).time
                    para.additionMarkupId = getRandomString(10)
                }

                TCType.del -> {
                    para.deletionMarkupTimestamp = (it as ZWTCStyle).time
                    para.deletionMarkupId = getRandomString(10)
                }

                TCType.replace, TCType.ffValueUpdate -> TODO()
            }
        }
    }

    /**
     * Copies the colours, size and font, then joins the style flags with "+". For example, bold
     * plus italic gives "Bold+Italic+", which is trimmed to "Bold+Italic". Underline and Strikeout
     * both read td, so only one of them can appear; the same holds for the two fv flags and the
     * two va flags.
     */
    private fun processTextStyle(zwTextStyle: ZWDefaultTextStyle, text: TextBase) {
        text.background = zwTextStyle.bgc
        text.color = zwTextStyle.fgc
        text.size = zwTextStyle.size?.toString()

        text.font = zwTextStyle.ff

        var style = ""
        if (zwTextStyle.fw == "bold") style += "Bold+"

        if (zwTextStyle.fs == "italic") style += "Italic+"

        if (zwTextStyle.td == "underline") style += "Underline+"

        if (zwTextStyle.td == "line-through") style += "Strikeout+"

        if (zwTextStyle.fv == "small-caps") style += "SmallCaps+"

        if (zwTextStyle.fv == "AllCaps") style += "AllCaps+"

        if (zwTextStyle.va == "SuperScript") style += "SuperScript+"

        if (zwTextStyle.va == "SubScript") style += "SubScript"

        if (style.endsWith("+")) {
            style = style.substring(0, style.length - 1)
        }
        if (style.isNotEmpty()) {
            text.style = style
        }

        // Tracked changes are read only from ZWTextStyle, and the cast assumes that the target is
        // a Text, not a DynamicLabel.
        if (zwTextStyle is ZWTextStyle) {
            text as Text
            zwTextStyle.tc?.forEach {
                when (it.action) {
                    TCType.ins -> {
                        text.additionMarkupTimestamp = (it as ZWTCStyle).time
                        text.additionMarkupId = getRandomString(10)
                    }

                    TCType.del -> {
                        text.deletionMarkupTimestamp = (it as ZWTCStyle).time
                        text.deletionMarkupId = getRandomString(10)
                    }

                    TCType.replace, TCType.ffValueUpdate -> TODO()
                }
            }
        }
    }

    private fun processPageLayout(zwContentStyle: ZWContentSectionStyle, fdxt: FinalDraft) {
        val pageLayout = PageLayout()
        val pageSize = PageSize()
        pageSize.height = zwContentStyle.ph.replace("in", "").toDouble()
        pageSize.width = zwContentStyle.pw.replace("in", "").toDouble()
        pageLayout.pageSize = pageSize

        // Margins are converted from inches to points
        pageLayout.headerMargin = zwContentStyle.ht.replace("in", "").toDouble() * 72
        pageLayout.footerMargin = zwContentStyle.fb?.replace("in", "")?.let { it.toDouble() * 72 }
        pageLayout.topMargin = zwContentStyle.mt.replace("in", "").toDouble() * 72
        pageLayout.bottomMargin = zwContentStyle.mb.replace("in", "").toDouble() * 72
        pageLayout.backgroundColor = zwContentStyle.bgc

        fdxt.pageLayout = pageLayout
    }

    /**
     * Encodes fdxt with the FDXParser XML configuration, then reads the string back as bytes
     * through an in-memory VFS file.
     */
    private suspend fun createFDXT(): ByteArray {
        val xml = FDXParser.getXmlConfig().encodeToString(fdxt)
        return VfsFileFromData(xml, "xml").readBytes()
    }
}

/*
 * Converts a document tree into ODT body nodes by serving as the visitor that a ZWDocumentWalker
 * calls for each body, inline, field and section node. Body-level visits return OdtBodyChildNode
 * values, and inline visits return untyped values whose meaning depends on the caller; most of
 * them delegate to converters that all share the same export object. Watermarks and floating text
 * boxes find their ZWTextBoxSection among the document's meta sections and walk it again through
 * this visitor's own walker before converting. Section visits return nothing and instead pass
 * headers, footers and content sections to the export's header/footer converter. Shapes, merge
 * fields, fillable fields, tables of figures and unknown nodes yield null, and unknown kinds are
 * logged first.
 */
package com.zoho.writer.conversion.odtExport

import com.zoho.writer.conversion.common.ZWDocumentVisitor
import com.zoho.writer.conversion.common.ZWDocumentWalker
import com.zoho.writer.conversion.odtExport.converters.OdtImageConverter
import com.zoho.writer.conversion.odtExport.converters.OdtListConverter
import com.zoho.writer.conversion.odtExport.converters.OdtParagraphConverter
import com.zoho.writer.conversion.odtExport.converters.OdtTableConverter
import com.zoho.writer.conversion.odtExport.converters.OdtTextBoxConverter
import com.zoho.writer.conversion.odtImport.model.OdtBodyChildNode
import com.zoho.writer.conversion.odtImport.model.OdtLineBreak
import com.zoho.writer.conversion.odtImport.model.OdtParagraph
import com.zoho.writer.conversion.odtImport.model.OdtParagraphProperties
import com.zoho.writer.conversion.odtImport.model.OdtSection
import com.zoho.writer.conversion.odtImport.model.OdtSectionChild
import com.zoho.writer.conversion.odtImport.model.OdtSectionProperties
import com.zoho.writer.conversion.odtImport.model.OdtTab
import com.zoho.writer.docTree.nodes.ZWBookmark
import com.zoho.writer.docTree.nodes.ZWBreak
import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWEndNoteSection
import com.zoho.writer.docTree.nodes.ZWFieldCharacter
import com.zoho.writer.docTree.nodes.ZWFloatObj
import com.zoho.writer.docTree.nodes.ZWFootNoteSection
import com.zoho.writer.docTree.nodes.ZWFooterSection
import com.zoho.writer.docTree.nodes.ZWGroupShape
import com.zoho.writer.docTree.nodes.ZWHeaderSection
import com.zoho.writer.docTree.nodes.ZWHorizontalRule
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.nodes.ZWLeafNode
import com.zoho.writer.docTree.nodes.ZWLineBreak
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWTab
import com.zoho.writer.docTree.nodes.ZWTable
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.nodes.ZWTextBoxSection
import com.zoho.writer.docTree.nodes.ZWToc
import com.zoho.writer.docTree.nodes.ZWTof
import com.zoho.writer.docTree.nodes.ZWUrlImage
import com.zoho.writer.docTree.styles.WatermarkInfo
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWImageStyle
import com.zoho.writer.docTree.styles.ZWTextBoxStyle

/**
 * ZWDocumentVisitor implementation for ODT export.
 *
 * Converts the document tree to ODT body child nodes.
 */
class OdtExportVisitor(private val export: OdtExport) : ZWDocumentVisitor<OdtBodyChildNode> {

    /**
     * The walker is bound to this visitor, so walkSection calls made from the image and float
     * visits come back into these same methods and converters.
     */
    public val walker = ZWDocumentWalker(this)

    /**
     * Every converter is built from the same export object, so they work against the one
     * styleCollector and zwDocument that the visits below also use.
     */
    private val paraConverter = OdtParagraphConverter(export)
    private val tableConverter = OdtTableConverter(export)
    private val listConverter = OdtListConverter(export)
    private val imageConverter = OdtImageConverter(export)
    private val textBoxConverter = OdtTextBoxConverter(export)
    /**
     * Taken from the export rather than created here, so whatever the section visits feed into it
     * remains reachable from the export after the walk.
     */
    private val headerFooterConverter = export.headerFooterConverter

    /**
     * Counts the column sections emitted over this visitor's lifetime and is used only to name
     * them, so the first is Section1 and the second is Section2.
     */
    private var sectionGroupCount = 0

    // ---- Body-level visits ----

    override fun visitParagraph(para: ZWParagraph): OdtBodyChildNode? {
        return paraConverter.convert(para)
    }

    override fun visitListGroup(paragraphs: List<ZWParagraph>): OdtBodyChildNode? {
        return listConverter.convertGroup(paragraphs)
    }

    override fun visitTable(table: ZWTable): OdtBodyChildNode? {
        return tableConverter.convert(table)
    }

    override fun visitBreak(brk: ZWBreak): OdtBodyChildNode? {
        // Page break or column break → empty paragraph with break flag
        val breakType = if (brk.style.cls == "colbrk") "column" else "page"
        // The break is carried by the paragraph style, not by content, so an empty paragraph whose
        // style has breakBefore set is enough: cls "colbrk" gives "column", and any other cls
        // gives "page".
        val paraProps = OdtParagraphProperties(breakBefore = breakType)
        val styleName = export.styleCollector.registerParagraphStyle(paragraphProperties = paraProps)
        return OdtParagraph(styleName = styleName, children = mutableListOf())
    }

    override fun visitToc(toc: ZWToc): OdtBodyChildNode? {
        return paraConverter.convertToc(toc)
    }

    override fun visitTof(tof: ZWTof): OdtBodyChildNode? {
        // Tables of figures are not exported
        return null
    }

    override fun visitHorizontalRule(hr: ZWHorizontalRule): OdtBodyChildNode? {
        return paraConverter.convertHorizontalRule()
    }

    /**
     * The children arrive already converted by the walker; a section with no cols, or with cols
     * that zwColsToOdtColumns cannot map, produces no OdtSection.
     */
    override fun visitSectionGroup(section: ZWContentSection, children: List<OdtBodyChildNode?>): OdtBodyChildNode? {
        // Column section start — emit an OdtSection node
        val cols = section.style.cols ?: return null
        val columns = zwColsToOdtColumns(cols) ?: return null

        val sectionProps = OdtSectionProperties(columns = columns)
        val styleName = export.styleCollector.registerSectionStyle(sectionProps)

        // Only OdtSectionChild values can sit inside an ODT section, so nulls and any other node
        // kinds are filtered out here.
        val sectionChildren = children.filterIsInstance<OdtSectionChild>().toMutableList()

        // The counter is incremented only after both early returns have passed, so skipped
        // sections use up no number and the names stay consecutive.
        sectionGroupCount++
        return OdtSection(styleName = styleName, name = "Section$sectionGroupCount", children = sectionChildren)
    }

    // ---- Inline-level visits (return values depend on context) ----

    override fun visitText(text: ZWText): Any? {
        return paraConverter.convertText(text)
    }

    override fun visitTab(tab: ZWTab): Any? {
        return OdtTab()
    }

    override fun visitLineBreak(lb: ZWLineBreak): Any? {
        return OdtLineBreak()
    }

    override fun visitImage(image: ZWImage): Any? {
        // Check if this is a watermark image (wm_info == text means text watermark)
        val style = image.style
        // A text watermark is rendered from its text box section, which is matched when its
        // style.sid equals this image style's id.
        if (style != null && style.wm_info == WatermarkInfo.text) {
            // Find the ZWTextBoxSection that holds the watermark content
            val section = export.zwDocument.metaSections
                .filterIsInstance<ZWTextBoxSection>()
                .firstOrNull { it.style.sid == style.id }

            // Walk the section's children
            val children = if (section != null) walker.walkSection(section) ?: emptyList() else emptyList()
            // If no section matches, children is empty and section is null, and the converter
            // still receives both; a style that is neither a text box nor an image style yields
            // null and does not fall back to an inline image.
            return when (style) {
                is ZWTextBoxStyle -> textBoxConverter.convertTextWatermark(style, children, section)
                is ZWImageStyle -> textBoxConverter.convertImageWatermark(style, children, section)
                else -> null
            }
        }
        // Images that are not text watermarks, including those with a null style, become ordinary
        // inline images.
        return imageConverter.convertInlineImage(image)
    }

    override fun visitUrlImage(image: ZWUrlImage): Any? {
        // Check if this is a watermark image
        val style = image.style
        // This uses the same section lookup as visitImage, but the style goes straight to
        // convertImageWatermark without checking its type.
        if (style != null && style.wm_info == WatermarkInfo.text) {
            val section = export.zwDocument.metaSections
                .filterIsInstance<ZWTextBoxSection>()
                .firstOrNull { it.style.sid == style.id }

            val children = if (section != null) walker.walkSection(section) ?: emptyList() else emptyList()
            return textBoxConverter.convertImageWatermark(style, children, section)
        }
        return imageConverter.convertUrlImage(image)
    }

    override fun visitFloatObj(obj: ZWFloatObj): Any? {
        val style: ZWFloatObjStyle = obj.style
        // TextBox style (both text boxes and text watermarks)
        if (style is ZWTextBoxStyle) {
            // Both plain text boxes and text watermarks take their content from the matching meta
            // section, which is walked recursively here.
            val section = export.zwDocument.metaSections
                .filterIsInstance<ZWTextBoxSection>()
                .firstOrNull { it.style.sid == style.id }

            val children = if (section != null) walker.walkSection(section) ?: emptyList() else emptyList()

            // wm_info decides the output: WatermarkInfo.text gives a watermark, and any other
            // value gives an ordinary text box built only from the style and children.
            return if (style.wm_info == WatermarkInfo.text) {
                // Text watermark as floating object
                textBoxConverter.convertTextWatermark(style, children, section)
            } else {
                textBoxConverter.convertTextBox(style, children)
            }
        }
        if (style is ZWImageStyle) {
            // Floating images are converted from their style alone, with no section walk.
            return imageConverter.convertFloatingImage(style)
        }
        // Any other floating object style produces no output.
        return null
    }

    override fun visitShape(shape: ZWShape): Any? {
        // Shapes are not exported
        return null
    }

    override fun visitGroupShape(group: ZWGroupShape): Any? {
        // Group shapes are not exported
        return null
    }

    override fun visitCommentField(field: ZWFieldCharacter): Any? {
        return paraConverter.convertCommentField(field)
    }

    override fun visitFootnoteField(field: ZWFieldCharacter): Any? {
        // Footnotes and endnotes share one converter method, and the string argument selects which
        // kind of note it builds.
        return paraConverter.convertNoteField(field, "footnote")
    }

    override fun visitEndnoteField(field: ZWFieldCharacter): Any? {
        return paraConverter.convertNoteField(field, "endnote")
    }

    override fun visitLinkField(field: ZWFieldCharacter): Any? {
        return paraConverter.convertLinkField(field)
    }

    override fun visitBookmarkField(field: ZWFieldCharacter): Any? {
        return paraConverter.convertBookmarkField(field)
    }

    override fun visitBookmark(bookmark: ZWBookmark): Any? {
        return paraConverter.convertBookmark(bookmark)
    }

    override fun visitAutoField(field: ZWFieldCharacter): Any? {
        return paraConverter.convertAutoField(field)
    }

    override fun visitMergeField(field: ZWFieldCharacter): Any? {
        // Merge fields are not exported
        return null
    }

    override fun visitFillableField(field: ZWFieldCharacter): Any? {
        // Fillable fields produce no output.
        return null
    }

    // ---- Section visits ----

    override fun visitContentSection(section: ZWContentSection) {
        // Section visits return Unit, so their effect is only the state they leave in
        // headerFooterConverter.
        headerFooterConverter.processContentSection(section)
    }

    override fun visitHeader(header: ZWHeaderSection) {
        headerFooterConverter.processHeader(header)
    }

    override fun visitFooter(footer: ZWFooterSection) {
        headerFooterConverter.processFooter(footer)
    }

    override fun visitFootnoteSection(section: ZWFootNoteSection) {
        // Footnote sections produce no output here
    }

    override fun visitEndnoteSection(section: ZWEndNoteSection) {
        // Endnote sections produce no output here
    }

    // ---- Unknown types ----

    override fun visitUnknownBodyNode(node: ZWLeafNode): OdtBodyChildNode? {
        // Logging the class's simple name makes the unhandled type visible, and returning null
        // leaves the node out of the output.
        export.logger.printInfo("ODT Export: Unknown body node: ${node::class.simpleName}")
        return null
    }

    override fun visitUnknownInlineNode(node: Any): Any? {
        // Inline nodes arrive as Any, so the runtime class is the only detail logged.
        export.logger.printInfo("ODT Export: Unknown inline node: ${node::class.simpleName}")
        return null
    }

    override fun visitUnknownFieldType(field: ZWFieldCharacter): Any? {
        // The field's style.type is logged because every field shares the ZWFieldCharacter class,
        // so the class name would not tell the fields apart.
        export.logger.printInfo("ODT Export: Unknown field type: ${field.style.type}")
        return null
    }

}

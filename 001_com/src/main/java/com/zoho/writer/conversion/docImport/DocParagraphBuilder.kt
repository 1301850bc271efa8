package com.zoho.writer.conversion.docImport

import com.zoho.writer.conversion.docImport.model.DocParagraphResolved
import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.conversion.docImport.propertyFillers.DocParaPropertyFiller
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWListStyleData
import com.zoho.writer.docTree.styles.ZWParaStyle
import com.zoho.writer.docTree.styles.ZWTabPoints
import com.zoho.writer.ds.ZWArrayList

/**
 * Builds paragraph styles (with property fillers and run styles) from
 * [DocParagraphResolved] output. Does NOT read PAPX bytes directly.
 */
class DocParagraphBuilder(
    private val parser: DocParser,
    private val zwDocument: ZWDocument,
    private val conversion: DocToZdocConversion
) {
    /**
     * Resolve paragraph formatting at [paraCP] and build a ZWParaStyle.
     */
    fun buildParagraphStyle(paraCP: Int, paraTextLength: Int): ZWParaStyle {
        // When nothing resolves at paraCP, a bare ZWParaStyle is returned with no heading, list or
        // sprm properties.
        val resolved = parser.resolveParagraph(paraCP, paraTextLength) ?: return ZWParaStyle()
        return buildFromResolved(resolved)
    }

    private fun buildFromResolved(resolved: DocParagraphResolved): ZWParaStyle {
        val isListParagraph = resolved.listMembership != null
        val style = if (isListParagraph) {
            val lm = resolved.listMembership!!
            ZWListParaStyle(ZWListStyleData(lm.ilfo, lm.ilvl))
        } else {
            ZWParaStyle()
        }

        // Heading styles are mapped to ids of the form "h<level>"
        val zwStyleId = conversion.styleIndexToZwId[resolved.styleIndex]
        if (zwStyleId != null) {
            // An id like "h3" yields hd 3; ids whose remainder is not a number, and "h0", leave hd
            // unset.
            val hdValue = zwStyleId.removePrefix("h").toIntOrNull()
            if (hdValue != null && hdValue != 0) {
                style.hd = hdValue
            }
        }

        // A level of zero or less leaves outline unset.
        if (resolved.isHeading && resolved.headingLevel > 0) {
            style.setOutline(resolved.headingLevel)
        }

        // Copy the heading style's tab stops when the paragraph carries tab sprms
        if (style.hd != null) {
            val hasTabSprm = resolved.directParaSprms.any {
                it.opcode == 0xC615 || it.opcode == 0xC60D
            }
            if (hasTabSprm) {
                val hdStyle = zwDocument.style.styles.para["h${style.hd}"]
                val hdTps = hdStyle?.tps
                if (hdTps != null && hdTps.isNotEmpty()) {
                    val inheritedTps = ZWArrayList<ZWTabPoints>()
                    for (tp in hdTps) {
                        // Each tab point is copied into a new object, so the paragraph does not
                        // share tab entries with the heading style.
                        inheritedTps.add(ZWTabPoints(tp.id, tp.point, tp.align, tp.leader))
                    }
                    style.tps = inheritedTps
                }
            }
        }

        // Sprm ordering: style chain first, direct sprms last.
        // List paragraphs skip the style chain indents.
        val directParaSprms = if (isListParagraph) {
            resolved.directParaSprms
        } else {
            val styleChainIndentSprms = parser.styleSheet.getResolvedParagraphSprms(resolved.styleIndex)
                .filter { it.opcode in INDENT_SPRM_OPCODES }
            styleChainIndentSprms + resolved.directParaSprms
        }

        DocParaPropertyFiller.applyParagraphSprms(directParaSprms, style)

        // Paragraphs with a heading or direct properties get window/orphan control when unset
        val hasMeaningfulProps = style.hd != null || resolved.directParaSprms.isNotEmpty()
        if (style.en_wo == null && hasMeaningfulProps) {
            style.isWindowOrphan(true)
        }

        // Without terminator CHPX sprms, ts stays unset.
        resolved.terminatorChpxSprms?.let { chpxSprms ->
            style.ts = conversion.textRunHandler.buildRunTextStyle(chpxSprms)
        }

        return style
    }

    companion object {
        private val INDENT_SPRM_OPCODES = setOf(0x845E, 0x840F, 0x8460, 0x8411, 0x845D, 0x840E)
    }
}

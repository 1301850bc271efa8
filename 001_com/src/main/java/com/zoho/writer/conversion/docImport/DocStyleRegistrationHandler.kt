package com.zoho.writer.conversion.docImport

import com.zoho.writer.conversion.ImportConstants
import com.zoho.writer.conversion.docImport.model.DocStyle
import com.zoho.writer.conversion.docImport.model.Sprm
import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.conversion.docImport.propertyFillers.DocParaPropertyFiller
import com.zoho.writer.conversion.docImport.propertyFillers.DocRunPropertyFiller
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.styles.ZWAlignmentType
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.ZWTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.Info
import com.zoho.writer.docTree.styles.bodyFormat.ParaUIInfo

/**
 * Handles registration of Word styles into the ZWDocument's style system.
 *
 * Responsible for:
 * - Mapping DOC style indices to ZW style IDs (built-in or custom)
 * - Registering ZWDefaultParaStyle objects for paragraph styles
 * - Registering ZWTextStyle objects for character styles
 * - Marking custom paragraph styles as visible in the style UI info
 */
class DocStyleRegistrationHandler(
    private val parser: DocParser,
    private val zwDocument: ZWDocument,
    private val conversion: DocToZdocConversion
) {
    /* Default font size (pt) applied to the Normal style when it sets none. */
    companion object {
        private const val DOC_DEFAULT_CHP_FONT_SIZE_PT = 10.0f
    }

    /** Populate ZWDocument styles from the parsed stylesheet. */
    fun populateStyles(zwDocument: ZWDocument) {
        val zwParaStyles = zwDocument.getStyle().styles.para
        val zwCharStyles = zwDocument.getStyle().styles.char
        val styleInfoPara = zwDocument.getStyle().styleUIInfo.para
        val customParaIndices = mutableSetOf<Int>()

        val importConstants = conversion.importConstants

        // First pass: assign ZW IDs to all styles
        for (docStyle in parser.styleSheet.styles) {
            if (docStyle.isEmpty) continue

            if (docStyle.isParagraphStyle) {
                val builtInId = lookupBuiltInParaId(docStyle.name, importConstants)
                // Unmatched paragraph styles get "h" plus 1000 plus the DOC index, e.g. index 15
                // becomes "h1015".
                val zwStyleId = builtInId ?: "h" + (1000 + docStyle.index)
                importConstants.PARASTYLEIDs[docStyle.name] = zwStyleId
                conversion.styleIndexToZwId[docStyle.index] = zwStyleId
                // Only styles without a built-in match are collected here; pass two marks just
                // these as visible.
                if (builtInId == null) customParaIndices.add(docStyle.index)
            } else if (docStyle.isCharacterStyle) {
                val builtInCharId = lookupBuiltInCharId(docStyle.name, importConstants)
                // Reuses an ID already registered under this name, otherwise takes the map size
                // plus one, e.g. 3 entries gives "4".
                val zwCharId = builtInCharId
                    ?: importConstants.CHARSTYLEIDs[docStyle.name]
                    ?: (importConstants.CHARSTYLEIDs.size + 1).toString()
                importConstants.CHARSTYLEIDs[docStyle.name] = zwCharId
                conversion.charStyleIndexToZwId[docStyle.index] = zwCharId
            }
        }

        // Second pass: create ZW style objects with resolved hierarchy
        for (docStyle in parser.styleSheet.styles) {
            if (docStyle.isEmpty) continue

            if (docStyle.isParagraphStyle) {
                // The first pass has already assigned IDs to every style, so buildStyleInfo can
                // resolve basedOn and next even when the referenced style comes later in the
                // stylesheet.
                val zwStyleId = conversion.styleIndexToZwId[docStyle.index] ?: continue
                zwParaStyles[zwStyleId] = buildZwParaStyle(docStyle)
                if (customParaIndices.contains(docStyle.index)) {
                    styleInfoPara[zwStyleId] = ParaUIInfo("visible")
                }
            } else if (docStyle.isCharacterStyle) {
                val zwCharId = conversion.charStyleIndexToZwId[docStyle.index] ?: continue
                zwCharStyles[zwCharId] = buildZwCharStyle(docStyle)
            }
        }
    }

    /** Build a ZWDefaultParaStyle for a DOC paragraph style. */
    private fun buildZwParaStyle(docStyle: DocStyle): ZWDefaultParaStyle {
        // Info is built here rather than in populateStyles, so its basedOn and next lookups depend
        // on all IDs being assigned first.
        val zwStyle = ZWDefaultParaStyle(null, null, null, null, buildStyleInfo(docStyle))
        zwStyle.textFormat = ZWDefaultTextStyle()

        val resolvedParaSprms = parser.styleSheet.getResolvedParagraphSprms(docStyle.index)
        DocParaPropertyFiller.applyParagraphSprms(resolvedParaSprms, zwStyle)

        // Heading styles with paragraph shading and no explicit alignment are centered
        if (docStyle.isHeading) {
            // 9219 / 9313: paragraph alignment SPRMs
            val hasExplicitAlign = resolvedParaSprms.any {
                it.opcode == 9219 || it.opcode == 9313
            }
            // 50765: paragraph shading SPRM
            val hasShading = resolvedParaSprms.any {
                it.opcode == 50765
            }
            if (hasShading && !hasExplicitAlign) {
                zwStyle.setParagraphAlignment(ZWAlignmentType.center)
            }
        }

        if (docStyle.isHeading) {
            zwStyle.setOutline(docStyle.headingLevel)
        }

        applyHeadingKeepDefaults(docStyle, zwStyle, resolvedParaSprms)
        // Runs before the character SPRMs are applied, so a font size they set replaces the 10 pt
        // default.
        applyNormalSpacingDefaults(docStyle, zwStyle)

        val resolvedCharSprms = parser.styleSheet.getResolvedCharacterSprms(docStyle.index)
        if (resolvedCharSprms.isNotEmpty()) {
            // textFormat was assigned when the style was built, so it is non-null here.
            DocRunPropertyFiller.applyCharacterSprms(resolvedCharSprms, zwStyle.textFormat!!, parser::getFontName)
        }

        // Styles without an explicit font fall back to the stylesheet's default ASCII font.
        val ff = zwStyle.textFormat?.ff
        // Runs after the character SPRMs, so the stylesheet default font fills only a missing or
        // empty family. A negative index or an empty font name leaves the family unset.
        if (ff == null || ff.isEmpty()) {
            val defaultFontIdx = parser.styleSheet.defaultAsciiFontIndex
            if (defaultFontIdx >= 0) {
                val defaultFontName = parser.getFontName(defaultFontIdx)
                if (!defaultFontName.isNullOrEmpty()) {
                    zwStyle.textFormat?.setFontFamily(ConvertUtil.getAlternativeFont(defaultFontName))
                }
            }
        }

        return zwStyle
    }

    /**
     * Applies keep-with-next / keep-lines-together defaults to heading styles
     * whose base style is Normal (sti=0), unless the resolved SPRMs set them explicitly:
     *  - sti 2, 3, 4:    keepWithNext and keepLinesTogether
     *  - sti 6, 7, 8, 9: keepWithNext only
     */
    private fun applyHeadingKeepDefaults(
        docStyle: DocStyle,
        zwStyle: ZWDefaultParaStyle,
        resolvedParaSprms: List<Sprm>
    ) {
        if (!docStyle.isHeading) return

        val hasExplicit = resolvedParaSprms.any {
            it.opcode == 9221 ||
            it.opcode == 9222
        }
        // A keep setting from either SPRM disables both defaults, not just the one it names.
        if (hasExplicit) return

        // Only apply defaults when the base style is Normal (sti=0)
        val baseStyle = parser.styleSheet.getStyle(docStyle.istdBase) ?: return
        // A missing base style also skips the defaults, the same as a base other than Normal.
        if (baseStyle.sti != 0) return // base isn't Normal → skip

        // Heading sti values outside 2–4 and 6–9 get no keep defaults.
        when (docStyle.sti) {
            2, 3, 4 -> {
                zwStyle.isKeepWithNext(true)
                zwStyle.isKeepLinesTogether(true)
            }
            6, 7, 8, 9 -> {
                zwStyle.isKeepWithNext(true)
            }
        }
    }

    /**
     * Apply default line spacing, space after and font size to the Normal (sti=0)
     * paragraph style where the explicit SPRMs didn't set them.
     */
    private fun applyNormalSpacingDefaults(docStyle: DocStyle, zwStyle: ZWDefaultParaStyle) {
        if (docStyle.sti != 0) return
        // Line spacing 1 and space after 0pt are set only when the paragraph SPRMs left them
        // unset.
        if (zwStyle.ls == null) zwStyle.setLineSpace(1f)
        if (zwStyle.sa == null) zwStyle.setSpaceAfterParagraph("0pt")
        if (zwStyle.textFormat?.size == null) zwStyle.textFormat?.setFontSize(DOC_DEFAULT_CHP_FONT_SIZE_PT)
    }

    /** Build a ZWTextStyle for a DOC character style. */
    private fun buildZwCharStyle(docStyle: DocStyle): ZWTextStyle {
        val zwStyle = ZWTextStyle()
        zwStyle.info = buildStyleInfo(docStyle)

        val resolvedCharSprms = parser.styleSheet.getResolvedCharacterSprms(docStyle.index)
        if (resolvedCharSprms.isNotEmpty()) {
            DocRunPropertyFiller.applyCharacterSprms(resolvedCharSprms, zwStyle, parser::getFontName)
        }

        return zwStyle
    }

    /** Build the Info object with csName, basedOn, and next for a ZW style. */
    private fun buildStyleInfo(docStyle: DocStyle): Info {
        val info = Info()
        if (docStyle.name.isNotEmpty()) {
            info.csName = docStyle.name
        }
        // istdBase=4095 means "no base style"
        val basedOnId = if (docStyle.istdBase != 4095) {
            // The base is looked up in the map for the style's own kind. An unregistered base
            // index leaves basedOn unset.
            if (docStyle.isParagraphStyle) conversion.styleIndexToZwId[docStyle.istdBase]
            else conversion.charStyleIndexToZwId[docStyle.istdBase]
        } else null
        if (basedOnId != null) info.basedOn = basedOnId

        // Character styles never get a next style.
        val nextId = if (docStyle.isParagraphStyle) conversion.styleIndexToZwId[docStyle.istdNext] else null
        if (nextId != null) info.next = nextId
        return info
    }

    /**
     * Look up a built-in ZW para style ID for a DOC style name.
     * Handles compound names like "Title,Cover Page Text" by splitting on comma.
     */
    private fun lookupBuiltInParaId(name: String, importConstants: ImportConstants): String? {
        if (name.isEmpty()) return null
        // The full lowercased name is tried first, then each comma part, e.g. "Title,Cover Page
        // Text" tries "title,cover page text", then "title", then "cover page text". The first hit
        // wins.
        importConstants.PARASTYLENAMEIDs[name.lowercase()]?.let { return it }
        val parts = name.split(',')
        for (part in parts) {
            val trimmed = part.trim().lowercase()
            // A part equal to the whole name was already tried above, so it is skipped.
            if (trimmed.isNotEmpty() && trimmed != name.lowercase()) {
                importConstants.PARASTYLENAMEIDs[trimmed]?.let { return it }
            }
        }
        return null
    }

    /**
     * Look up a built-in ZW char style ID for a DOC style name.
     * Handles compound names like "Emphasis, Book Title" by splitting on comma.
     */
    private fun lookupBuiltInCharId(name: String, importConstants: ImportConstants): String? {
        if (name.isEmpty()) return null
        importConstants.CHARSTYLENAMEIDs[name.lowercase()]?.let { return it }
        val parts = name.split(',')
        for (part in parts) {
            val trimmed = part.trim().lowercase()
            if (trimmed.isNotEmpty() && trimmed != name.lowercase()) {
                importConstants.CHARSTYLENAMEIDs[trimmed]?.let { return it }
            }
        }
        return null
    }
}

package com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.converters

import com.zoho.writer.conversion.documentConversion.model.DCDocument
import com.zoho.writer.conversion.documentConversion.model.block.DCParagraph
import com.zoho.writer.conversion.documentConversion.model.numbering.DCNumbering
import com.zoho.writer.conversion.documentConversion.model.style.DCListData
import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat
import com.zoho.writer.conversion.documentConversion.zimport.dcModelToZwModel.ZwEmitContext
import com.zoho.writer.docTree.nodes.ZWList
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ListLevel
import com.zoho.writer.docTree.styles.ListType
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.ZWListStyleData

/**
 * Converts a [DCParagraph] into a ZW paragraph: a body paragraph, a paragraph carrying a
 * [ZWListParaStyle], or an item of a [ZWList]. Applies the paragraph's style and direct
 * formatting via [ZwStyleConverter].
 *
 * Heading levels 1…9 are used directly as the paragraph's style id.
 */
internal class ZwParagraphConverter(private val ctx: ZwEmitContext) {

    private val styleFormat = ZwStyleConverter(ctx)

    /**
     * Both branches always return true.
     */
    fun start(paragraph: DCParagraph): Boolean {
        val listData = paragraph.style.listData()
        return if (listData != null) startListParagraph(paragraph, listData)
        else startBodyParagraph(paragraph)
    }

    fun end(paragraph: DCParagraph) {
        // No-op; an open list run is closed by endListRun at the next body paragraph.
    }

    private fun startBodyParagraph(paragraph: DCParagraph): Boolean {
        // Closing any open list run here makes the next non-numeric list paragraph start a new
        // ZWList instead of continuing the one before this body paragraph.
        ctx.endListRun()
        val zwPara = ctx.blockParent.createParagraph()
        // Skip paragraph-style mapping inside a code block.
        if (!ctx.codeBlockActive) {
            // Inside a blockquote every paragraph gets the block-quote style id; the
            // paragraph's own style and direct formatting are not applied.
            if (ctx.blockQuoteDepth > 0) {
                zwPara.style.setStyleId(103)
            } else {
                applyParagraphStyle(paragraph, zwPara)
            }
        }
        ctx.currentParagraph = zwPara
        return true
    }

    /**
     * Applies the heading style id (if any) and the paragraph's formatting onto [zwPara] via
     * the shared [ZwStyleConverter.applyParagraphFormat] — the same path the list-paragraph
     * branch uses.
     */
    private fun applyParagraphStyle(paragraph: DCParagraph, zwPara: ZWParagraph) {
        val style = paragraph.style
        val heading = style.headingLevel()
        // Levels outside 1..9, such as 0 or 10, leave the style id as created and only the
        // formatting is applied.
        if (heading in 1..9) zwPara.style.setStyleId(heading)
        styleFormat.applyParagraphFormat(style, zwPara.style)
    }

    private fun startListParagraph(dcPara: DCParagraph, listData: DCListData): Boolean {
        // Only ids that parse as Int take this path, so "12" becomes 12 while "a1" or an
        // Int-overflowing "99999999999" falls through to the ZWList path.
        val numId = listData.numberingId.toIntOrNull()
        if (numId != null) {
            // Numeric numbering ids become a paragraph with a list paragraph style.
            ctx.endListRun()
            // Clamp ilvl to the supported levels 0–8.
            val safeIlvl = listData.ilvl.coerceIn(0, 8)
            val zwPara = ctx.blockParent.createParagraph(
                style = ZWListParaStyle(ZWListStyleData(numId, safeIlvl)),
            )
            ctx.currentParagraph = zwPara
            styleFormat.applyParagraphFormat(dcPara.style, ctx.paragraph.style)
            return true
        }
        // Consecutive items share one ZWList only while the numbering id and block parent stay the
        // same. Ids "a", "a", "b" give two lists.
        val needNewList = ctx.currentList == null
            || ctx.currentListNumberingId != listData.numberingId
            || ctx.currentListParent != ctx.blockParent
        if (needNewList) {
            // The list type is fixed from level 0 when the list is created, so later items at
            // deeper levels never change it.
            val listType = resolveListType(dcPara, listData)
            ctx.currentList = ctx.blockParent.createList(listType)
            ctx.currentListNumberingId = listData.numberingId
            ctx.currentListParent = ctx.blockParent
        }
        // The 0-based ilvl indexes ListLevel.entries directly.
        val safeIlvl = listData.ilvl.coerceIn(0, ListLevel.entries.size - 1)
        // After coercion, an ilvl of -1 maps to the first level and an ilvl past the end maps to
        // the last.
        val listLevel = ListLevel.entries.getOrElse(safeIlvl) { ListLevel.level0 }
        val listItem = ctx.list.createListItem(listLevel)
        ctx.currentParagraph = listItem
        styleFormat.applyParagraphFormat(dcPara.style, ctx.paragraph.style)
        return true
    }

    /**
     * Resolves the ZW list type for a list paragraph from its numbering's level-0 format.
     * A missing format falls back to [ListType.disc].
     */
    private fun resolveListType(dcPara: DCParagraph, listData: DCListData): ListType {
        // With no DCDocument ancestor there is no numbering to read, and the list falls back to
        // disc.
        val doc = dcPara.ancestors().firstOrNull { it is DCDocument } as? DCDocument
        val level0Format = doc?.numbering?.let { resolveLevel0Format(it, listData.numberingId) }
        return level0Format?.let(::numberFormatToListType) ?: ListType.disc
    }

    /**
     * Level-0 number format for `numberingId`, preferring the instance's level-0 override over
     * the abstract list's level-0 format. Returns null when nothing resolves so the caller
     * applies the bullet fallback.
     */
    private fun resolveLevel0Format(
        numbering: DCNumbering,
        numberingId: String,
    ): DCNumberFormat? {
        // An unknown numbering id yields null, so the list falls back to disc.
        val instance = numbering.instance(numberingId) ?: return null
        val instanceLvl0 = instance.override(0)?.level?.numberFormat()
        if (instanceLvl0 != null) return instanceLvl0
        // Read only when the instance has no level-0 override format.
        val abstractLvl0 = numbering.abstract_(instance.abstractId)?.level(0)?.numberFormat()
        return abstractLvl0
    }

    /**
     * Maps a [DCNumberFormat] to a ZW [ListType]. [DCNumberFormat.CIRCLE] /
     * [DCNumberFormat.SQUARE] are coerced to `disc`, [DCNumberFormat.NONE] is kept as
     * `disc`, and [DCNumberFormat.CHICAGO] falls back to `decimal`.
     */
    private fun numberFormatToListType(format: DCNumberFormat): ListType = when (format) {
        DCNumberFormat.BULLET -> ListType.disc
        DCNumberFormat.CIRCLE -> ListType.disc
        DCNumberFormat.SQUARE -> ListType.disc
        DCNumberFormat.DECIMAL -> ListType.decimal
        DCNumberFormat.UPPER_ROMAN -> ListType.upperRoman
        DCNumberFormat.LOWER_ROMAN -> ListType.lowerRoman
        DCNumberFormat.UPPER_LETTER -> ListType.upperAlpha
        DCNumberFormat.LOWER_LETTER -> ListType.lowerAlpha
        DCNumberFormat.NONE -> ListType.disc
        DCNumberFormat.CHICAGO -> ListType.decimal
    }
}

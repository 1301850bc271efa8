/*
 * Converts a ZW list paragraph into a DC paragraph that carries list data, and registers the
 * matching numbering definition in the output document once per list id. buildListParagraph is the
 * entry point: it registers numbering first, then hands paragraph styling and inline children to
 * the paragraph and inline converters held by the shared context. ctx.registeredAbstracts is state
 * shared across calls. The first paragraph of a list copies every defined level from the resolved
 * ZW abstract list, and later paragraphs only add a missing level as decimal. buildLevel turns
 * each ZW level into format, text, start, alignment, styles and picture bullet, and stores picture
 * images in document media.
 */
package com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.converters

import com.zoho.writer.conversion.documentConversion.model.block.DCParagraph
import com.zoho.writer.conversion.documentConversion.model.numbering.DCAbstractList
import com.zoho.writer.conversion.documentConversion.model.numbering.DCListInstance
import com.zoho.writer.conversion.documentConversion.model.numbering.DCListLevel
import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCListData
import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat
import com.zoho.writer.conversion.documentConversion.zexport.zwModelToDcModel.DcEmitContext
import com.zoho.writer.conversion.utils.msLvlReplaceChars
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.styles.ZWListParaStyle
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevel
import com.zoho.writer.docTree.styles.bodyFormat.ZWListType

internal class DcListConverter(private val ctx: DcEmitContext) {

    fun buildListParagraph(zwPara: ZWParagraph, style: ZWListParaStyle): DCParagraph {
        val lsData = style.ls_data
        // The list id, as a string, serves as both the abstract list id and its instance id, so
        // this one value links the paragraph to its numbering.
        val numId = lsData.id.toString()
        val ilvl = lsData.listLevel
        registerNumbering(numId, ilvl)

        val para = DCParagraph()
        para.style.listData(DCListData(numId, ilvl))
        ctx.paragraph.applyParagraphStyle(zwPara, para)
        ctx.inline.convertParaChildren(zwPara, para)
        return para
    }

    private fun registerNumbering(numId: String, ilvl: Int) {
        // Read before getOrPut, which always leaves the key present. Levels are filled on the
        // first call per numId; later paragraphs only add a decimal level that is still missing.
        val alreadyRegistered = numId in ctx.registeredAbstracts
        val abstract = ctx.registeredAbstracts.getOrPut(numId) {
            DCAbstractList(numId).also {
                // Each new abstract list gets exactly one instance whose id equals its own,
                // matching the numId written into the paragraph's list data.
                ctx.document.numbering.addAbstract(it)
                    .addInstance(DCListInstance(numId, numId))
            }
        }
        if (alreadyRegistered) {
            if (abstract.level(ilvl) == null) abstract.levels.add(buildLevel(ilvl, null))
            return
        }

        val zwAbstract = resolveZwAbstract(numId)
        if (zwAbstract != null) {
            // Scans levels 0 through 8 inclusive, so nine slots; keys such as "level4" that the ZW
            // list lacks are skipped, not defaulted.
            for (lvl in 0..MAX_ILVL) {
                zwAbstract.get("level$lvl")?.let { abstract.levels.add(buildLevel(lvl, it)) }
            }
            // Covers a paragraph deeper than the ZW definition, e.g. ilvl 3 when only
            // level0..level2 exist, by appending a decimal level 3.
            if (abstract.level(ilvl) == null) abstract.levels.add(buildLevel(ilvl, null))
            return
        }
        // Only this level, falls back to decimal
        abstract.levels.add(buildLevel(ilvl, null))
    }

    private fun buildLevel(ilvl: Int, zw: ZWListLevel?): DCListLevel {
        val level = DCListLevel(ilvl)
        if (zw == null) return level.numberFormat(DCNumberFormat.DECIMAL)

        // A bullet id overrides the numeric type, so a level with both is always emitted as a
        // bullet.
        val format = if (zw.bullet_id != null) DCNumberFormat.BULLET else toDcNumberFormat(zw.type)
        level.numberFormat(format)
        zw.c?.let { level.levelText(zwLevelTextToNeutral(it)) }
        // Unlike the optional fields around it, the start value is copied unconditionally.
        level.startAt(zw.startsWith)
        zw.lvlJc?.let { level.alignment(toDcAlignment(it)) }
        zw.pStyle?.let { level.linkedStyleId(it) }
        zw.paraFormat?.let { paraFormat ->
            level.paragraphStyle(ctx.style.readParagraphStyle(paraFormat))
            paraFormat.textFormat?.let { level.textStyle(ctx.style.readTextStyle(it)) }
        }

        zw.bullet_id?.let { bulletId ->
            level.picBulletId(resolvePictureBullet(bulletId) ?: bulletId.toString())
        }
        return level
    }

    // Registers the picture bullet's image in the document media and returns its media key
    private fun resolvePictureBullet(bulletId: Int): String? {
        val mediaId = "picbul_$bulletId"
        // A second level using the same bullet reuses the stored image instead of resolving it
        // again.
        if (ctx.document.media.get(mediaId) != null) return mediaId

        // An empty image source counts as missing, so no media entry is created and the caller
        // falls back.
        val src = ctx.listFormat.numPicBullets?.get(bulletId.toString())?.img?.src?.takeIf { it.isNotEmpty() }
            ?: return null
        val bytes = ctx.resolveImageBytes(src) ?: return null
        ctx.document.media.put(mediaId, bytes)
        return mediaId
    }

    /**
     * Branches are tried in order, so a type equal to one of the named ZWListType values wins over
     * the 6..10 range, and anything unmatched becomes decimal.
     */
    private fun toDcNumberFormat(type: Int): DCNumberFormat = when (type) {
        ZWListType.upperRoman.value -> DCNumberFormat.UPPER_ROMAN
        ZWListType.lowerRoman.value -> DCNumberFormat.LOWER_ROMAN
        ZWListType.upperAlpha.value -> DCNumberFormat.UPPER_LETTER
        ZWListType.lowerAlpha.value -> DCNumberFormat.LOWER_LETTER
        ZWListType.circle.value -> DCNumberFormat.CIRCLE
        ZWListType.disc.value -> DCNumberFormat.BULLET
        ZWListType.square.value -> DCNumberFormat.SQUARE
        ZWListType.none.value, 255 -> DCNumberFormat.NONE
        in 6..10 -> DCNumberFormat.BULLET
        else -> DCNumberFormat.DECIMAL
    }

    /**
     * Any value not listed here, including unknown strings, maps to START.
     */
    private fun toDcAlignment(lvlJc: String): DCAlignment = when (lvlJc) {
        "center" -> DCAlignment.CENTER
        "right" -> DCAlignment.END
        "justify" -> DCAlignment.JUSTIFY
        else -> DCAlignment.START
    }

    // Replaces the raw MS level placeholders in the ZW level text with their neutral tokens.
    private fun zwLevelTextToNeutral(c: String): String {
        var result = c
        // Pairs are applied one after another to the running result, so a later replacement also
        // sees text produced by an earlier one.
        msLvlReplaceChars.forEach { (neutral, raw) -> result = result.replace(raw, neutral) }
        return result
    }

    private fun resolveZwAbstract(numId: String): ListObject? {
        // Resolution goes list id to nums entry to abstractNumId, then to the abstract definition;
        // any missing step yields null.
        val nums = ctx.listFormat.nums?.get(numId) ?: return null
        val referenceID = nums.abstractNumId ?: return null
        // The default abstract map is checked first, so it wins when both maps hold the same id.
        return ctx.listFormat.defaultAbstractNums?.get(referenceID)
            ?: ctx.listFormat.abstractNums?.get(referenceID)
    }

    private companion object {
        private const val MAX_ILVL = 8
    }
}

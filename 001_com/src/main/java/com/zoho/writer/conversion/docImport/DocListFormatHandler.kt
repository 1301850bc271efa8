/*
 * Converts the parsed Word list tables into the document's list format. buildListFormat walks the
 * list overrides in order: it turns each referenced list definition into one abstract list and
 * each override into a numbering entry that points at that abstract list. Every level, whether
 * from a definition or an override, goes through docListLevelToZWListLevel, which maps number
 * format, bullet text, indents and character formatting. Picture bullets are collected into a map
 * shared across one build and cached on the conversion object by data-stream offset, so a bullet
 * registered once is reused rather than added again.
 */
package com.zoho.writer.conversion.docImport

import com.zoho.writer.conversion.getRandomNumber
import com.zoho.writer.conversion.docImport.model.DocListLevel
import com.zoho.writer.conversion.docImport.model.PictureBulletData
import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.conversion.docImport.utils.DocUnits
import com.zoho.writer.conversion.utils.ConvertUtil
import com.zoho.writer.conversion.utils.getCharFromUnicode
import com.zoho.writer.conversion.utils.getZWListLevelOverride
import com.zoho.writer.conversion.utils.getZWStartOverride
import com.zoho.writer.docTree.nodes.ZWDocument
import com.zoho.writer.docTree.nodes.ZWImage
import com.zoho.writer.docTree.styles.ZWDefaultParaStyle
import com.zoho.writer.docTree.styles.ZWDefaultTextStyle
import com.zoho.writer.docTree.styles.bodyFormat.ListObj
import com.zoho.writer.docTree.styles.bodyFormat.ListObject
import com.zoho.writer.docTree.styles.bodyFormat.ZWBulletImageStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevel
import com.zoho.writer.docTree.styles.bodyFormat.ZWListNumsObj
import com.zoho.writer.docTree.styles.bodyFormat.ZWListType
import com.zoho.writer.docTree.styles.bodyFormat.ZWNumPicBulletStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWStartOverrideValue
import com.zoho.writer.ds.ZWMap

internal class DocListFormatHandler(
    private val parser: DocParser,
    private val zwDocument: ZWDocument,
    private val conversion: DocToZdocConversion
) {

    fun buildListFormat(): ListObj {
        val zwListObj = ListObj()
        // With no overrides nothing can reference a list, so an empty ListObj is returned and
        // abstractNums and nums are left unset.
        if (parser.listOverrides.isEmpty()) return zwListObj

        val abstractNums = ZWMap<String, ListObject>()
        val nums = ZWMap<String, ZWListNumsObj>()
        val numPicBullets = ZWMap<String, ZWNumPicBulletStyle>()
        // Several overrides can name the same list id; this set makes each definition convert only
        // once, and later overrides just point at the existing abstract list.
        val processedListIds = mutableSetOf<Long>()

        parser.listOverrides.forEachIndexed { lfoIndex, lfo ->
            val numId = (lfoIndex + 1).toString()

            // When the definition is missing, no abstract list is built, but the override is still
            // emitted below and points at abstractNumId.
            val listDef = parser.listDefinitions[lfo.listId]
            val abstractNumId = lfo.listId.toString()

            if (listDef != null && !processedListIds.contains(lfo.listId)) {
                processedListIds.add(lfo.listId)
                val listLevels = ListObject()
                listDef.levels.forEachIndexed { lvlIdx, level ->
                    if (lvlIdx > 8) return@forEachIndexed
                    // getOrNull yields null when rgistdPara has fewer entries than levels, so such
                    // levels are resolved from a null style index.
                    val pStyleZwId = conversion.resolveLinkedHeadingId(listDef.rgistdPara.getOrNull(lvlIdx))
                    val zwLevel = docListLevelToZWListLevel(level, pStyleZwId, numPicBullets)
                    listLevels.set("level$lvlIdx", zwLevel)
                }
                abstractNums.put(abstractNumId, listLevels)
            }

            val zwNumsObj = ZWListNumsObj(abstractNumId)

            // An override level can carry a start value, a replacement format, or both, and each
            // goes into its own slot on the numbering entry.
            lfo.overrideLevels.forEach { (lvlIdx, override) ->
                if (override.startAt != null) {
                    val startOverrideValue = ZWStartOverrideValue()
                    startOverrideValue.startsWith = override.startAt
                    setStartOverrideForLevel(zwNumsObj, lvlIdx, startOverrideValue)
                }

                if (override.overrideFormat != null) {
                    // Unlike the abstract-list path, resolveLinkedHeadingId is called here only
                    // when both the definition and its style entry exist.
                    val pStyleZwId = listDef?.rgistdPara?.getOrNull(lvlIdx)?.let { conversion.resolveLinkedHeadingId(it) }
                    val zwOverrideLevel = docListLevelToZWListLevel(override.overrideFormat, pStyleZwId, numPicBullets)
                    setLevelOverrideForLevel(zwNumsObj, lvlIdx, zwOverrideLevel)
                }
            }

            nums.put(numId, zwNumsObj)
        }

        zwListObj.abstractNums = abstractNums
        zwListObj.nums = nums
        // The picture-bullet map is attached only when at least one bullet was registered.
        if (numPicBullets.isNotEmpty()) {
            zwListObj.numPicBullets = numPicBullets
        }

        return zwListObj
    }

    private fun setStartOverrideForLevel(zwNumsObj: ZWListNumsObj, lvlIdx: Int, value: ZWStartOverrideValue) {
        val startOverride = getZWStartOverride(zwNumsObj)
        // Level indexes outside 0..8 match no branch, so those overrides have no effect.
        when (lvlIdx) {
            0 -> startOverride.level0 = value
            1 -> startOverride.level1 = value
            2 -> startOverride.level2 = value
            3 -> startOverride.level3 = value
            4 -> startOverride.level4 = value
            5 -> startOverride.level5 = value
            6 -> startOverride.level6 = value
            7 -> startOverride.level7 = value
            8 -> startOverride.level8 = value
        }
    }

    private fun setLevelOverrideForLevel(zwNumsObj: ZWListNumsObj, lvlIdx: Int, level: ZWListLevel) {
        val levelOverride = getZWListLevelOverride(zwNumsObj)
        when (lvlIdx) {
            0 -> levelOverride.level0 = level
            1 -> levelOverride.level1 = level
            2 -> levelOverride.level2 = level
            3 -> levelOverride.level3 = level
            4 -> levelOverride.level4 = level
            5 -> levelOverride.level5 = level
            6 -> levelOverride.level6 = level
            7 -> levelOverride.level7 = level
            8 -> levelOverride.level8 = level
        }
    }

    /**
     * numPicBullets collects the picture bullet styles;
     * when null, picture bullets are not registered.
     */
    private fun docListLevelToZWListLevel(
        level: DocListLevel,
        pStyleZwId: String? = null,
        numPicBullets: ZWMap<String, ZWNumPicBulletStyle>? = null
    ): ZWListLevel {
        val zwType = docNfcToZWListType(level.numberFormat)
        val zwLevel = ZWListLevel(zwType.value, zwType.value)

        zwLevel.startsWith = level.startAt

        val fontName = if (level.fontIndex >= 0) parser.getFontName(level.fontIndex) else null

        // Determine the bullet text
        val rawBulletText = if (level.isBullet()) {
            level.bulletChar ?: level.numberText
        } else {
            // For numbered lists, use numberText when it is not empty
            if (level.numberText.isNotEmpty()) level.numberText else null
        }

        if (rawBulletText != null) {
            // Apply font-specific character conversion for Symbol and WP MathA
            zwLevel.c = when {
                fontName.equals("Symbol", ignoreCase = true) ->
                    getCharFromUnicode(rawBulletText)
                fontName.equals("WP MathA", ignoreCase = true) ->
                    mapWpMathABullet(rawBulletText)
                else -> rawBulletText
            }
        }

        // The !! relies on isPictureBullet implying an index. The type switches to image only when
        // registration returns an id; otherwise the text bullet set above stays.
        if (level.isPictureBullet() && numPicBullets != null) {
            val data = parser.resolvePictureBullet(level.picBulletIndex!!)
            if (data != null) {
                val registeredId = tryRegisterPictureBullet(data, numPicBullets)
                if (registeredId != null) {
                    zwLevel.type = ZWListType.image.value
                    zwLevel.bullet_id = registeredId.toInt()
                }
            }
        }

        if (!pStyleZwId.isNullOrEmpty()) {
            zwLevel.pStyle = pStyleZwId
        }

        // Indents are in twips, 1440 per inch. A level with both values zero gets no paraFormat
        // here.
        if (level.indentLeft != 0 || level.firstLineIndent != 0) {
            val paraFormat = ZWDefaultParaStyle()
            val indentLeftIn = level.indentLeft / 1440.0
            val firstLineIn = level.firstLineIndent / 1440.0

            // Example: indentLeft 720 and firstLineIndent -360 give 0.5 and -0.25 inches, so ml =
            // 0.25, pl = 0.25 and textIndent = -0.25.
            if (firstLineIn < 0) {
                // Hanging indent: para(ml) = indentLeft + firstLine (reduced), pl = |firstLine|
                val hangingAbs = -firstLineIn
                paraFormat.ml = DocUnits.formatInches(indentLeftIn - hangingAbs)
                paraFormat.pl = DocUnits.formatInches(hangingAbs)
                paraFormat.setTextIndent(DocUnits.formatInches(firstLineIn))
            } else {
                // Normal indent: only write ml/textIndent if they are non-zero
                if (level.indentLeft != 0) paraFormat.ml = DocUnits.twipsToInches(level.indentLeft)
                if (level.firstLineIndent != 0) paraFormat.setTextIndent(DocUnits.twipsToInches(level.firstLineIndent))
            }

            zwLevel.paraFormat = paraFormat
        }

        val hasFont = !fontName.isNullOrEmpty()
        // Any explicitly set property counts, including bold set to false.
        val hasCharFormat = level.isBold != null || level.isItalic != null || level.fontSizeHalfPoints != null || level.colorRgb != null

        if (hasFont || hasCharFormat) {
            val textFormat = ZWDefaultTextStyle()

            if (hasFont) {
                val mappedFont = when {
                    // The !! holds because hasFont checked for null. Symbol, Noto Sans Symbols and
                    // WP MathA all become Arimo; every other name goes through getAlternativeFont.
                    fontName!!.equals("Symbol", ignoreCase = true) -> "Arimo"
                    fontName.contains("Noto Sans Symbols", ignoreCase = true) -> "Arimo"
                    fontName.equals("WP MathA", ignoreCase = true) -> "Arimo"
                    else -> ConvertUtil.getAlternativeFont(fontName)
                }
                textFormat.setFontFamily(mappedFont)
            }

            level.isBold?.let { textFormat.setBold(it) }
            level.isItalic?.let { textFormat.setItalics(it) }
            // Sizes of zero or below are ignored.
            level.fontSizeHalfPoints?.takeIf { it > 0 }?.let { textFormat.setFontSize(DocUnits.halfPointsToPoints(it)) }
            level.colorRgb?.let { textFormat.setTextColor(it) }

            // The text format lives on the paragraph format, so one is created when no indent
            // produced it.
            if (zwLevel.paraFormat == null) {
                zwLevel.paraFormat = ZWDefaultParaStyle()
            }
            zwLevel.paraFormat?.textFormat = textFormat
        }

        return zwLevel
    }

    private fun tryRegisterPictureBullet(
        bullet: PictureBulletData,
        numPicBullets: ZWMap<String, ZWNumPicBulletStyle>
    ): String? {
        // The offset lookup runs before the type check, so a bullet shared by several levels or
        // lists resolves to the same id.
        conversion.pictureBulletIdByOffset[bullet.dataStreamOffset]?.let { return it }
        // Any other image type returns null, and the level keeps its text bullet.
        if (bullet.imageType !in listOf("png", "jpeg", "bmp")) return null

        val zwImage = ZWImage(bullet.imageBytes, bullet.heightPx.toFloat(), bullet.widthPx.toFloat(), bullet.imageType)
        zwDocument.images.add(zwImage)

        // The bullet style refers to the image through this src; without it no bullet is
        // registered.
        val src = zwImage.style.src
        if (src.isNullOrEmpty()) return null

        // The caller converts this id with toInt, so it has to be numeric.
        val bulletId = getRandomNumber(6)
        val style = ZWBulletImageStyle()
        style.src = src
        style.wid = bullet.widthPx.toFloat()
        style.ht = bullet.heightPx.toFloat()
        numPicBullets.put(bulletId, ZWNumPicBulletStyle(style))

        conversion.pictureBulletIdByOffset[bullet.dataStreamOffset] = bulletId
        // Besides the id cache, the offset is recorded as consumed by a picture bullet.
        conversion.pictureBulletConsumedOffsets.add(bullet.dataStreamOffset)
        return bulletId
    }

    /**
     * Maps WP MathA bullet characters in the Private Use Area (U+E000..U+F8FF)
     * to a standard bullet so list bullets always render.
     */
    private fun mapWpMathABullet(text: String): String {
        val sb = StringBuilder(text.length)
        for (ch in text) {
            when {
                ch == '\uF043' -> sb.append('\u2022')
                ch in '\uE000'..'\uF8FF' -> sb.append('\u2022')
                else -> sb.append(ch)
            }
        }
        return sb.toString()
    }

    /**
     * Map MS-DOC number format codes to ZWListType constants.
     */
    private fun docNfcToZWListType(nfc: Int): ZWListType {
        // Only 23 yields a symbol list and 255 none; every other code, listed or not, is an
        // ordered list.
        return when (nfc) {
            0 -> ZWListType.defaultOrderedList    // decimal
            1 -> ZWListType.upperRoman            // upper roman
            2 -> ZWListType.lowerRoman            // lower roman
            3 -> ZWListType.upperAlpha            // upper alpha
            4 -> ZWListType.lowerAlpha            // lower alpha
            5 -> ZWListType.defaultOrderedList    // ordinal
            6, 7, 8, 9 -> ZWListType.defaultOrderedList  // cardinal, ordinal text, hex, chi
            14 -> ZWListType.defaultOrderedList    // circle numbers
            22 -> ZWListType.defaultOrderedList    // decimal with leading zero
            23 -> ZWListType.symbol               // bullet
            255 -> ZWListType.none                // no number
            else -> ZWListType.defaultOrderedList
        }
    }
}

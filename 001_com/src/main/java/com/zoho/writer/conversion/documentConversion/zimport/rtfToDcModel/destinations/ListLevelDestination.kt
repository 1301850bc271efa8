/*
 * Gathers the control words and text of one list-level group into local fields, then on close
 * resolves its picture bullet, level text and bullet font, and appends one RtfListLevel to the
 * shared levels list. Text is kept only between \leveltext and the next \levelnfc or
 * \levelnumbers, and any control word not handled here goes to RtfParaPropertyFiller. Picture
 * groups nested in the level feed pictureContent, and close reads that back to look for an
 * embedded image.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.destinations

import com.zoho.writer.conversion.documentConversion.model.DCSection
import com.zoho.writer.conversion.documentConversion.model.block.DCParagraph
import com.zoho.writer.conversion.documentConversion.model.inline.DCImage
import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfListLevel
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.RtfParagraphFormat
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.nfcToNumberFormat
import com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel.propertyFillers.RtfParaPropertyFiller
import com.zoho.writer.conversion.utils.getCharFromUnicode

internal class ListLevelDestination(
    private val levels: MutableList<RtfListLevel>,
    private val pictureBullets: List<String> = emptyList()
) : RtfDestination {

    /**
     * The defaults of 23 and 1 are also what levelnfc and levelstartat fall back to when they
     * carry no parameter.
     */
    private var nfc = 23
    private var startAt = 1
    private var jc: Int? = null
    private var capturingLevelText = false
    private val levelText = StringBuilder()
    private val paragraphFormat = RtfParagraphFormat()
    /**
     * Set only when the filler reports that it applied a word, so a level with no paragraph words
     * gets a null paragraphStyle.
     */
    private var hasParagraphOverride = false
    private var textStyle: DCTextStyle? = null
    private var linkedStyleId: String? = null
    private var pictureBulletIndex: Int? = null
    private val pictureSection = DCSection()
    internal val pictureContent = ContentDestination(pictureSection)

    override fun text(s: String) {
        if (capturingLevelText) {
            levelText.append(s)
        }
    }

    override fun controlWord(name: String, param: Int?) {
        when (name) {
            "levelnfc" -> {
                nfc = param ?: 23
                capturingLevelText = false
            }
            "levelstartat" -> startAt = param ?: 1
            "leveltext" -> {
                capturingLevelText = true
                // Clearing here means a repeated \leveltext replaces the earlier text instead of
                // extending it.
                levelText.clear()
            }
            "levelpicture" -> pictureBulletIndex = param ?: 0
            "levelnumbers" -> capturingLevelText = false
            "leveljc" -> jc = param
            "s" -> linkedStyleId = param?.toString() ?: "0"
            else -> {
                if (RtfParaPropertyFiller.applyControlWord(name, param, paragraphFormat)) {
                    hasParagraphOverride = true
                }
            }
        }
    }

    override fun styleChanged(style: DCTextStyle) {
        // Only the last style reported before close is kept, and close may call
        // fontFamily("Arimo") on it for bullet levels.
        textStyle = style
    }

    override suspend fun close() {
        pictureContent.close()
        // An embedded picture inside the level wins over a `\levelpicture` index into the picture table.
        val embeddedPicBulletId = pictureSection.blocks
            .filterIsInstance<DCParagraph>()
            .flatMap { it.inlines.filterIsInstance<DCImage>() }
            .firstOrNull()?.mediaId
        // An index outside pictureBullets yields null through getOrNull, and so does a level with
        // neither kind of picture.
        val picBulletId = embeddedPicBulletId ?: pictureBulletIndex?.let { pictureBullets.getOrNull(it) }

        var resolvedLevelText = decodeLevelText(levelText.toString())
        // Symbol-font bullets are mapped to their Unicode character and rendered in Arimo.
        if (nfcToNumberFormat(nfc) == DCNumberFormat.BULLET) {
            val bulletFont = textStyle?.fontFamily()
            if (bulletFont == "Symbol") {
                // Only the Symbol case converts the text; for Noto Sans Symbols just the font is
                // switched.
                resolvedLevelText = resolvedLevelText?.let { getCharFromUnicode(it) }
                textStyle?.fontFamily("Arimo")
            } else if (bulletFont?.contains("Noto Sans Symbols") == true) {
                textStyle?.fontFamily("Arimo")
            }
        }

        levels.add(
            RtfListLevel(
                nfc = nfc,
                startAt = startAt,
                levelText = resolvedLevelText,
                justification = jc,
                picBulletId = picBulletId,
                paragraphStyle = if (hasParagraphOverride) paragraphFormat.toParagraphStyle() else null,
                textStyle = textStyle,
                linkedStyleId = linkedStyleId
            )
        )
    }

    /**
     * RTF `\leveltext` content starts with a leading byte, followed by the format
     * string where `0x00`–`0x08` are **zero-based** placeholders (`0x00` = level 1, `0x01` = level 2, …).
     * Decode to this converter's **one-based** `%N` convention.
     * Trailing `;` and spaces are trimmed.
     */
    private fun decodeLevelText(raw: String): String? {
        if (raw.isEmpty()) return null
        // For raw made of any leading char followed by 0x00, '.', 0x01 and ';', body is 0x00 '.'
        // 0x01, and the loop below returns "%1.%2".
        val body = raw.substring(1).trimEnd(';', ' ')
        // A raw string holding only the leading char, or only ';' and spaces after it, yields
        // null.
        if (body.isEmpty()) return null
        val out = StringBuilder()
        for (ch in body) {
            val code = ch.code
            when {
                code in 0..8 -> out.append("%").append(code + 1)
                else -> out.append(ch)
            }
        }
        return out.toString()
    }
}

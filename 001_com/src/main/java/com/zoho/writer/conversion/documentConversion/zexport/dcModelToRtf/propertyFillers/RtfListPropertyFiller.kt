package com.zoho.writer.conversion.documentConversion.zexport.dcModelToRtf.propertyFillers

import com.zoho.writer.conversion.documentConversion.model.numbering.DCAbstractList
import com.zoho.writer.conversion.documentConversion.model.numbering.DCListLevel
import com.zoho.writer.conversion.documentConversion.model.numbering.DCNumbering
import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat
import com.zoho.writer.conversion.documentConversion.model.value.DCColor
import kotlin.math.roundToInt

/**
 * Emits the RTF list tables: `\* \listtable` (abstract list definitions: `\list{\listlevel ...}`)
 * and `\* \listoverridetable` (concrete instances: `{\listoverride \listid N \ls M}`). Bullet
 * graphics bind via `\levelpicture`, which indexes into the `\* \listpicture` group written
 * at the start of the list table (see [collectPictureBullets]).
 */
class RtfListPropertyFiller(
    private val paraPropertyFiller: RtfParaPropertyFiller,
    private val runPropertyFiller: RtfRunPropertyFiller
) {

    /**
     * Emits the numbered list formats for `\* \listtable` (one `{\list id}` per abstract, built from its levels).
     * [listIdIndex] maps a DC abstract id to its numeric `\listid`; abstracts it can't resolve are skipped.
     * Picture bullets resolved through [picBulletPicture] are gathered into a `\* \listpicture` group
     * placed before the list definitions.
     */
    fun fillListTable(
        numbering: DCNumbering,
        listIdIndex: (String) -> Int?,
        fontIndex: (String) -> Int?,
        colorIndex: (DCColor) -> Int?,
        picBulletPicture: (String) -> String?
    ): String {
        // An empty abstract list yields no `\listtable` group at all, not an empty one.
        val abstracts = numbering.allAbstracts
        if (abstracts.isEmpty()) return ""
        // First pass: collect picture-bullet media ids in a stable order so each `\levelpicture`
        // refers to the picture's index in the gallery.
        val picBullets = linkedMapOf<String, Int>()
        // This has to run before any definition is written, because the `picBullets[it]` lookup
        // below reads the map it fills. Pictures are gathered for every abstract, including ones
        // `listIdIndex` later skips.
        val picBulletTable = collectPictureBullets(abstracts, picBulletPicture, picBullets)

        val sb = StringBuilder()
        sb.append('{').append('\\').append('*').append('\\').append("listtable")
        // The `\listpicture` group goes first so that `\levelpicture` indexes point into a gallery
        // that is already defined.
        sb.append(picBulletTable)
        for (list in abstracts) {
            val listId = listIdIndex(list.id) ?: continue
            sb.append(fillListDefinition(list, listId, fontIndex, colorIndex) { picBullets[it] })
        }
        sb.append('}')
        return sb.toString()
    }

    /** Walks every list's levels and collects the resolved bullet pictures into a `\* \listpicture` group,
     *  assigning each a 0-based index. Mutates [picBullets] to map media id → index. */
    private fun collectPictureBullets(
        abstracts: List<DCAbstractList>,
        picBulletPicture: (String) -> String?,
        picBullets: MutableMap<String, Int>
    ): String {
        val pictures = StringBuilder()
        for (list in abstracts) {
            // Levels are walked in `ilvl` order so the gallery order, and so the indexes, come out
            // the same on every run.
            for (level in list.levels.sortedBy { it.ilvl() }) {
                val mediaId = level.picBulletId() ?: continue
                // A media id shared by several levels keeps the first index it was given and is
                // written to the gallery only once.
                if (picBullets.containsKey(mediaId)) continue
                // An id with no resolvable picture gets no index, so its level simply omits
                // `\levelpicture`.
                val picture = picBulletPicture(mediaId) ?: continue
                // The index is the map size before insertion, so ids get 0, 1, 2… in the same
                // order their pictures are appended.
                picBullets[mediaId] = picBullets.size
                pictures.append(picture)
            }
        }
        if (picBullets.isEmpty()) return ""
        val sb = StringBuilder()
        sb.append('{').append('\\').append('*').append('\\').append("listpicture")
        sb.append(pictures)
        sb.append('}')
        return sb.toString()
    }

    /** Emits the concrete-override list for `\* \listoverridetable`, mapping each `ls` id to its base list. */
    fun fillListOverrideTable(
        numbering: DCNumbering,
        listIdIndex: (String) -> Int?,
        overrideIndex: (String) -> Int?
    ): String {
        val instances = numbering.allInstances
        if (instances.isEmpty()) return ""
        val sb = StringBuilder()
        sb.append('{').append('\\').append('*').append('\\').append("listoverridetable")
        for (instance in instances) {
            val ls = overrideIndex(instance.id) ?: continue
            val listId = listIdIndex(instance.abstractId) ?: continue
            sb.append('{')
            ctrl(sb, "listoverride")
            ctrl(sb, "listid", listId, space = true)
            // A count of 0 means the override only re-points `\ls` to its `\listid`, with no
            // per-level overrides.
            ctrl(sb, "listoverridecount", 0, space = true)
            ctrl(sb, "ls", ls, space = true)
            sb.append('}')
        }
        sb.append('}')
        return sb.toString()
    }

    private fun fillListDefinition(
        list: DCAbstractList,
        listId: Int,
        fontIndex: (String) -> Int?,
        colorIndex: (DCColor) -> Int?,
        picBulletIndex: (String) -> Int?
    ): String {
        val sb = StringBuilder()
        sb.append('{')
        ctrl(sb, "list")
        ctrl(sb, "listid", listId, space = true)
        for (level in list.levels.sortedBy { it.ilvl() }) {
            sb.append(fillListLevel(level, fontIndex, colorIndex, picBulletIndex))
        }
        sb.append('}')
        return sb.toString()
    }

    private fun fillListLevel(
        level: DCListLevel,
        fontIndex: (String) -> Int?,
        colorIndex: (DCColor) -> Int?,
        picBulletIndex: (String) -> Int?
    ): String {
        val sb = StringBuilder()
        sb.append('{')
        ctrl(sb, "listlevel")
        ctrl(sb, "levelnfc", numberFormatToNfc(level.numberFormat()), space = true)
        ctrl(sb, "leveljc", alignmentToLevelJc(level.alignment()), space = true)
        // When no start value is set, numbering starts at 1.
        ctrl(sb, "levelstartat", level.startAt() ?: 1, space = true)
        // Blank level text is treated like missing text. For non-bullet formats the fallback is
        // null, which packs to a single zero-length byte.
        val levelText = level.levelText()?.takeIf { it.isNotBlank() }
            ?: defaultBulletGlyph(level.numberFormat())
        appendLevelTextGroup(sb, levelText)
        appendLevelNumbersGroup(sb, levelText)
        level.textStyle()?.let { sb.append(runPropertyFiller.fillRunProperties(it, fontIndex, colorIndex)) }
        level.picBulletId()?.let { mediaId ->
            picBulletIndex(mediaId)?.let { ctrl(sb, "levelpicture", it, space = true) }
        }
        appendListTabStop(sb, level)
        level.paragraphStyle()?.let { sb.append(paraPropertyFiller.fillParagraphProperties(it, colorIndex)) }
        sb.append('}')
        return sb.toString()
    }

    /**
     * When the level has a left indent, append `\jclisttab \tx<twips>` so renderers tab from the
     * marker to the text at `indentLeft`.
     */
    private fun appendListTabStop(sb: StringBuilder, level: DCListLevel) {
        val indentLeft = level.paragraphStyle()?.indentLeft() ?: return
        ctrl(sb, "jclisttab")
        // Points are converted to twips at 20 per point, so a 36pt indent gives `\tx720`.
        ctrl(sb, "tx", (indentLeft.points * 20).roundToInt(), space = true)
    }

    /** Fallback marker glyph when a level has no usable level text; null for non-bullet formats. */
    private fun defaultBulletGlyph(format: DCNumberFormat?): String? = when (format) {
        DCNumberFormat.BULLET -> "●"
        DCNumberFormat.CIRCLE -> "○"
        DCNumberFormat.SQUARE -> "▪"
        else -> null
    }

    /** DC number format → RTF `\levelnfc` value. */
    private fun numberFormatToNfc(format: DCNumberFormat?): Int = when (format) {
        DCNumberFormat.DECIMAL -> 0
        DCNumberFormat.UPPER_ROMAN -> 1
        DCNumberFormat.LOWER_ROMAN -> 2
        DCNumberFormat.UPPER_LETTER -> 3
        DCNumberFormat.LOWER_LETTER -> 4
        DCNumberFormat.NONE -> 255
        // Bullet glyphs, Chicago and unspecified formats → bullet (23).
        DCNumberFormat.BULLET, DCNumberFormat.CIRCLE, DCNumberFormat.SQUARE,
        DCNumberFormat.CHICAGO, null -> 23
    }

    /** DC alignment → RTF `\leveljc` (0 left/start, 1 center, 2 right/end). */
    private fun alignmentToLevelJc(alignment: DCAlignment?): Int = when (alignment) {
        DCAlignment.CENTER -> 1
        DCAlignment.END -> 2
        // JUSTIFY has no `\leveljc` equivalent here, so it falls back to left (0).
        DCAlignment.START, DCAlignment.JUSTIFY, null -> 0
    }

    /**
     * `{\leveltext <len><body>;}` — the marker emitted as a length-prefixed level-text blob.
     * References to other levels (`%N`) are encoded as the 0-based level byte in place of the
     * placeholder; the group ends with a `;`. The blob is escaped by [hexEscapeBytes].
     */
    private fun appendLevelTextGroup(sb: StringBuilder, levelText: String?) {
        val body = packLevelTextBody(levelText)
        sb.append('{')
        // The trailing space ends the control word, so the escaped blob after it isn't read as
        // part of `\leveltext`.
        ctrl(sb, "leveltext", space = true)
        sb.append(hexEscapeBytes(body))
        sb.append(';')
        sb.append('}')
    }

    private fun appendLevelNumbersGroup(sb: StringBuilder, levelText: String?) {
        val body = packLevelNumbersBody(levelText)
        sb.append('{')
        ctrl(sb, "levelnumbers", space = true)
        sb.append(hexEscapeBytes(body))
        sb.append(';')
        sb.append('}')
    }

    /** `%N` placeholders become the single byte N-1; everything else is the literal marker. */
    private fun packLevelTextBody(levelText: String?): String {
        val text = levelText ?: ""
        val out = StringBuilder()
        var i = 0
        while (i < text.length) {
            val c = text[i]
            if (c == '%' && i + 1 < text.length) {
                val digit = text[i + 1]
                if (digit in '0'..'9') {
                    // `%1` becomes byte 0 and `%2` becomes byte 1. For example, "%1.%2." packs to
                    // 0, '.', 1, '.'.
                    out.append((digit - '0' - 1).toChar())
                    i += 2
                    continue
                }
            }
            out.append(c)
            i++
        }
        // The body is prefixed by its length as a single character.
        return out.length.toChar().toString() + out.toString()
    }

    /** Offsets (1-based, within the packed level text) of each placeholder. */
    private fun packLevelNumbersBody(levelText: String?): String {
        val text = levelText ?: ""
        val out = StringBuilder()
        // Slot 1 is the first char after the length prefix. Each `%N` collapses to one char in the
        // packed text, so it advances the slot by one, the same as a literal char does. For
        // "%1.%2." this gives offsets 1 and 3.
        var slot = 1
        var i = 0
        while (i < text.length) {
            val c = text[i]
            if (c == '%' && i + 1 < text.length) {
                val digit = text[i + 1]
                if (digit in '0'..'9') {
                    out.append(slot.toChar())
                    i += 2
                    slot++
                    continue
                }
            }
            slot++
            i++
        }
        return out.toString()
    }

    /**
     * Escape a level-text blob for RTF: printable ASCII is written as is, `\`, `{` and `}` are
     * backslash-escaped, other chars up to 0xFF become `\'XX`, and anything above that becomes
     * a `\u N ?` pair.
     */
    private fun hexEscapeBytes(raw: String): String {
        val out = StringBuilder(raw.length * 2)
        for (ch in raw) {
            val code = ch.code
            when {
                // This branch is checked first so the `\'XX` branch only sees codes up to 0xFF,
                // keeping both `HEX_DIGITS` lookups within 0..15.
                code > 0xFF -> {
                    // Emit the UTF-16 code unit (signed) + `?` fallback so a non-Unicode reader
                    // sees a placeholder rather than something wildly wrong.
                    val signed = if (code > Short.MAX_VALUE.toInt()) code - 0x10000 else code
                    out.append('\\').append('u').append(signed).append(' ').append('?')
                }
                ch == '\\' || ch == '{' || ch == '}' -> out.append('\\').append(ch)
                code < 0x20 || code >= 0x7F -> {
                    out.append('\\').append('\'')
                    out.append(HEX_DIGITS[code shr 4])
                    out.append(HEX_DIGITS[code and 0xF])
                }
                else -> out.append(ch)
            }
        }
        return out.toString()
    }

    private fun ctrl(sb: StringBuilder, name: String, param: Int? = null, space: Boolean = false) {
        sb.append('\\').append(name)
        // The space after a numeric parameter keeps following digits or text from being read as
        // part of it.
        if (param != null) sb.append(param)
        if (space) sb.append(' ')
    }

    private companion object {
        const val HEX_DIGITS = "0123456789abcdef"
    }
}

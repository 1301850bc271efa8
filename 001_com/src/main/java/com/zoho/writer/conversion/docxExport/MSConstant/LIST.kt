package com.zoho.writer.conversion.docxExport.MSConstant

/**
 * List constants of the docx export: list types (0 decimal, 1 upperRoman, 2 lowerRoman,
 * 3 upperAlpha, 4 lowerAlpha, 5 ordinal, 6 disc, 7 circle, 8 square, 9 symbol, 10 image) to
 * numbering formats and bullet characters, and the level placeholders.
 */
object LIST {
    /** Prefix of the level keys of a list ("level0" to "level8"). */
    const val LEVEL = "level"

    /** w:numFmt of a bullet level. */
    const val BULLET = "bullet"

    /** Decimal code of the bullet used when a level has no character: "•". */
    const val DEFAULT_BULLET = 0x2022

    /** w:numFmt of the numbered list types; page number formats use the same numbers. */
    val listMap: Map<Int?, String> = mapOf(
        0 to "decimal",
        1 to "upperRoman",
        2 to "lowerRoman",
        3 to "upperLetter",
        4 to "lowerLetter",
        5 to "ordinal"
    )

    /** w:lvlText of the bullet list types. */
    val levelText: Map<Int, String> = mapOf(
        6 to "\u2022",
        7 to "\u25E6",
        8 to "\u25AA",
        9 to "\u2022",
        10 to "\u2022"
    )

    /** Code points ("0x" then hex) of the bullets of the disc, circle and square types. */
    val BULLETCHARACTER: Map<Int, String> = mapOf(
        6 to "0x2022",
        7 to "0x25E6",
        8 to "0x25AA"
    )

    /** The control characters U+0000 to U+0008 stand for the level placeholders %1 to %9. */
    val listUnicode: Map<String, String> = (0..8).associate { i -> i.toChar().toString() to "%${i + 1}" }

    /**
     * A numbering part with one nine-level list of each numbered and bullet type, keyed by the
     * list type.
     */
    val listType: Map<Int, String> = (listMap.keys.filterNotNull() + BULLETCHARACTER.keys).associateWith { type ->
        val levels = (0..8).joinToString("") { lvl ->
            val fmt = listMap[type] ?: BULLET
            val text = if (fmt == BULLET) levelText.getValue(type) else "%${lvl + 1}."
            """<w:lvl w:ilvl="$lvl"><w:start w:val="1"/><w:numFmt w:val="$fmt"/><w:lvlText w:val="$text"/>""" +
                """<w:lvlJc w:val="left"/><w:pPr><w:ind w:left="${720 * (lvl + 1)}" w:hanging="360"/></w:pPr></w:lvl>"""
        }
        """<?xml version="1.0" encoding="UTF-8" standalone="yes"?>""" +
            """<w:numbering xmlns:w="http://schemas.openxmlformats.org/wordprocessingml/2006/main">""" +
            """<w:abstractNum w:abstractNumId="$type">$levels</w:abstractNum>""" +
            """<w:num w:numId="${type + 1}"><w:abstractNumId w:val="$type"/></w:num></w:numbering>"""
    }
}

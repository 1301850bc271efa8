/*
 * Gathers top-level lookup values: the radio, multiple-choice and checkbox fillable types,
 * alignment codes, section names, a theme mapping and list-level characters. JvmName exposes them
 * to Java through the class ConstantsKt.
 */
@file:JvmName("ConstantsKt")

package com.zoho.writer.constants

import com.zoho.writer.ds.ZWArrayList
import com.zoho.writer.ds.zwArrayListOf

val CHECKBOXES_AND_RADIO_FIELDS = arrayOf(
        FILLABLEFIELD_TYPE.RADIO,
        FILLABLEFIELD_TYPE.MULTIPLECHOICE,
        FILLABLEFIELD_TYPE.CHECKBOX
)

val PAGE_LEFT_BORDER_WIDTH = 1

/**
 * Keys are digit strings, so "3" gives "justify", and an absent key gives null.
 */
val TEXT_ALIGN = mapOf("0" to "left", "1" to "center", "2" to "right", "3" to "justify") //No I18N

var HF_SECTIONS: ZWArrayList<String> = zwArrayListOf("header", "footer") //No I18N

var PAGINATING_SECTIONS: ZWArrayList<String> = zwArrayListOf("content", "endnote", "footnote") //No I18N

/**
 * Accents gain a zw prefix and lights map to themselves, but the two darks swap with each other.
 */
val WRITER_SHOW_THEME = mapOf(
    WriterThemes.ACCENT_1 to "zwaccent1",
    WriterThemes.ACCENT_2 to "zwaccent2",
    WriterThemes.ACCENT_3 to "zwaccent3",
    WriterThemes.ACCENT_4 to "zwaccent4",
    WriterThemes.ACCENT_5 to "zwaccent5",
    WriterThemes.ACCENT_6 to "zwaccent6",
    WriterThemes.LIGHT_1 to WriterThemes.LIGHT_1,
    WriterThemes.LIGHT_2 to WriterThemes.LIGHT_2,
    WriterThemes.DARK_1 to WriterThemes.DARK_2,
    WriterThemes.DARK_2 to WriterThemes.DARK_1
)

/**
 * Holds chars with codes 0 to 8, so each index equals its level.
 */
val listLevelNo = listOf<Char>(
    0.toChar(),
    1.toChar(),
    2.toChar(),
    3.toChar(),
    4.toChar(),
    5.toChar(),
    6.toChar(),
    7.toChar(),
    8.toChar()
)

val THEME_NAME_REPAIR_MAP: Map<String, String> = mapOf(
    "" to "",
    "" to "",
    "" to "",
    "" to ""
) //No I18N

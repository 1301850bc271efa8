/*
 * Builds one Word numbering level (MSLvl) from a document-model list level: number format, start
 * value, paragraph style, level text, justification, and paragraph and run properties. fillProps
 * drives the work. It first calls setLevelNumberFormat, then works out the level text with
 * getLevelText, which uses getUnicodeChar for bullet types 6 to 8. Paragraph and run formatting
 * are handed to MSParaPropertyFiller and MSRunPropertyFiller. Exceptions are logged and swallowed,
 * so a failure partway leaves msLvl only partly filled.
 */
package com.zoho.writer.conversion.docxExport.PropertyFiller

import co.touchlab.kermit.Logger

import com.zoho.writer.conversion.docxExport.DocxExport
import com.zoho.writer.conversion.docxExport.MSConstant.LIST
import com.zoho.writer.conversion.mswModel.word.MSLvl
import com.zoho.writer.conversion.mswModel.word.MSValue
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationship
import com.zoho.writer.conversion.mswModel.word._rels.MSRelationships
import com.zoho.writer.docTree.styles.PStyle
import com.zoho.writer.docTree.styles.bodyFormat.ZWDefaults
import com.zoho.writer.docTree.styles.bodyFormat.ZWListLevel

/**
 * Reads the numbering, list format and numbering relationships from the given DocxExport once, at
 * construction.
 */
class MSListLevelPropertyFiller(docxExport: DocxExport) {
    val docx = docxExport
    val numbering = docxExport.msNumbering
    val listObject = docx.zwListFormat
    val msRelationships = docx.msNumberingRels

    /**
     * msLevelId must parse as an Int on every text path except picture bullets; otherwise the
     * exception skips the justification and formatting steps.
     */
    suspend fun fillProps(
        zwListLevel: ZWListLevel,
        msLvl: MSLvl,
        msLevelId: String,
        zwDefaults: ZWDefaults,
        fontMap: MutableMap<String, ByteArray>
    ) {
        var curListLevelText: String? = null
        try {
            val listItemLevelNumber = zwListLevel.type
            // Any msLvlText this sets is replaced below whenever the level-text step completes.
            setLevelNumberFormat(listItemLevelNumber, msLvl)

            val msListStart = MSValue(zwListLevel.startsWith.toString())
            msLvl.msStart = msListStart

            val zwListLevelPStyle = zwListLevel.pStyle
            if (zwListLevelPStyle != null) {
                val paraStyle = zwDefaults.styles.para.get(zwListLevelPStyle)
                val paraStyleName = paraStyle?.info?.csName?.replace(" ", "")
                // Uses the style's csName with spaces removed, falling back to the raw style key
                // stripped of spaces when no name is found.
                msLvl.msPStyle = MSValue(paraStyleName ?: zwListLevelPStyle.replace(" ", ""))
            }
            val lTyp = zwListLevel.type
            // Picture bullets apply only when a list format exists, and they always take levelText
            // entry 6.
            if (zwListLevel.bullet_id != null && listObject != null) {
                msLvl.msLvlPicBulletId = MSValue(zwListLevel.bullet_id.toString())
                curListLevelText = LIST.levelText[6]
            } else if (zwListLevel.c != null) {
                curListLevelText = zwListLevel.c
                if (!curListLevelText.isNullOrEmpty()) {
                    if (lTyp in 6..9) {
                        if (curListLevelText.first().code in 0..8) {
                            curListLevelText = getLevelText(msLevelId.toInt(), curListLevelText, lTyp)
                        }
                    } else {
                        curListLevelText = getLevelText(msLevelId.toInt(), curListLevelText, lTyp)
                    }
                }
            } else {
                // Without custom text a numbered level gets "%n.", where n is msLevelId plus one,
                // so "0" gives "%1."; types 6 to 8 get their bullet character.
                curListLevelText = getLevelText(msLevelId.toInt(), null, lTyp)
            }
            msLvl.msLvlText = MSValue(curListLevelText)

            // Justification is left on every level that gets this far.
            val mslvlJc = MSValue("left")
            msLvl.msLvlJc = mslvlJc

            val paraFormat = zwListLevel.paraFormat
            if (paraFormat != null) {
                val paraProperty = MSParaPropertyFiller()
                val msPar = paraProperty.convertToMSParaProperty(
                    paraFormat as PStyle, zwDefaults, fontMap
                )
                msLvl.msPPR = msPar


                val textStyle = paraFormat.textFormat
                if (textStyle != null) {
                    val rPrTag = MSRunPropertyFiller()
                    val msrPr = rPrTag.convertToMSRunProperty(textStyle, zwDefaults, fontMap)
                    msLvl.msRunProperty = msrPr
                }
            }
        } catch (e: Exception) {
            Logger.e("KMP_Export_Docx::Exception while processing list properties", e)
        }
    }

    private fun setLevelNumberFormat(listItemLevelNumber: Int, msLvl: MSLvl) {
        // Types 6 to 10 become bullets; any other type missing from listMap yields MSValue(null).
        if (listItemLevelNumber in 6..10) {
            msLvl.msNumFmt = MSValue(LIST.BULLET)
            msLvl.msLvlText = MSValue(LIST.levelText[listItemLevelNumber])
        } else {
            val msLvlListMap: String? = LIST.listMap[listItemLevelNumber]
            msLvl.msNumFmt = MSValue(msLvlListMap)
        }
    }

    private fun fillNumberingRels(msNumberingRelationship: MSRelationships, imageCount: Int) {
        // The id follows the current relationship count, so two existing entries give "rId3".
        val id = "rId" + (msNumberingRelationship.msRelationship.size + 1)
        val target = "media/image$imageCount.png"
        val type =
            "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image"
        val newRelationship = MSRelationship(id, target, type)
        msNumberingRelationship.msRelationship.add(newRelationship)
    }

    private fun getLevelText(list_id: Int, mentorText: String?, ltyp: Int): String? {
        // Starts as an empty string so that the append below yields "%1." rather than text
        // prefixed with "null".
        var lvlText: String? = ""
        try {
            if (!mentorText.isNullOrEmpty()) {
                when (ltyp) {

                    6, 7, 8 -> {
                        // Mentor text is ignored here; only the bullet character for the type is
                        // used.
                        lvlText = LIST.BULLETCHARACTER[ltyp]?.let { getUnicodeChar(it) }
                    }

                    else -> {
                        // Control characters 0..8 stand for the level placeholders %1..%9
                        lvlText = mentorText.toCharArray().joinToString("") {
                            when (it) {
                                '\u0000' -> "%1"
                                '\u0001' -> "%2"
                                '\u0002' -> "%3"
                                '\u0003' -> "%4"
                                '\u0004' -> "%5"
                                '\u0005' -> "%6"
                                '\u0006' -> "%7"
                                '\u0007' -> "%8"
                                '\u0008' -> "%9"
                                '.' -> "."
                                else -> {
                                    "$it"
                                }
                            }
                        }
                    }
                }
            } else {
                when (ltyp) {

                    6, 7, 8 -> {
                        lvlText = LIST.BULLETCHARACTER[ltyp]?.let { getUnicodeChar(it) }
                    }

                    else -> {
                        // Level numbers in Word placeholders are 1-based, hence list_id plus one.
                        lvlText += "%${list_id + 1}."
                    }
                }
            }
        } catch (e: Exception) {
            // On failure the method returns whatever lvlText held, initially the empty string.
            Logger.e("Exception in getting level text of the list")
        }
        return lvlText
    }

    private fun getUnicodeChar(unicode: String): String? {
        try {
            // Skips a two-character prefix and reads the rest as hex, so "0x41" gives 65, which is
            // 'A'. Non-hex input or codes above 65535 fall to the catch and return null.
            val charCode = unicode.substring(2).toInt(16)
            return if (charCode in 0..65535) {
                charCode.toChar().toString()
            } else {
                throw IllegalArgumentException("Invalid Char code: $charCode")
            }
        } catch (e: Exception) {
            Logger.e("Exception in string to unicode conversion while processing list level")
            return null
        }
    }

}

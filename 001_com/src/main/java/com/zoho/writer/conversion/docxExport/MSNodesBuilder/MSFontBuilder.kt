package com.zoho.writer.conversion.docxExport.MSNodesBuilder

import com.zoho.writer.conversion.docxExport.MSConstant.ConversionConstants
import com.zoho.writer.conversion.mswModel.word.EmbedBold
import com.zoho.writer.conversion.mswModel.word.EmbedBoldItalic
import com.zoho.writer.conversion.mswModel.word.EmbedItalic
import com.zoho.writer.conversion.mswModel.word.EmbedRegular
import com.zoho.writer.conversion.mswModel.word.MSFont
import com.zoho.writer.conversion.mswModel.word.MSFonts

/**
 * Each key of fontMap becomes one embedded-font entry. The byte values are not read here.
 */
class MSFontBuilder(fontMap: MutableMap<String, ByteArray>) {

    // Extract font names from the given fontMap
    val keys = fontMap.keys

    /**
     * Fonts are appended in the map's key order. Nothing is added when msFontList is null.
     */
    fun create(msFonts: MSFonts): MSFonts {

        keys.forEachIndexed { index, _ ->
            // Create a new font instance
            val font = MSFont()

            // Set the font name from the font names
            font.name = keys.elementAt(index)

            // Determine the embed type based on the font's name and set the ID
            val id = generateCustomRidString()
            val fontKey = getFontKey()
            val subset = "0"
            val embed = when (font.name) {
                null -> EmbedRegular(id,fontKey,subset) // Default embed if the name is null
                else -> when {
                    // Suffix checks ignore case, and BoldItalic must be tested before Italic.
                    // "ArialBoldItalic" ends with "Italic" but not with "Bold", so swapping those
                    // two checks would tag it as italic.
                    font.name!!.endsWith("Regular", ignoreCase = true) -> EmbedRegular(
                        id,fontKey,subset
                    )

                    font.name!!.endsWith("Bold", ignoreCase = true) -> EmbedBold(id,fontKey,subset)
                    font.name!!.endsWith("BoldItalic", ignoreCase = true) -> EmbedBoldItalic(
                        id,fontKey,subset
                    )

                    font.name!!.endsWith("Italic", ignoreCase = true) -> EmbedItalic(
                        id,fontKey,subset
                    )

                    else -> EmbedRegular(id, fontKey, subset)
                }
            }

            // Add the embed to the font
            font.msEmbed = embed

            // Add the font to the font list
            msFonts.msFontList?.add(font)
        }

        return msFonts
    }

    /**
     * Returns "rId" followed by random lowercase hex groups of 8-4-4-4-12 characters, e.g.
     * "rId3f2a9c1e-07b4-4d2e-9a10-5c6e7f8a9b0c". Uniqueness is not checked.
     */
    fun generateCustomRidString(): String {
        fun randomHexString(length: Int): String {
            val hexChars = "0123456789abcdef"
            return (1..length).map { hexChars.random() }.joinToString("")
        }

        val part1 = randomHexString(8)
        val part2 = randomHexString(4)
        val part3 = randomHexString(4)
        val part4 = randomHexString(4)
        val part5 = randomHexString(12)

        return "rId$part1-$part2-$part3-$part4-$part5"
    }

    fun getFontKey(): String{
        return ConversionConstants.fontKey
    }

}

package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.value.DCColor

object RtfOfficeArtColor {
    fun literal(raw: Long): DCColor? {
        // Keeps only the low 32 bits, so a sign-extended negative Long is read correctly.
        val cv = raw and 0xFFFFFFFFL
        // Only a zero top byte marks a literal RGB value (red in the low byte); anything else
        // yields null.
        if (((cv ushr 24) and 0xFF) != 0L) return null
        // For example, 0x00336699 yields 0x99, 0x66, 0x33.
        return DCColor(
            (cv and 0xFF).toInt(),
            ((cv ushr 8) and 0xFF).toInt(),
            ((cv ushr 16) and 0xFF).toInt()
        )
    }
}

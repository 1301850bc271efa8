package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.style.DCAlignment
import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat

/**
 * Ordinal (5) falls back to DECIMAL. Any other code, including 23, becomes BULLET, so unknown
 * formats render as bullets.
 */
fun nfcToNumberFormat(nfc: Int): DCNumberFormat = when (nfc) {
    0 -> DCNumberFormat.DECIMAL        // arabic
    1 -> DCNumberFormat.UPPER_ROMAN    // uppercase Roman
    2 -> DCNumberFormat.LOWER_ROMAN    // lowercase Roman
    3 -> DCNumberFormat.UPPER_LETTER   // uppercase letter
    4 -> DCNumberFormat.LOWER_LETTER   // lowercase letter
    5 -> DCNumberFormat.DECIMAL        // ordinal
    // 255 gives NONE, a level with no number at all.
    255 -> DCNumberFormat.NONE         // no number
    else -> DCNumberFormat.BULLET      // bullet (nfc=23 / unspecified → bullet)
}

/**
 * Null for a missing jc or any value other than 0, 1 or 2.
 */
fun levelJcToAlignment(jc: Int?) = when (jc) {
    0 -> DCAlignment.START   // left
    1 -> DCAlignment.CENTER  // center
    2 -> DCAlignment.END     // right
    else -> null
}

/*
 * Holds one RTF list level's numbering, text and style settings, and works out from its number
 * format code whether the level is a bullet.
 */
package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.model.style.DCNumberFormat
import com.zoho.writer.conversion.documentConversion.model.style.DCParagraphStyle
import com.zoho.writer.conversion.documentConversion.model.style.DCTextStyle

data class RtfListLevel(
    val nfc: Int = 23,
    val startAt: Int = 1,
    val levelText: String? = null,
    val justification: Int? = null,
    val picBulletId: String? = null,
    val paragraphStyle: DCParagraphStyle? = null,
    val textStyle: DCTextStyle? = null,
    val linkedStyleId: String? = null
) {
    /**
     * Computed on each read, so it always follows nfc; a level whose format maps to NONE also
     * counts as a bullet.
     */
    val isBullet: Boolean
        get() {
            val format = nfcToNumberFormat(nfc)
            return format == DCNumberFormat.BULLET || format == DCNumberFormat.NONE
        }
}

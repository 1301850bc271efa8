/*
 * Describes one list level's numbering or bullet formatting as an immutable value, with
 * picture-bullet and character-style fields defaulting to null.
 */
package com.zoho.writer.conversion.docImport.model

data class DocListLevel(
    val startAt: Int,
    val numberFormat: Int,
    val alignment: Int,
    val numberText: String,
    val indentLeft: Int,
    val firstLineIndent: Int,
    val bulletChar: String?,
    val fontIndex: Int,
    val picBulletIndex: Int? = null,
    val isBold: Boolean? = null,
    val isItalic: Boolean? = null,
    val fontSizeHalfPoints: Int? = null,
    val colorRgb: String? = null
) {
    /**
     * Checks numberFormat alone, so a level with bulletChar set but another format code returns
     * false.
     */
    fun isBullet() = numberFormat == NFC_BULLET
    /**
     * Independent of numberFormat, so a level may report a picture bullet while also using, say,
     * NFC_ARABIC.
     */
    fun isPictureBullet() = picBulletIndex != null

    companion object {
        const val NFC_ARABIC = 0
        const val NFC_UPPER_ROMAN = 1
        const val NFC_LOWER_ROMAN = 2
        const val NFC_UPPER_LETTER = 3
        const val NFC_LOWER_LETTER = 4
        const val NFC_ORDINAL = 5
        const val NFC_CARDINAL_TEXT = 6
        const val NFC_ORDINAL_TEXT = 7
        const val NFC_HEX = 8
        const val NFC_CHICAGO = 9
        const val NFC_DECIMAL_ENCLOSED_CIRCLE = 14
        const val NFC_DECIMAL_ZERO = 22
        const val NFC_BULLET = 23
        const val NFC_NONE = 255
        const val ISTD_UNSET = 0xFFF
    }
}

package com.zoho.writer.conversion.docImport.model

import com.zoho.writer.conversion.docImport.utils.DocUnits

internal fun colorRefToHex(cv: Int): String {
    // Red is in the low byte, then green, then blue. For example, 0x0000FF is pure red.
    val r = cv and 0xFF
    val g = (cv shr 8) and 0xFF
    val b = (cv shr 16) and 0xFF
    return DocUnits.rgbToHex(r, g, b)
}

/**
 * Returns null unless the high byte of the color reference is zero.
 */
internal fun literalColorRef(cv: Int?): String? {
    if (cv == null) return null
    if (((cv ushr 24) and 0xFF) != 0) return null
    return colorRefToHex(cv)
}

/**
 * returns "" if the buffer is shorter than 2 bytes.
 */
internal fun ByteArray.decodeUtf16LeNullTerminated(): String {
    if (size < 2) return ""
    val sb = StringBuilder(size / 2)
    var i = 0
    // Reads little-endian code units. An odd trailing byte is ignored, and decoding stops at the
    // first U+0000.
    while (i + 1 < size) {
        val charCode = (this[i].toInt() and 0xFF) or
            ((this[i + 1].toInt() and 0xFF) shl 8)
        val ch = charCode.toChar()
        if (ch == '\u0000') break
        sb.append(ch)
        i += 2
    }
    return sb.toString()
}

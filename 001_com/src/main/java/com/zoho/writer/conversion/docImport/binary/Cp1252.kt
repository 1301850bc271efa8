package com.zoho.writer.conversion.docImport.binary

/**
 * Decodes the compressed (8-bit) text pieces of a Word binary document, which are Windows-1252.
 */
object Cp1252 {
    private val charset = charset("windows-1252")

    /** Decodes [length] bytes from [offset], cut to the bytes that exist. */
    fun decode(bytes: ByteArray, offset: Int, length: Int): String {
        val start = offset.coerceIn(0, bytes.size)
        val end = (start + length.coerceAtLeast(0)).coerceAtMost(bytes.size)
        return String(bytes, start, end - start, charset)
    }
}

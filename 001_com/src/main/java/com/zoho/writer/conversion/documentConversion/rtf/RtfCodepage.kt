package com.zoho.writer.conversion.documentConversion.rtf

import java.nio.ByteBuffer
import java.nio.charset.Charset

/**
 * Decodes the single bytes of \'hh escapes in the document's ANSI code page (\ansicpg), falling
 * back to Windows-1252 for a code page the platform does not know.
 */
object RtfCodepage {

    private val cache = HashMap<Int, Charset>()

    private fun charsetFor(codepage: Int): Charset = synchronized(cache) {
        cache.getOrPut(codepage) {
            listOf("windows-$codepage", "Cp$codepage", "x-windows-$codepage", "IBM$codepage")
                .firstNotNullOfOrNull { name -> runCatching { Charset.forName(name) }.getOrNull() }
                ?: Charset.forName("windows-1252")
        }
    }

    fun decode(byteValue: Int, codepage: Int): Char {
        val decoded = charsetFor(codepage).decode(ByteBuffer.wrap(byteArrayOf(byteValue.toByte())))
        return if (decoded.hasRemaining()) decoded.get() else '\uFFFD'
    }
}

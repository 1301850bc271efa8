package com.zoho.writer.conversion.documentConversion.rtf

/**
 * Escaping and hex helpers shared by the RTF reader and writer.
 */
object RtfSyntax {

    private const val HEX_DIGITS = "0123456789abcdef"

    /** The value of one hex digit (either case), or -1 when the character is not one. */
    fun hexValue(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> -1
    }

    /** Lower-case hex of the bytes, two digits a byte, as \pict data is written. */
    fun encodeHex(bytes: ByteArray): String {
        val sb = StringBuilder(bytes.size * 2)
        for (b in bytes) {
            val v = b.toInt() and 0xFF
            sb.append(HEX_DIGITS[v shr 4]).append(HEX_DIGITS[v and 0xF])
        }
        return sb.toString()
    }

    /**
     * Text for a destination such as a font or style name: backslash and braces are escaped,
     * characters outside printable ASCII become \uN? (N a signed 16-bit value).
     */
    fun escape(text: String): String {
        val sb = StringBuilder(text.length)
        for (c in text) {
            when {
                c == '\\' || c == '{' || c == '}' -> sb.append('\\').append(c)
                c.code < 0x20 -> {}
                c.code >= 0x7F -> sb.append("\\u").append(c.code.toShort().toInt()).append('?')
                else -> sb.append(c)
            }
        }
        return sb.toString()
    }
}

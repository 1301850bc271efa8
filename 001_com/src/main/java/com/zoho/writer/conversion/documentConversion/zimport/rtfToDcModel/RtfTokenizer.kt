package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

import com.zoho.writer.conversion.documentConversion.rtf.RtfSyntax

internal class RtfTokenizer(private val input: String)
{

    private var pos = 0

    fun tokenize(): List<RtfToken>
    {
        val tokens = mutableListOf<RtfToken>()
        // Every branch consumes at least one character, so the loop always terminates.
        while (pos < input.length)
        {
            when (input[pos])
            {
                '\\' ->
                {
                    pos++
                    readControl(tokens)
                }

                '{'  ->
                {
                    tokens.add(RtfToken.GroupStart)
                    pos++
                }

                '}'  ->
                {
                    tokens.add(RtfToken.GroupEnd)
                    pos++
                }

                // Raw newlines carry no content in RTF.
                '\n', '\r' -> pos++

                else -> tokens.add(readText())
            }
        }
        return tokens
    }

    // `pos` is currently *after* the `\` that introduced this control sequence.
    private fun readControl(tokens: MutableList<RtfToken>)
    {
        // A backslash at the very end of input is dropped without emitting a token.
        if (pos >= input.length) return
        val c = input[pos]
        when
        {
            c.isAsciiLetter() ->
            {
                // Control word: letters, then an optional (possibly negative)
                // integer parameter, then a single delimiting space that the
                // parser is required to swallow rather than treat as text.
                val nameStart = pos
                while (pos < input.length && input[pos].isAsciiLetter()) pos++
                val name = input.substring(nameStart, pos)

                var param: Int? = null
                if (pos < input.length && (input[pos] == '-' || input[pos].isAsciiDigit()))
                {
                    val paramStart = pos
                    if (input[pos] == '-') pos++
                    while (pos < input.length && input[pos].isAsciiDigit()) pos++
                    param = input.substring(paramStart, pos).toIntOrNull()
                }
                // Only one space is the delimiter; any further spaces remain as text.
                if (pos < input.length && input[pos] == ' ') pos++   // delimiter

                if (name == "bin" && param != null)
                {
                    // \bin<n> is followed by exactly n raw (non-escaped) bytes.
                    val n = param.coerceIn(0, input.length - pos)
                    tokens.add(RtfToken.BinaryData(input.substring(pos, pos + n)))
                    pos += n
                }
                else
                {
                    tokens.add(RtfToken.ControlWord(name, param))
                }
            }
            else ->
            {
                pos++
                when (c)
                {
                    // An escaped newline is equivalent to \par.
                    '\n', '\r' -> tokens.add(RtfToken.ControlWord("par", null))
                    '\'' -> readHexByte(tokens)
                    '\\', '{', '}' -> tokens.add(RtfToken.Text(c.toString()))

                    // `\~` and `\_` are control symbols that stand for literal characters.
                    '_' -> tokens.add(RtfToken.Text("\u2011"))  // \_ non-breaking hyphen
                    '~' -> tokens.add(RtfToken.Text("\u00A0"))  // \~ non-breaking space

                    '-' -> Unit  // optional hyphen: swallow
                    else -> tokens.add(RtfToken.ControlSymbol(c))
                }
            }
        }
    }

    private fun readHexByte(tokens: MutableList<RtfToken>)
    {
        // With fewer than two characters left, or with invalid hex digits, no token is emitted and
        // the following characters are read normally.
        if (pos + 1 >= input.length) return
        val hi = RtfSyntax.hexValue(input[pos])
        val lo = RtfSyntax.hexValue(input[pos + 1])
        if (hi >= 0 && lo >= 0)
        {
            pos += 2
            tokens.add(RtfToken.HexByte(hi * 16 + lo))
        }
    }

    private fun readText(): RtfToken.Text
    {
        val sb = StringBuilder()
        while (pos < input.length)
        {
            val c = input[pos]
            if (c == '\\' || c == '{' || c == '}') break
            if (c == '\r' || c == '\n')
            {
                // RTF newlines carry no content; consume without emitting.
                pos++
                continue
            }
            sb.append(c)
            pos++
        }
        return RtfToken.Text(sb.toString())
    }

    /**
     * Only ASCII letters count, so an accented letter ends a control word.
     */
    private fun Char.isAsciiLetter(): Boolean = this in 'a'..'z' || this in 'A'..'Z'

    private fun Char.isAsciiDigit(): Boolean = this in '0'..'9'
}

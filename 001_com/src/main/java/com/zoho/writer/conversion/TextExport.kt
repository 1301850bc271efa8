/*
 * Builds a ZWDocument from plain text: it rejects text with any non-printable character, strips
 * line and paragraph separators, and turns each line into a paragraph, with tabs splitting text
 * into text and tab nodes. toTextFile returns a document's text content as bytes.
 */
package com.zoho.writer.conversion

import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument

import korlibs.io.lang.toByteArray

val charToRemoveRegex = Regex("[\u2028\u2029]")

class TextExport(text: String) {
    val document = ZWDocument()
    val absTree get() = document
    val body: ZWContentSection = document.body

    init {
        // Runs before the next init block, so rejected text throws before any paragraph is
        // created.
        if (!isPrintableUnicode(text))
            throw Exception()
    }

    init {
        val cleansedText = text.replace(charToRemoveRegex, "")
        cleansedText.lines().forEach { paraText ->
            var index = 0
            var nextTabIndex = paraText.indexOf('\t')
            val paragraph = body.createParagraph()
            if (nextTabIndex == -1) {
                paragraph.createText(paraText)
            } else {
                // Example: "a\tb" gives text "a", a tab, then "b"; "a\t" adds no trailing empty
                // text, since index then equals the length.
                while (nextTabIndex != -1) {
                    paragraph.createText(paraText.substring(index, nextTabIndex))
                    paragraph.createTab()
                    index = nextTabIndex + 1
                    nextTabIndex = paraText.indexOf('\t', index)
                }
                if (index != paraText.length)
                    paragraph.createText(paraText.substring(index, paraText.length))
            }
        }
    }

    // A function to check whether every character of the text is printable according to Unicode.
    private fun isPrintableUnicode(text: String): Boolean {
        // A character passes if it is in a printable range, is half of a well-formed surrogate
        // pair, or is CR, LF, tab or form feed.
        text.forEachIndexed { i, it ->
            it.code.let { code ->
                if ((code in 32..126) ||
                    (code in 160..55295) ||
                    (code in 57344..65533) ||
                    (code in 65536..1114111) ||
                    (it.isHighSurrogate() && text.getOrNull(i + 1)?.isLowSurrogate() == true) ||
                    (it.isLowSurrogate() && text.getOrNull(i - 1)?.isHighSurrogate() == true) ||
                    it == '\r' || it == '\n' || it == '\t' || it == '\u000c'
                ) return@forEachIndexed
            }
            return false
        }
        return true
    }
}

fun ZWDocument.toTextFile(): ByteArray {
    return this.textContent.toByteArray()
}

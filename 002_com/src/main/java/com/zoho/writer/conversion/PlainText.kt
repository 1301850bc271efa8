/*
 * Turns plain text into a document tree, with all the work done in the constructor. The text is
 * first checked for disallowed characters, then the line and paragraph separators are removed.
 * Each line becomes one paragraph, and tabs become tab nodes between text runs. absTree then hands
 * back the finished document.
 */
package com.zoho.writer.conversion

import com.zoho.writer.docTree.nodes.ZWContentSection
import com.zoho.writer.docTree.nodes.ZWDocument

class PlainText(text: String) {

    val document = ZWDocument()
    val body: ZWContentSection = document.body

    init {

        if (!isPrintableUnicode(text)) {
            throw Exception()
        }
        // U+2028 and U+2029 are dropped rather than turned into breaks, because lines() splits
        // only at CRLF, LF and CR.
        val cleansed = text.replace(charToRemoveRegex, "")

        // An empty line still produces an empty paragraph. Text ending in a newline, such as
        // "a\n", gives two paragraphs.
        for (paraText in cleansed.lines()) {
            var nextIndex = paraText.indexOf('\t')
            val para = body.createParagraph()
            if (nextIndex == -1){
                para.createText(paraText)
                continue
            }
            var currentOffset = 0
            // For "a\tb\t" this emits "a", a tab, "b" and a tab, and no trailing run. Adjacent
            // tabs produce empty text runs between them.
            do {
                val s = paraText.substring(currentOffset, nextIndex)
                para.createText(s)

                para.createTab()

                currentOffset = nextIndex + 1
                nextIndex = paraText.indexOf('\t', currentOffset)
            } while (nextIndex != -1)

            if (currentOffset != paraText.length) {
                val s = paraText.substring(currentOffset, paraText.length)
                para.createText(s)
            }
        }
    }

    val absTree: ZWDocument
        get() {
            return document
        }

    private fun isPrintableUnicode(text: String): Boolean {
        val length = text.length
        var i = 0
        while (i < length) {
            val txt = text[i]
            val code = text.codePointAt(i)
            // C0 and C1 controls other than CR, LF, tab and form feed are rejected, as are DEL,
            // lone surrogates, U+FFFE and U+FFFF.
            if (!(code in 0x20..<0x7F || code in 0xA0..<0xD800
                        || code in 0xE000..<0xFFFE || code in 0x10000..<0x110000)
                && txt != '\r' && txt != '\n' && txt != '\t' && txt != '\u000C'
            ) return false
            // A surrogate pair counts as one code point, so the index advances by two.
            i += Character.charCount(code)
        }
        return true
    }
}

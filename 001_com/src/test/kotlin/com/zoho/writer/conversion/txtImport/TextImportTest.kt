/*
 * Checks the plain-text import: how it splits lines, how a byte order mark chooses the encoding,
 * that an empty file is refused, and the text export of a zdoc built from imported text.
 */
package com.zoho.writer.conversion.txtImport

import com.zoho.writer.conversion.exceptions.ConversionException
import com.zoho.writer.builder.toZDoc
import com.zoho.writer.builder.Export
import com.zoho.writer.conversion.toTextFile
import com.zoho.writer.docTree.nodes.ZWParagraph
import kotlinx.coroutines.runBlocking
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertTrue

class TextImportTest {

    @Test
    fun txtToZdocMakesOneParagraphPerLine() = runBlocking {
        // A CRLF and a lone LF each end a line, so the two endings must give the same split.
        val import = TextImport("First line\r\nSecond line\n".encodeToByteArray())
        import.validate()
        val doc = import.getAbsTree()
        val paras = doc.contentSections.last().children.filterIsInstance<ZWParagraph>()
        // The trailing newline leaves a last, empty paragraph.
        assertEquals(3, paras.size)
        assertTrue(paras[0].contentString.startsWith("First line"))
        assertTrue(paras[1].contentString.startsWith("Second line"))
    }

    @Test
    fun byteOrderMarksChooseTheEncoding() {
        // FF FE is the UTF-16 little-endian mark; each letter then follows as its code and a zero
        // byte, giving "hi".
        val utf16le = byteArrayOf(0xFF.toByte(), 0xFE.toByte(), 'h'.code.toByte(), 0, 'i'.code.toByte(), 0)
        assertEquals("hi", TextImport.decodeBytesWithBomDetection(utf16le))
        // EF BB BF is the UTF-8 mark. The é after it takes two UTF-8 bytes and must decode as one
        // character, with the mark dropped.
        val utf8 = byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte()) + "é".encodeToByteArray()
        assertEquals("é", TextImport.decodeBytesWithBomDetection(utf8))
    }

    @Test
    fun anEmptyFileIsRefused() = runBlocking {
        val e = assertFailsWith<ConversionException> { TextImport(ByteArray(0)).validate() }
        assertEquals(ConversionException.ErrorCode.EMPTY_FILE, e.errorCode)
    }

    @Test
    fun zdocToTextGivesTheDocumentText() = runBlocking {
        val zdoc = TextImport("Alpha\nBeta".encodeToByteArray()).getAbsTree().toZDoc()
        // The two steps ZWMultiplatformConversion takes for zdoc in and text out.
        val text = Export(zdoc).getAbsTree().toTextFile().decodeToString()
        // Each paragraph ends its own line.
        assertEquals(listOf("Alpha", "Beta"), text.lines().filter { it.isNotEmpty() })
    }
}

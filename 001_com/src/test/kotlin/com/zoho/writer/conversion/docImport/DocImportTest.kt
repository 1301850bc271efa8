package com.zoho.writer.conversion.docImport

import com.zoho.writer.conversion.exceptions.ConversionException
import kotlinx.coroutines.runBlocking
import org.apache.poi.poifs.filesystem.POIFSFileSystem
import com.zoho.writer.conversion.Main
import com.zoho.writer.conversion.ZWMultiplatformConversion
import com.zoho.writer.docTree.nodes.ZWBookmark
import com.zoho.writer.docTree.nodes.ZWFieldChar
import com.zoho.writer.docTree.nodes.ZWParagraph
import com.zoho.writer.docTree.nodes.ZWShape
import com.zoho.writer.docTree.nodes.ZWText
import com.zoho.writer.docTree.styles.ZWDropCapShapeData
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.file.Files
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

/**
 * POI's HWPF opens existing .doc files only (it has no blank-document constructor), so these tests
 * build the OLE2 container with POI's POIFS writer and a hand-made File Information Block.
 */
class DocImportTest {

    /** A compound file holding the named streams. */
    private fun compoundFile(vararg streams: Pair<String, ByteArray>): ByteArray {
        val out = ByteArrayOutputStream()
        POIFSFileSystem().use { fs ->
            streams.forEach { (name, bytes) -> fs.createDocument(bytes.inputStream(), name) }
            fs.writeFilesystem(out)
        }
        return out.toByteArray()
    }

    /** The smallest FIB Fib reads: fibBase, no fibRgW, eleven fibRgLw values, no fc/lcb pairs. */
    private fun fib(flags: Int): ByteArray {
        val b = ByteArray(32 + 2 + 2 + 11 * 4 + 2)
        fun u16(at: Int, v: Int) { b[at] = (v and 0xFF).toByte(); b[at + 1] = (v shr 8 and 0xFF).toByte() }
        u16(0, 0xA5EC)      // wIdent
        u16(2, 0x00C1)      // nFib
        u16(0x0A, flags)    // fComplex, fEncrypted, fWhichTblStm ...
        u16(32, 0)          // csw
        u16(34, 11)         // cslw
        u16(36 + 44, 0)     // cbRgFcLcb
        return b
    }

    /**
     * A Word 97 file with the given paragraphs (each ends with a carriage return): a FIB naming the
     * style sheet, piece table and the paragraph and character FKPs in 1Table, the text as one
     * 8-bit piece at 1024, a PAPX page (istd 0 for every paragraph, [paraSprms] on the first) and a CHPX page
     * with one run of [charSprms] over the whole text, or no CHPX at all when [charSprms] is null.
     * A [bookmark] adds one bookmark "bm" over that CP range.
     */
    private fun wordDoc(
        text: String,
        paraSprms: ByteArray = ByteArray(0),
        charSprms: ByteArray? = ByteArray(0),
        bookmark: IntRange? = null,
    ): ByteArray {
        val n = text.length
        val textFc = 1024
        val w = ByteBuffer.allocate(2560).order(ByteOrder.LITTLE_ENDIAN)
        w.putShort(0, 0xA5EC.toShort()).putShort(2, 0xC1).putShort(0x0A, 0x0200) // fWhichTblStm: 1Table
        w.putShort(34, 11).putInt(48, n).putShort(80, 34)                           // cslw, ccpText, cbRgFcLcb
        val bookmarkTables = if (bookmark == null) emptyList() else listOf(21 to (64 to 12), 22 to (76 to 12), 23 to (88 to 8))
        (listOf(1 to (0 to 16), 33 to (16 to 21), 13 to (40 to 12), 12 to (52 to if (charSprms == null) 0 else 12)) + bookmarkTables)
            .forEach { (i, fcLcb) -> w.putInt(82 + i * 8, fcLcb.first).putInt(86 + i * 8, fcLcb.second) }
        text.forEachIndexed { i, c -> w.put(textFc + i, c.code.toByte()) }
        val ends = text.indices.filter { text[it] == '\r' }.map { textFc + it + 1 }
        val papx = 1536
        w.putInt(papx, textFc)
        ends.forEachIndexed { j, end -> w.putInt(papx + 4 * (j + 1), end).put(papx + 4 * (ends.size + 1) + 13 * j, (if (j == 0) 240 else 230).toByte()) }
        w.put(papx + 461, 1).put(papx + 481, ((paraSprms.size + 3) / 2).toByte()).put(papx + 511, ends.size.toByte())
        paraSprms.forEachIndexed { i, b -> w.put(papx + 484 + i, b) }
        w.putInt(2048, textFc).putInt(2052, textFc + n).put(2056, 200.toByte()).put(2048 + 511, 1)
        charSprms?.let { w.put(2048 + 400, it.size.toByte()); it.forEachIndexed { i, b -> w.put(2048 + 401 + i, b) } }
        val t = ByteBuffer.allocate(96).order(ByteOrder.LITTLE_ENDIAN)
        t.putShort(0, 12).putShort(2, 1).putShort(4, 10)                             // STSHI: one empty style
        t.put(16, 2).putInt(17, 16).putInt(21, 0).putInt(25, n).putInt(31, (textFc * 2) or 0x40000000)
        t.putInt(40, textFc).putInt(44, textFc + n).putInt(48, 3)
        t.putInt(52, textFc).putInt(56, textFc + n).putInt(60, 4)
        bookmark?.let {                                                              // SttbfBkmk, PlcfBkf, PlcfBkl
            t.putShort(64, 0xFFFF.toShort()).putShort(66, 1).putShort(68, 0).putShort(70, 2).putShort(72, 'b'.code.toShort()).putShort(74, 'm'.code.toShort())
            t.putInt(76, it.first).putInt(80, n).putInt(84, 0)
            t.putInt(88, it.last + 1).putInt(92, n)
        }
        return compoundFile("WordDocument" to w.array(), "1Table" to t.array())
    }

    /** The paragraphs of a .doc read through the import. */
    private fun paragraphs(doc: ByteArray): List<ZWParagraph> = runBlocking {
        DocToZdocConversion(doc).getAbsTree().contentSections.flatMap { it.getAllParagraphs() }
    }

    @Test
    fun docToZdocFromTheCommandLine() {
        val dir = Files.createTempDirectory("doc-import").toFile()
        try {
            val input = java.io.File(dir, "letter.doc").apply { writeBytes(wordDoc("Hello doc\rSecond para\r")) }
            val output = java.io.File(dir, "letter.zdoc")
            Main.main(arrayOf(input.path, output.path, "zdoc", "UTC"))
            val document = runBlocking { ZWMultiplatformConversion.getAbsTree(output.readBytes(), "zdoc") }
            val texts = document.contentSections.flatMap { it.getAllParagraphs() }.map { it.textContent.trim() }
            assertEquals(listOf("Hello doc", "Second para"), texts)
        } finally {
            dir.deleteRecursively()
        }
    }

    @Test
    fun paragraphKeepAndPageBreakSprms() {
        // sprmPFKeepFollow (0x2406) and sprmPFPageBreakBefore (0x2407), both on
        val para = paragraphs(wordDoc("Heading\r", paraSprms = byteArrayOf(0x06, 0x24, 1, 0x07, 0x24, 1))).single()
        assertEquals(true, para.style.en_kn)
        assertEquals(true, para.style.en_pb)
        assertEquals(null, para.style.en_bl)
    }

    @Test
    fun runPositionAndSolidShading() {
        // sprmCHpsPos (0x4845) raising by 6 half-points; sprmCShd (0xCA71) solid (ipat 1) with a red
        // foreground over a white background
        val sprms = byteArrayOf(0x45, 0x48, 6, 0, 0x71, 0xCA.toByte(), 10, 0xFF.toByte(), 0, 0, 0,
            0xFF.toByte(), 0xFF.toByte(), 0xFF.toByte(), 0, 1, 0)
        val run = paragraphs(wordDoc("Raised\r", charSprms = sprms)).single().children.filterIsInstance<ZWText>().single()
        assertEquals("super", run.style.va)
        assertEquals("rgb(255,0,0)", run.style.bgc)
    }

    @Test
    fun aBookmarkEndingAtTheParagraphEndIsClosedWithoutCharacterRuns() {
        val para = paragraphs(wordDoc("Hello doc\r", charSprms = null, bookmark = 0 until 9)).single()
        val marks = para.children.filterIsInstance<ZWBookmark>().map { it.name to it.fieldChar }
        assertEquals(listOf("bm" to ZWFieldChar.start, "bm" to ZWFieldChar.end), marks)
    }

    @Test
    fun aDropCapKeepsItsLineCount() {
        // sprmPDcs (0x442C): fdct 1 (drop) in the low 3 bits, 2 lines in the upper 5 bits
        val host = paragraphs(wordDoc("O\rnce upon a time\r", paraSprms = byteArrayOf(0x2C, 0x44, 0x11, 0))).single()
        val dropCap = (host.children.first as ZWShape).style.shapeData as ZWDropCapShapeData
        assertEquals(2, dropCap.dropcapData?.linestodrop)
    }

    @Test
    fun anEncryptedDocGivesPasswordProtected() = runBlocking {
        val doc = compoundFile("WordDocument" to fib(flags = 0x0100), "0Table" to ByteArray(8))
        val e = assertFailsWith<ConversionException> { DocToZdocConversion(doc).validate() }
        assertEquals(ConversionException.ErrorCode.PASSWORD_PROTECTED, e.errorCode)
    }

    @Test
    fun aCompoundFileWithoutWordDocumentIsNotADoc() = runBlocking {
        val notDoc = compoundFile("Workbook" to ByteArray(64))
        val e = assertFailsWith<ConversionException> { DocToZdocConversion(notDoc).validate() }
        assertEquals(ConversionException.ErrorCode.INVALID_FILE_FORMAT, e.errorCode)
    }

    @Test
    fun bytesThatAreNotOle2AreRefused() = runBlocking {
        val e = assertFailsWith<ConversionException> { DocToZdocConversion("plain text".encodeToByteArray()).validate() }
        assertEquals(ConversionException.ErrorCode.INVALID_FILE_FORMAT, e.errorCode)
    }
}

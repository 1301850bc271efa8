package com.zoho.writer.conversion.docImport

import com.zoho.writer.conversion.exceptions.ConversionException
import kotlinx.coroutines.runBlocking
import org.apache.poi.poifs.filesystem.POIFSFileSystem
import java.io.ByteArrayOutputStream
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

package com.zoho.writer.conversion.docImport.parser

import com.zoho.writer.conversion.docImport.binary.BinaryReader
import com.zoho.writer.conversion.docImport.model.DocNoteContent
import com.zoho.writer.conversion.docImport.model.DocNoteData
import com.zoho.writer.conversion.docImport.model.DocNoteRef
import com.zoho.writer.conversion.docImport.model.Fib
import com.zoho.writer.conversion.docImport.model.NoteKind

/**
 * Parses footnote and endnote data from the Table stream.
 *
 * Per MS-DOC:
 * - References: RgFcLcb[2]/[46] @ (fcPlcffndRef, lcbPlcffndRef) / (fcPlcfendRef, lcbPlcfendRef).
 *   (n+1) Int32 CPs followed by n 2-byte entries, so n = (size - 4) / 6.
 * - Texts: RgFcLcb[3]/[47] @ (fcPlcffndTxt, lcbPlcffndTxt) / (fcPlcfendTxt, lcbPlcfendTxt).
 *   PLC<Text>: (n+1) Int32 local CPs (offsets within the footnote/endnote doc subdocument).
 *   Absolute CP = subdocument start + localCp, where footnotes start at ccpText and endnotes
 *   at ccpText + ccpFtn + ccpHdd + ccpMcr + ccpAtn.
 */
class DocNoteParser(
    private val tableStream: ByteArray,
    private val fib: Fib
) {

    fun parse(): DocNoteData {
        // Absolute CP subdocument start: body text precedes footnotes; the endnote subdoc follows all preceding subdocs.
        val footSubdocStart = fib.ccpText
        // Endnote CPs follow the body text and the footnote, header, macro and annotation
        // subdocuments.
        val endSubdocStart = fib.ccpText + fib.ccpFtn + fib.ccpHdd + fib.ccpMcr + fib.ccpAtn
        val footnoteRefs = parseRefs(fibIndex = 2, kind = NoteKind.FOOTNOTE)
        val endnoteRefs = parseRefs(fibIndex = 46, kind = NoteKind.ENDNOTE)
        // The reference count bounds how many text ranges are read, so a PLC with more CPs has its
        // extra entries ignored.
        val footnoteContents = parseContents(fibIndex = 3, kind = NoteKind.FOOTNOTE, subdocStart = footSubdocStart, noteCount = footnoteRefs.size)
        val endnoteContents = parseContents(fibIndex = 47, kind = NoteKind.ENDNOTE, subdocStart = endSubdocStart, noteCount = endnoteRefs.size)
        return DocNoteData(footnoteRefs, endnoteRefs, footnoteContents, endnoteContents)
    }

    private fun parseRefs(fibIndex: Int, kind: NoteKind): List<DocNoteRef> {
        val fcLcb = fib.getFcLcb(fibIndex) ?: return emptyList()
        if (fcLcb.isEmpty) return emptyList()
        // Long arithmetic so that fc + lcb cannot overflow before the bounds check.
        val start = fcLcb.fc
        val end = start + fcLcb.lcb
        if (start < 0 || end < start || end > tableStream.size) return emptyList()
        val data = tableStream.copyOfRange(start.toInt(), end.toInt())
        val entrySize = 6
        // Example: lcb 28 gives n = 4, that is 5 CPs (20 bytes) plus 4 two-byte entries (8 bytes).
        val n = (data.size - 4) / entrySize
        if (n <= 0) return emptyList()
        val reader = BinaryReader(data)
        // Reads n + 1 CPs, and the last one is only the end bound. The 2-byte entries after them
        // are not read.
        val cps = IntArray(n + 1) { reader.readInt32LE() }
        // Note numbers are 1-based in reference order.
        return List(n) { i -> DocNoteRef(cps[i], kind, i + 1) }
    }

    private fun parseContents(
        fibIndex: Int,
        kind: NoteKind,
        subdocStart: Int,
        noteCount: Int
    ): List<DocNoteContent> {
        if (noteCount <= 0) return emptyList()
        val fcLcb = fib.getFcLcb(fibIndex) ?: return emptyList()
        if (fcLcb.isEmpty) return emptyList()
        val start = fcLcb.fc
        val end = start + fcLcb.lcb
        if (start < 0 || end < start || end > tableStream.size) return emptyList()
        val data = tableStream.copyOfRange(start.toInt(), end.toInt())
        // Trailing bytes that do not make a whole Int32 are ignored.
        val cpCount = data.size / 4
        // Each note needs a start CP and a following end CP, so noteCount + 1 CPs are needed.
        if (cpCount < noteCount + 1) return emptyList()
        val reader = BinaryReader(data)
        val cps = IntArray(cpCount) { reader.readInt32LE() }
        return List(noteCount) { i ->
            val localStart = cps[i]
            val localEnd = cps[i + 1]
            // Empty or reversed ranges are dropped, so the result can be shorter than noteCount
            // and its numbers can have gaps.
            if (localEnd <= localStart) null
            else DocNoteContent(kind, i + 1, subdocStart + localStart, subdocStart + localEnd)
        }.filterNotNull()
    }
}

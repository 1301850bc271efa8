package com.zoho.writer.conversion.docImport.parser

import com.zoho.writer.conversion.docImport.binary.BinaryReader
import com.zoho.writer.conversion.docImport.binary.Cp1252
import com.zoho.writer.conversion.docImport.model.PieceDescriptor
import com.zoho.writer.conversion.docImport.model.PieceTable

/**
 * Extracts text from the WordDocument stream using CP → FC mapping from the PieceTable.
 *
 * Handles both compressed (ANSI/CP-1252) and uncompressed (UTF-16LE) piece types.
 *
 * Special characters:
 * - 0x0D = paragraph mark
 * - 0x07 = cell end / row end
 * - 0x0B = line break (shift-enter)
 * - 0x0C = section/page break
 * - 0x0E = column break
 * - 0x01 = object/picture placeholder
 * - 0x13/0x14/0x15 = field begin/separator/end
 * - 0x02 = auto-numbered footnote reference marker
 * - 0x05 = annotation ref
 * - 0x1E = non-breaking hyphen
 * - 0x1F = optional/soft hyphen
 */
class TextExtractor(
    private val wordDocumentStream: ByteArray,
    private val pieceTable: PieceTable
) {
    companion object {
        const val PARAGRAPH_MARK = '\u000D'   // CR
        const val CELL_END = '\u0007'         // cell/row delimiter
        const val OBJECT_PLACEHOLDER = '\u0001' // picture/object anchor
        const val FIELD_BEGIN = '\u0013'
        const val FIELD_SEPARATOR = '\u0014'
        const val FIELD_END = '\u0015'
        const val SECTION_BREAK = '\u000C'
        const val LINE_BREAK = '\u000B'
        const val COLUMN_BREAK = '\u000E'
        const val TAB = '\u0009'
        const val NON_BREAKING_HYPHEN = '\u001E'
        const val SOFT_HYPHEN = '\u001F'
        const val ANNOTATION_REF = '\u0005'
        const val FOOTNOTE_REF = '\u0002'      // auto-numbered footnote reference marker
    }

    /** Extracts the full document text as a single string. */
    fun extractFullText(): String {
        val sb = StringBuilder()
        for (piece in pieceTable.pieces) {
            sb.append(decodePiece(piece))
        }
        return sb.toString()
    }

    /** Extracts text for a CP range [cpStart, cpEnd). */
    fun extractTextRange(cpStart: Int, cpEnd: Int): String {
        // An empty or inverted range gives an empty string.
        if (cpStart >= cpEnd) return ""
        val sb = StringBuilder()

        for (piece in pieceTable.pieces) {
            if (piece.cpEnd <= cpStart) continue
            // This break relies on pieces being sorted by cpStart. The loop stops at the first
            // piece starting at or after cpEnd.
            if (piece.cpStart >= cpEnd) break

            val overlapStart = maxOf(cpStart, piece.cpStart)
            val overlapEnd = minOf(cpEnd, piece.cpEnd)
            // Example: a piece covering CP 100 to 200 and a request for 150 to 300 overlap at 150
            // to 200. That is decoded as local chars 50 to 100, so 50 chars.
            val localStart = overlapStart - piece.cpStart
            val localEnd = overlapEnd - piece.cpStart

            sb.append(decodePieceRange(piece, localStart, localEnd - localStart))
        }

        return sb.toString()
    }

    private fun decodePiece(piece: PieceDescriptor): String {
        return decodePieceRange(piece, 0, piece.charCount)
    }

    private fun decodePieceRange(piece: PieceDescriptor, offsetChars: Int, charCount: Int): String {
        // Zero or negative counts return before any offset arithmetic.
        if (charCount <= 0) return ""

        // The piece's file offset is used directly as the byte offset into the WordDocument stream.
        val fcInt = piece.fileOffset.toInt()

        return if (piece.isCompressed) {
            // Compressed pieces hold one byte per character, so the char offset equals the byte
            // offset.
            val byteStart = fcInt + offsetChars
            val byteLen = charCount
            if (byteStart + byteLen > wordDocumentStream.size) {
                // A range running past the stream end is cut to the bytes that exist. If the start
                // is already past the end, 0 bytes are requested.
                val available = maxOf(0, wordDocumentStream.size - byteStart)
                Cp1252.decode(wordDocumentStream, byteStart, available)
            } else {
                Cp1252.decode(wordDocumentStream, byteStart, byteLen)
            }
        } else {
            // Uncompressed pieces use two bytes per character. For example, local char 5 starts 10
            // bytes into the piece.
            val byteStart = fcInt + offsetChars * 2
            val byteLen = charCount * 2
            val reader = BinaryReader(wordDocumentStream)
            reader.seek(byteStart)
            val available = minOf(byteLen, reader.remaining)
            // Subtracting available % 2 drops a trailing odd byte, so a truncated stream never
            // yields half a UTF-16 unit.
            reader.readUtf16LeString(available - (available % 2))
        }
    }
}

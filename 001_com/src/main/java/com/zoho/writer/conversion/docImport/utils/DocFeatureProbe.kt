package com.zoho.writer.conversion.docImport.utils

import co.touchlab.kermit.Logger
import com.zoho.writer.conversion.docImport.cfb.CfbReader
import com.zoho.writer.conversion.docImport.model.Fib
import com.zoho.writer.conversion.docImport.parser.DocParser
import com.zoho.writer.conversion.exceptions.ConversionException

/**
 * Validates DOC files and detects unsupported features.
 *
 * 1. **File validation** — [validateFile] parses the FIB and rejects encrypted documents.
 * 2. **Resource limits & scanning** — [detectFeatures] counts inline and floating image
 *    references (read from [DocParser.characterRuns] and [DocParser.officeArtBlips],
 *    deduplicated by `(byteSize, contentHash)`), throws if there are more than 300,
 *    and throws if [DocParser.fullText] exceeds 1,200,000 chars. It also detects
 *    OfficeArt floating shapes (excluding patriarch, deleted, background, text box and
 *    shape type 75), group shapes and cover pages.
 */
object DocFeatureProbe {

    /**
     * Checks that the bytes are a DOC file and that it is not encrypted.
     *
     * @throws ConversionException if the WordDocument stream is missing or the file is encrypted
     */
    fun validateFile(docBytes: ByteArray) {
        // readStream gives null when the compound file has no WordDocument stream, which is
        // reported as INVALID_FILE_FORMAT rather than failing later in Fib.
        val cfb = CfbReader(docBytes)
        val wordDocStream = cfb.readStream("WordDocument")
            ?: throw ConversionException(ConversionException.ErrorCode.INVALID_FILE_FORMAT, "Not a DOC file: WordDocument stream missing")
        val fib = Fib(wordDocStream)
        if (fib.fEncrypted) throw ConversionException(ConversionException.ErrorCode.PASSWORD_PROTECTED)
    }

    /**
     * Checks resource limits (max images / max chars) and detects unsupported features.
     * On success, returns normally; throws [ConversionException] on any limit violation.
     *
     * @param skipUnsupportedFeatures when true the cover-page / group-shape / shape checks
     *   do not throw.
     */
    fun detectFeatures(parser: DocParser, skipUnsupportedFeatures: Boolean = true) {
        // A set of (byteSize, contentHash) tuples across all image sources
        // (inline runs + floating blips) so any two references to the same bytes
        // count as one image; references that can't be hashed fall back to
        // offset-based identity.
        val imageContentKeys = mutableSetOf<Pair<Int, Int>>()
        // Keyed by offset, so two unhashable offsets holding identical bytes still count as two
        // images.
        val unhashableImageIds = mutableSetOf<Int>()
        var rawInlineCount = 0
        var rawFloatingCount = 0

        // Inline pictures are derived from the picture offsets recorded in the character runs.
        val dataStream = parser.dataStream
        // With no data stream, no inline picture can be detected and only floating blips are
        // counted.
        if (dataStream != null) {
            val imageExtractor = parser.imageExtractor
            // Collect DISTINCT offsets that resolve to an inline picture.
            // Multiple character runs can share the same blip pointer, so this avoids
            // decoding the same PICF record more than once.
            val distinctOffsets = parser.characterRuns
                .mapNotNull { run -> run.sprms.firstOrNull { it.opcode == 0x6A03 }?.operandInt }
                .filter { it > 0 }
                .toSet()
            for (fcPic in distinctOffsets) {
                // Offsets whose header check fails are not counted as images at all.
                if (!isInlinePicture(dataStream, fcPic)) continue
                rawInlineCount++
                // Two offsets that resolve to identical bytes are the same image,
                // so they count once.
                val pic = imageExtractor?.extractImageAt(fcPic)
                if (pic != null) {
                    // Different images of equal size and equal contentHashCode collapse into one
                    // key and count once.
                    val hash = pic.imageBytes.contentHashCode()
                    imageContentKeys.add(pic.imageBytes.size to hash)
                } else {
                    unhashableImageIds.add(fcPic)
                }
            }
        }

        // Floating blips go through the same set as inline pictures.
        for (blip in parser.officeArtBlips) {
            // Null blip entries are skipped and not counted as floating references.
            if (blip == null) continue
            rawFloatingCount++
            val hash = blip.imageBytes.contentHashCode()
            imageContentKeys.add(blip.imageBytes.size to hash)
        }
        // Example: 3 inline offsets with identical bytes, 1 blip of those same bytes and 1
        // unhashable offset give 2.
        val imageCount = imageContentKeys.size + unhashableImageIds.size

        Logger.i {
            // How many raw references were folded into an already seen image.
            val overlap = (rawInlineCount + rawFloatingCount) -
                unhashableImageIds.size - imageContentKeys.size
            "DocFeatureProbe: image count = $imageCount " +
                "(inline=$rawInlineCount, floating=$rawFloatingCount, " +
                "shared=$overlap, unhashable=${unhashableImageIds.size})"
        }

        // The limit is exclusive; exactly 300 distinct images pass.
        if (imageCount > 300) {
            throw ConversionException(ConversionException.ErrorCode.MORE_THAN_MAX_IMAGES)
        }

        // length counts UTF-16 chars, so a character outside the BMP counts as two.
        if (parser.fullText.length > 1200000) {
            throw ConversionException(ConversionException.ErrorCode.MORE_THAN_MAX_CHAR)
        }

        // These flags are computed on every call but only throw when skipUnsupportedFeatures is
        // false; with the default, only the limits above are enforced.
        val hasShapes = parser.officeArtShapes.values.any {
            !it.fPatriarch && !it.fDeleted && !it.fBackground && !it.isTextBox && it.shapeType != 75
        }
        val hasGroupShapes = parser.officeArtShapes.values.any { it.fGroup && !it.fPatriarch && !it.fDeleted }
        // Only the first section is checked; a document with no sections counts as having no cover
        // page.
        val hasCoverPage = parser.sections.firstOrNull()?.props?.hasTitlePage ?: false
        // Checks run in this order, so only the first matching feature is reported.
        if (!skipUnsupportedFeatures) {
            if (hasCoverPage) throw ConversionException(ConversionException.ErrorCode.UNSUPPORTED_FEATURE, "Document contains a cover page which is not supported")
            if (hasGroupShapes) throw ConversionException(ConversionException.ErrorCode.UNSUPPORTED_FEATURE, "Document contains group shapes which are not supported")
            if (hasShapes) throw ConversionException(ConversionException.ErrorCode.UNSUPPORTED_FEATURE, "Document contains shapes which are not supported")
        }
    }

    /**
     * Checks if the data stream at fcPic starts with a PICF header of an inline picture.
     */
    private fun isInlinePicture(dataStream: ByteArray, fcPic: Int): Boolean {
        // At least 8 bytes must remain from fcPic because bytes 4 to 7 are read.
        if (fcPic < 0 || fcPic > dataStream.size - 8) return false
        // Bytes 4 and 5 are read as a little-endian 16-bit value.
        val lcbHeader = (dataStream[fcPic + 4].toInt() and 0xFF) or
            ((dataStream[fcPic + 5].toInt() and 0xFF) shl 8)
        if (lcbHeader != 0x44) return false
        val mfp = (dataStream[fcPic + 6].toInt() and 0xFF) or
            ((dataStream[fcPic + 7].toInt() and 0xFF) shl 8)
        // Both header values must match exactly; anything else is not an inline picture.
        return mfp == 0x64
    }
}

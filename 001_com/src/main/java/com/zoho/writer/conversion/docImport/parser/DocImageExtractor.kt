package com.zoho.writer.conversion.docImport.parser

import com.zoho.writer.conversion.docImport.binary.BinaryReader
import com.zoho.writer.conversion.docImport.model.DocPicture
import java.io.ByteArrayOutputStream
import java.util.zip.DataFormatException
import java.util.zip.Inflater

/**
 * Extracts embedded images (DocPicture) from .doc binary data.
 *
 * At the given offset the data stream holds a 68-byte picture header:
 *   - lcb (4 bytes): total length of the picture data
 *   - cbHeader (2 bytes): header size, must be 68
 *   - mm (2 bytes): mapping mode, must be 100
 *   - at +28: dxaGoal, dyaGoal, mx, my and the four crop values (UInt16LE each)
 * The OfficeArt records follow the header and are searched for the BLIP binary data.
 *
 * OfficeArt records searched:
 *   - Containers (DggContainer, BStoreContainer, DgContainer, SpgrContainer, SpContainer)
 *     are entered recursively when their version is 0xF.
 *   - FBSE (0xF007): may contain an embedded BLIP record.
 *   - BLIP records (0xF01A-0xF01F, 0xF029, 0xF11B, 0xF11E) hold the image data directly.
 */
class DocImageExtractor(private val dataStream: ByteArray) {

    companion object {
        // OfficeArt record types
        private const val REC_DGG_CONTAINER = 0xF000
        private const val REC_BSTORE_CONTAINER = 0xF001
        private const val REC_DG_CONTAINER = 0xF002
        private const val REC_SPGR_CONTAINER = 0xF003
        private const val REC_SP_CONTAINER = 0xF004
        private const val REC_FBSE = 0xF007
        private const val REC_BLIP_EMF = 0xF01A
        private const val REC_BLIP_WMF = 0xF01B
        private const val REC_BLIP_PICT = 0xF01C
        private const val REC_BLIP_JPEG = 0xF01D
        private const val REC_BLIP_PNG = 0xF01E
        private const val REC_BLIP_DIB = 0xF01F
        private const val REC_BLIP_TIFF = 0xF029
        private const val REC_BLIP_JPEG2 = 0xF11B
        private const val REC_BLIP_PNG2 = 0xF11E

        private fun isBlipType(recType: Int): Boolean {
            return (recType in REC_BLIP_EMF..REC_BLIP_DIB) ||
                recType == REC_BLIP_TIFF || recType == REC_BLIP_JPEG2 || recType == REC_BLIP_PNG2
        }

        private fun isMetafileBlip(recType: Int): Boolean {
            return recType == REC_BLIP_EMF || recType == REC_BLIP_WMF || recType == REC_BLIP_PICT
        }

        /**
         * Map BLIP record type (rh.recType) to our image type string.
         */
        private fun blipRecTypeToImageType(recType: Int): String {
            return when (recType) {
                REC_BLIP_DIB -> "bmp"
                REC_BLIP_PNG, REC_BLIP_PNG2 -> "png"
                REC_BLIP_JPEG, REC_BLIP_JPEG2 -> "jpeg"
                REC_BLIP_EMF -> "emf"
                REC_BLIP_WMF -> "wmf"
                REC_BLIP_PICT -> "pict"
                REC_BLIP_TIFF -> "tiff"
                else -> "unknown"
            }
        }
    }

    /**
     * Extract an image from the data stream at the given offset.
     * Reads: lcb (4 bytes) + 68-byte picture header + OfficeArt record tree
     * to find the BLIP binary data.
     *
     * @param offset Raw byte offset in the data stream
     * @return DocPicture with extracted image bytes and metadata, or null if extraction fails
     */
    fun extractImageAt(offset: Int): DocPicture? {
        // The whole 68-byte header must lie inside the stream before anything is read. The reads
        // below reach at most offset + 44.
        if (offset < 0 || offset + 68 > dataStream.size) return null

        val reader = BinaryReader(dataStream)
        reader.seek(offset)

        // lcb (4 bytes, little-endian)
        val lcb = reader.readInt32LE()
        // lcb must exceed 68 so that OfficeArt data follows the header. Comparing against the
        // remaining length, not offset + lcb, keeps the sum from overflowing and keeps oaEnd
        // inside the array.
        if (lcb <= 68 || lcb > dataStream.size - offset) return null

        // cbHeader at offset+4 (UInt16LE) must be 68
        val cbHeader = reader.readUInt16LE()
        // Any other header size means this is not the expected picture header, so the layout below
        // would be misread.
        if (cbHeader != 68) return null

        val mm = reader.readUInt16LE() // mapping mode
        if (mm != 100) return null

        // Bytes +8 through +27 are skipped. The eight UInt16 fields run from +28 to +43.
        reader.seek(offset + 28)
        val dxaGoal = reader.readUInt16LE()
        val dyaGoal = reader.readUInt16LE()
        val mx = reader.readUInt16LE()
        val my = reader.readUInt16LE()
        val dxaCropLeft = reader.readUInt16LE()
        val dyaCropTop = reader.readUInt16LE()
        val dxaCropRight = reader.readUInt16LE()
        val dyaCropBottom = reader.readUInt16LE()

        // OfficeArt records start after the header and run to offset + lcb
        val oaStart = offset + cbHeader
        val oaEnd = offset + lcb

        val blipFile = findBlipInOfficeArt(oaStart, oaEnd,
            dxaGoal, dyaGoal, mx, my, dxaCropLeft, dyaCropTop, dxaCropRight, dyaCropBottom) ?: return null
        return blipFile
    }

    /**
     * Recursively search for BLIP binary data within an OfficeArt record tree.
     * Enters container records, looks into FBSE records for an embedded BLIP,
     * and also handles BLIP records that appear directly.
     */
    private fun findBlipInOfficeArt(start: Int, end: Int,
                                     dxaGoal: Int, dyaGoal: Int, mx: Int, my: Int,
                                     cropL: Int, cropT: Int, cropR: Int, cropB: Int): DocPicture? {
        var off = start
        // Each record needs a full 8-byte header (verInst, recType, recLen) before its body.
        while (off + 8 <= end) {
            val verInst = readUInt16At(off)
            val recType = readUInt16At(off + 2)
            val recLen = readInt32At(off + 4)
            // The low nibble is the record version. 0xF marks a container whose body is a sequence
            // of child records.
            val ver = verInst and 0x0F

            // A negative or oversized length ends the scan at this level instead of reading past
            // end. The subtraction form avoids Int overflow.
            if (recLen < 0 || recLen > end - off - 8) break

            when (recType) {
                REC_DGG_CONTAINER, REC_BSTORE_CONTAINER,
                REC_DG_CONTAINER, REC_SPGR_CONTAINER, REC_SP_CONTAINER -> {
                    // A container type whose version is not 0xF is skipped by its length, not
                    // entered.
                    if (ver == 0x0F) {
                        // Container: recurse into children
                        val result = findBlipInOfficeArt(
                            off + 8, off + 8 + recLen,
                            dxaGoal, dyaGoal, mx, my, cropL, cropT, cropR, cropB
                        )
                        // Depth-first search: the first BLIP found anywhere in the tree is
                        // returned.
                        if (result != null) return result
                    }
                }
                REC_FBSE -> {
                    // FBSE record: body = 36 fixed bytes + nameData (cbName bytes) + embedded BLIP (optional)
                    val result = parseFBSE(off + 8, recLen,
                        dxaGoal, dyaGoal, mx, my, cropL, cropT, cropR, cropB)
                    if (result != null) return result
                }
                else -> {
                    // Check if this is a BLIP record directly
                    if (isBlipType(recType)) {
                        // Passes the record start and its length including the 8-byte header.
                        // parseBlipRecord strips that header again.
                        val result = parseBlipRecord(off, recLen + 8, recType,
                            dxaGoal, dyaGoal, mx, my, cropL, cropT, cropR, cropB)
                        if (result != null) return result
                    }
                }
            }

            // Always advances by at least 8, because recLen >= 0 here, so the loop terminates.
            off += 8 + recLen
        }
        return null
    }

    /**
     * Parse an FBSE record body and extract the BLIP record embedded after it.
     *
     *   body[0]:          btWin32 (used for the image type if the embedded record type is not a BLIP type)
     *   body[33]:         cbName
     *   body[36..]:       name (cbName bytes), then the embedded BLIP record
     */
    private fun parseFBSE(bodyStart: Int, bodyLen: Int,
                           dxaGoal: Int, dyaGoal: Int, mx: Int, my: Int,
                           cropL: Int, cropT: Int, cropR: Int, cropB: Int): DocPicture? {
        // Need the 36 fixed bytes to read btWin32 at 0 and cbName at 33.
        if (bodyLen < 36) return null

        val btWin32 = dataStream[bodyStart].toInt() and 0xFF
        val cbName = dataStream[bodyStart + 33].toInt() and 0xFF

        // Embedded BLIP record immediately after: ver/inst(2)+recType(2)+recLen(4) header (8 bytes),
        // then BLIP-specific headers (17 bytes for bitmap types, 50 for metafile types, plus 16 when a
        // second UID is present), then image data.
        val blipStart = bodyStart + 36 + cbName
        val blipEnd = bodyStart + bodyLen
        // The embedded record header must fit inside the FBSE body. Image bounds are checked
        // against the whole stream in extractBlipImageData.
        if (blipStart + 8 > blipEnd) return null
        val blipType = readUInt16At(blipStart + 2)
        val blipLen = readInt32At(blipStart + 4)
        if (blipLen <= 0) return null
        // When the embedded record type is not a BLIP type, the image type falls back to btWin32.
        val imageType = if (isBlipType(blipType)) {
            blipRecTypeToImageType(blipType)
        } else {
            DocPicture.btToType(btWin32)
        }
        return extractBlipImageData(blipStart + 8, blipLen, imageType, blipType,
            dxaGoal, dyaGoal, mx, my, cropL, cropT, cropR, cropB)
    }

    /**
     * Parse a BLIP record (including its 8-byte RecordHeader).
     * rh.recType determines the image format.
     */
    private fun parseBlipRecord(recStart: Int, totalLen: Int,
                                 recType: Int,
                                 dxaGoal: Int, dyaGoal: Int, mx: Int, my: Int,
                                 cropL: Int, cropT: Int, cropR: Int, cropB: Int): DocPicture? {
        if (totalLen < 8) return null
        val bodyLen = totalLen - 8
        val imageType = blipRecTypeToImageType(recType)
        return extractBlipImageData(recStart + 8, bodyLen, imageType, recType,
            dxaGoal, dyaGoal, mx, my, cropL, cropT, cropR, cropB)
    }

    /**
     * Extract image bytes from a BLIP body.
     *
     * The image data follows a BLIP-specific header:
     *   Bitmap types (JPEG/PNG/DIB/TIFF): 17 bytes.
     *   Metafile types (EMF/WMF/PICT):    50 bytes.
     *   Either grows by 16 bytes when the record instance marks a second UID.
     */
    private fun extractBlipImageData(bodyStart: Int, bodyLen: Int, imageType: String,
                                      recType: Int,
                                      dxaGoal: Int, dyaGoal: Int, mx: Int, my: Int,
                                      cropL: Int, cropT: Int, cropR: Int, cropB: Int): DocPicture? {
        // 17 is the smaller of the two BLIP header sizes, so a shorter body cannot hold either.
        if (bodyLen < 17) return null

        // An odd record instance marks a second 16-byte UID before the rest of the header.
        val uidExtra = if (((readUInt16At(bodyStart - 8) shr 4) and 1) == 1) 16 else 0
        val headerSize = (if (isMetafileBlip(recType)) 50 else 17) + uidExtra
        // Requires at least one image byte after the header. Example: a 117-byte PNG body gives
        // 100 image bytes starting at bodyStart + 17.
        if (bodyLen <= headerSize) return null

        val imgStart = bodyStart + headerSize
        val imgLen = bodyLen - headerSize
        // Bounds are checked without computing imgStart + imgLen first, so the sum cannot
        // overflow.
        if (imgStart > dataStream.size || imgLen > dataStream.size - imgStart) return null

        // The image bytes are copied out, so the DocPicture does not share the data stream array.
        var imageBytes = dataStream.copyOfRange(imgStart, imgStart + imgLen)
        // The metafile header's compression byte sits 2 bytes before the data; 0 means DEFLATE.
        if (isMetafileBlip(recType) && dataStream[imgStart - 2] == 0.toByte()) {
            imageBytes = inflateMetafile(imageBytes) ?: return null
        }
        val (widthPx, heightPx) = computeDimensions(imageBytes, imageType, dxaGoal, dyaGoal, mx, my)

        return DocPicture(
            imageBytes,
            imageType,
            widthPx,
            heightPx,
            cropL, cropT, cropR, cropB
        )
    }

    /** Inflates DEFLATE-compressed metafile data; returns null if the data is malformed or truncated. */
    private fun inflateMetafile(data: ByteArray): ByteArray? {
        val inflater = Inflater()
        try {
            inflater.setInput(data)
            val out = ByteArrayOutputStream(data.size)
            val buf = ByteArray(8192)
            while (!inflater.finished()) {
                val n = inflater.inflate(buf)
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) return null
                out.write(buf, 0, n)
            }
            return out.toByteArray()
        } catch (e: DataFormatException) {
            return null
        } finally {
            inflater.end()
        }
    }

    /**
     * Compute image display dimensions.
     *
     * Priority order:
     * 1. dxaGoal > 0 && dyaGoal > 0 && mx > 0 && my > 0:
     *      displayWidthPx  = dxaGoal * mx / 1000 * 96 / 1440
     *      displayHeightPx = dyaGoal * my / 1000 * 96 / 1440
     * 2. Else (or if the result is not positive): native pixel dimensions from image header
     *
     * Twips to pixels: 1440 twips = 1 inch, 96 DPI screen.
     */
    private fun computeDimensions(imageBytes: ByteArray, imageType: String,
                                   dxaGoal: Int, dyaGoal: Int, mx: Int, my: Int): Pair<Int, Int> {
        // Priority 1: goal dimensions scaled by mx/my
        if (dxaGoal > 0 && dyaGoal > 0 && mx > 0 && my > 0) {
            // Long arithmetic, because UInt16 × UInt16 can exceed Int. mx/my scale in thousandths.
            // Example: dxaGoal 2880, mx 1000 gives 2880 twips, which gives 192 px.
            val wTwips = (dxaGoal.toLong() * mx / 1000).toInt()
            val hTwips = (dyaGoal.toLong() * my / 1000).toInt()
            val wPx = (wTwips * 96 / 1440.0).toInt()
            val hPx = (hTwips * 96 / 1440.0).toInt()
            // Goals that truncate to 0 px fall through to the native dimensions.
            if (wPx > 0 && hPx > 0) return wPx to hPx
        }

        // Priority 2: Native pixel dimensions from image header
        return readImageDimensions(imageBytes, imageType)
    }

    /**
     * Read native pixel dimensions from the image file header.
     * Returns (100, 100) as fallback for unknown formats.
     */
    private fun readImageDimensions(bytes: ByteArray, type: String): Pair<Int, Int> {
        // emf, wmf, pict, tiff and unknown types always get 100×100.
        return when (type) {
            "bmp" -> readBmpDimensions(bytes)
            "png" -> readPngDimensions(bytes)
            "jpeg" -> readJpegDimensions(bytes)
            else -> 100 to 100
        }
    }

    /** PNG: IHDR chunk at offset 16 contains width(4) + height(4) as big-endian. */
    private fun readPngDimensions(bytes: ByteArray): Pair<Int, Int> {
        // 24 bytes cover the signature, IHDR length and type, and width and height at 16..23.
        if (bytes.size < 24) return 100 to 100
        // Verify PNG signature
        if (bytes[0] == 0x89.toByte() && bytes[1] == 0x50.toByte()) {
            val w = ((bytes[16].toInt() and 0xFF) shl 24) or
                ((bytes[17].toInt() and 0xFF) shl 16) or
                ((bytes[18].toInt() and 0xFF) shl 8) or
                (bytes[19].toInt() and 0xFF)
            val h = ((bytes[20].toInt() and 0xFF) shl 24) or
                ((bytes[21].toInt() and 0xFF) shl 16) or
                ((bytes[22].toInt() and 0xFF) shl 8) or
                (bytes[23].toInt() and 0xFF)
            // The values are read as signed Int, so a width or height with the top bit set is
            // negative and clamps to 1, as does 0.
            return maxOf(w, 1) to maxOf(h, 1)
        }
        return 100 to 100
    }

    /** JPEG: scan for SOF0/SOF2 marker (0xFFC0/0xFFC2) to read height/width. */
    private fun readJpegDimensions(bytes: ByteArray): Pair<Int, Int> {
        var i = 0
        while (i + 1 < bytes.size) {
            if (bytes[i] == 0xFF.toByte()) {
                val marker = bytes[i + 1].toInt() and 0xFF
                when (marker) {
                    // Only SOF0 and SOF2 are matched. Other SOF markers are skipped like any other
                    // segment.
                    0xC0, 0xC2 -> {
                        // SOF0/SOF2: height at i+5..i+6, width at i+7..i+8
                        if (i + 9 < bytes.size) {
                            val h = ((bytes[i + 5].toInt() and 0xFF) shl 8) or (bytes[i + 6].toInt() and 0xFF)
                            val w = ((bytes[i + 7].toInt() and 0xFF) shl 8) or (bytes[i + 8].toInt() and 0xFF)
                            return maxOf(w, 1) to maxOf(h, 1)
                        }
                    }
                }
                // Skip to next segment
                if (marker == 0xD8 || marker == 0xD9 || marker == 0x00) {
                    i += 2
                } else if (i + 3 < bytes.size) {
                    val segLen = ((bytes[i + 2].toInt() and 0xFF) shl 8) or (bytes[i + 3].toInt() and 0xFF)
                    // The segment length includes its own two length bytes, so 2 + segLen lands on
                    // the next marker. A segLen of 0 still advances by 2.
                    i += 2 + segLen
                } else {
                    i += 2
                }
            } else {
                i++
            }
        }
        return 100 to 100
    }

    /** BMP: width at offset 18 and height at offset 22 (BITMAPINFOHEADER starts at offset 14). */
    private fun readBmpDimensions(bytes: ByteArray): Pair<Int, Int> {
        // Width at 18 and height at 22 need bytes through 25.
        if (bytes.size < 26) return 100 to 100
        val reader = BinaryReader(bytes)
        reader.seek(18)
        val w = reader.readInt32LE()
        val h = reader.readInt32LE()
        // abs because a negative BMP height marks a top-down bitmap. Int.MIN_VALUE stays negative
        // under abs and clamps to 1.
        return maxOf(kotlin.math.abs(w), 1) to maxOf(kotlin.math.abs(h), 1)
    }

    /**
     * Little-endian. Returns 0 instead of throwing when the value would run past the end of the
     * stream.
     */
    private fun readUInt16At(off: Int): Int {
        if (off + 2 > dataStream.size) return 0
        return (dataStream[off].toInt() and 0xFF) or
            ((dataStream[off + 1].toInt() and 0xFF) shl 8)
    }

    /**
     * Little-endian. Returns 0 past the end of the stream, which the record scan treats as an
     * empty record.
     */
    private fun readInt32At(off: Int): Int {
        if (off + 4 > dataStream.size) return 0
        return (dataStream[off].toInt() and 0xFF) or
            ((dataStream[off + 1].toInt() and 0xFF) shl 8) or
            ((dataStream[off + 2].toInt() and 0xFF) shl 16) or
            ((dataStream[off + 3].toInt() and 0xFF) shl 24)
    }
}

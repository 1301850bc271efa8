package com.zoho.writer.conversion.docImport.parser

import com.zoho.writer.conversion.docImport.binary.BinaryReader
import com.zoho.writer.conversion.docImport.model.DocBlipData
import com.zoho.writer.conversion.docImport.model.DocFoptProperty
import com.zoho.writer.conversion.docImport.model.DocFspa
import com.zoho.writer.conversion.docImport.model.DocPicture
import com.zoho.writer.conversion.docImport.model.DocShapeData
import com.zoho.writer.conversion.docImport.model.OfficeArtConstants

/**
 * Parses the OfficeArt drawing data of a Word document: shape containers
 * (spid, shape type, flags, FOPT properties) and the BLIP store images.
 */
internal class DocDrawingParser(
    private val dggData: ByteArray,
) {

    /**
     * Walk the drawing data and return shapes keyed by spid in encounter
     * order. When the same spid appears in more than one SpContainer, the
     * later one replaces the earlier one.
     */
    fun parseShapes(): Map<Int, DocShapeData> {
        val result = LinkedHashMap<Int, DocShapeData>()
        walkSpContainers(dggData, 0, dggData.size, result)
        return result
    }

    /**
     * Fallback: scans a stream byte by byte for plain OfficeArt BLIP records
     * (recVer 0, body larger than [MIN_BLIP_BODY]) and extracts the image
     * bytes of each one found.
     */
    private fun walkDataStreamForBlips(dataStream: ByteArray): List<DocBlipData> {
        val out = ArrayList<DocBlipData>()
        var p = 0
        // A header with no body can never match, since recLen must exceed MIN_BLIP_BODY.
        while (p + 8 < dataStream.size) {
            val verInst = readUInt16(dataStream, p)
            val recType = readUInt16(dataStream, p + 2)
            val recLen = readInt32(dataStream, p + 4)
            val rver = verInst and 0xf
            // Only plain OfficeArt BLIPs (recVer == 0); skip container records.
            if (rver == 0 && isBlipRecord(recType) && recLen > MIN_BLIP_BODY) {
                // Worked example: a JPEG BLIP at p = 0 with recLen 500 has its body start at 8 +
                // 0x11 = 25 and end at 508, so 483 image bytes are copied.
                val uidLen = if (((verInst shr 4) and 0x1) != 0) 0x20 else 0x10
                val internalHdr = uidLen + (if (recType in intArrayOf(
                        REC_BLIP_EMF, REC_BLIP_WMF, REC_BLIP_PICT
                    )
                ) 0x22 else 0x01)
                val bodyStart = p + 8 + internalHdr
                // A record running past the stream end is clamped, and the bytes that are present
                // are returned.
                val blipEnd = minOf(p + 8 + recLen, dataStream.size)
                val bodyEnd = blipEnd - bodyStart
                if (bodyEnd > 0 && bodyStart < dataStream.size) {
                    out.add(
                        DocBlipData(
                            imageBytes = dataStream.copyOfRange(bodyStart, bodyStart + bodyEnd),
                            blipType = blipRecTypeToBtWin32(recType),
                            imageType = blipRecTypeToImageType(recType),
                        ),
                    )
                    // After a hit the scan jumps past the whole record; after a miss it moves one
                    // byte so a real record inside a rejected candidate can still be found.
                    p = blipEnd
                    continue
                }
            }
            p += 1
        }
        return out
    }

    /**
     * Collect the BLIP store images. FBSE records in the BStoreContainer come
     * first: an embedded BLIP is read in place, otherwise foDelay is resolved
     * against [dataStream] and then [wordDocStream] (if it is a different
     * array); an entry stays null when neither works. If no FBSE yields an
     * image, each stream is scanned for raw BLIP records instead.
     */
    fun parseBlips(
        dataStream: ByteArray? = null,
        wordDocStream: ByteArray? = null,
    ): List<DocBlipData?> {
        // Data stream first, then the WordDocument stream if it is a different array.
        val pictureStreams = buildList {
            if (dataStream != null) add(dataStream)
            // This is an identity check, so a distinct array with equal content is still searched
            // twice.
            if (wordDocStream != null && wordDocStream !== dataStream) add(wordDocStream)
        }
        // Preferred path: walk DggContainer for BStoreContainer + FBSE records.
        val fromBstore = parseFbseBlips(pictureStreams)
        // Nulls are kept in the returned list as long as at least one entry resolved.
        if (fromBstore.any { it != null }) return fromBstore
        // Fallback: scan each stream for raw OfficeArt BLIP records.
        for (stream in pictureStreams) {
            val fromData = walkDataStreamForBlips(stream)
            // Results are not merged across streams; the first stream yielding any BLIP wins.
            if (fromData.isNotEmpty()) return fromData
        }
        return emptyList()
    }

    private fun parseFbseBlips(pictureStreams: List<ByteArray>): MutableList<DocBlipData?> {
        val out = mutableListOf<DocBlipData?>()
        findBStoreContainer(dggData, 0, dggData.size) { start, end ->
            parseFbseRecords(dggData, start, end, pictureStreams, out)
        }
        return out
    }

    // ============================================================
    //  SpContainer walk
    // ============================================================

    private fun walkSpContainers(
        data: ByteArray,
        start: Int,
        end: Int,
        out: MutableMap<Int, DocShapeData>,
    ) {
        var p = start
        while (p + 8 <= end) {
            val verInst = readUInt16(data, p)
            val recType = readUInt16(data, p + 2)
            val recLen = readInt32(data, p + 4)
            val recVer = verInst and 0xf

            // A bad length resyncs by stepping one byte rather than trusting the header.
            if (recLen < 0 || recLen > end - p - 8) { p++; continue }

            when {
                // The branches are tried in order, so a type listed in CONTAINER_TYPES is
                // descended into even if it is 0xF004.
                recVer == 0xF && recType in OfficeArtConstants.CONTAINER_TYPES -> {
                    // Descend into nested containers.
                    walkSpContainers(data, p + 8, p + 8 + recLen, out)
                }
                recType == 0xF004 && recVer == 0xF -> {
                    val shape = parseSpContainer(data, p + 8, p + 8 + recLen)
                    // Re-putting an existing spid replaces the value, but LinkedHashMap keeps the
                    // key at its first-encounter position.
                    if (shape != null) out[shape.spid] = shape
                }
            }
            p += 8 + recLen
        }
    }

    private fun parseSpContainer(data: ByteArray, start: Int, end: Int): DocShapeData? {
        var spid = -1
        var shapeType = 0
        var fGroup = false
        var fChild = false
        var fPatr = false
        var fDeleted = false
        var fOleShape = false
        var fHaveAnchor = false
        var fBackground = false
        var fHaveSpt = false
        val fopt = LinkedHashMap<Int, DocFoptProperty>()

        // Inner children sit between start and end.
        var p = start
        while (p + 8 <= end) {
            val verInst = readUInt16(data, p)
            val recType = readUInt16(data, p + 2)
            val recLen = readInt32(data, p + 4)
            val recInst = (verInst shr 4) and 0xfff

            // Inside an SpContainer a bad length stops the walk, and children read so far are
            // kept.
            if (recLen < 0 || p + 8 + recLen > end) break

            when (recType) {
                0xF00A -> {
                    // FSP needs 8 body bytes: spid and then the flags word.
                    if (recLen >= 8) {
                        spid = readInt32(data, p + 8)
                        shapeType = recInst
                        val fspFlags = readInt32(data, p + 12)
                        fGroup         = (fspFlags and 0x01) != 0
                        fChild         = (fspFlags and 0x02) != 0
                        fPatr          = (fspFlags and 0x04) != 0
                        fDeleted       = (fspFlags and 0x08) != 0
                        fOleShape      = (fspFlags and 0x10) != 0
                        fHaveAnchor    = (fspFlags and 0x200) != 0
                        fBackground    = (fspFlags and 0x400) != 0
                        fHaveSpt       = (fspFlags and 0x800) != 0
                    }
                }
                0xF00B,
                0xF121,
                0xF122 -> {
                    parseFopt(data, p + 8, recLen, recInst, fopt)
                }
            }
            p += 8 + recLen
        }

        // With no usable FSP record (or a negative spid) the container is dropped.
        if (spid < 0) return null
        return DocShapeData(
            spid = spid,
            shapeType = shapeType,
            fGroup = fGroup,
            fChild = fChild,
            fPatriarch = fPatr,
            fDeleted = fDeleted,
            fOleShape = fOleShape,
            fHaveAnchor = fHaveAnchor,
            fBackground = fBackground,
            fHaveSpt = fHaveSpt,
            foptProperties = fopt,
        )
    }

    private fun parseFopt(
        data: ByteArray,
        bodyStart: Int,
        bodyLen: Int,
        propCount: Int,
        out: MutableMap<Int, DocFoptProperty>,
    ) {
        // propCount comes from recInst, and each table entry is 6 bytes (2-byte id, 4-byte value).
        // A body too short for the whole table is ignored entirely.
        if (bodyLen < propCount * 6) return
        // Property table followed immediately by complex data block.
        val groups = ArrayList<Triple<Int, Int, Boolean>>()  // (propId, value, isComplex)
        var p = bodyStart
        var count = 0
        while (count < propCount && p + 6 <= bodyStart + bodyLen) {
            val pid = readUInt16(data, p)
            val value = readInt32(data, p + 2)
            // Bit 15 marks a complex property. Only the low 14 bits are kept as the id, so bit 14
            // is dropped.
            val isComplex = ((pid shr 15) and 0x1) == 1
            val propId = pid and 0x3FFF
            groups.add(Triple(propId, value, isComplex))
            p += 6
            count++
        }

        // Complex block starts immediately after property table.
        var complexP = p
        for ((propId, value, isComplex) in groups) {
            var complexData: ByteArray? = null
            // Complex blobs are taken in table order from one running cursor. A blob that does not
            // fit leaves complexData null and does not advance the cursor, so the next complex
            // property reads from the same offset.
            if (isComplex && value > 0 && complexP + value <= bodyStart + bodyLen) {
                complexData = data.copyOfRange(complexP, complexP + value)
                complexP += value
            }
            // Compound bit shortcut: when the property is flagged as compound
            // (low six bits of the prop id all set), the low 16 bits of `value`
            // are the current bits and the high 16 bits are a mask. When the
            // same property id arrives again, merge per mask.
            val existing = out[propId]
            // The map is shared by every FOPT-style record of one SpContainer, so a repeated id
            // can come from a later 0xF121 or 0xF122 record. A repeat that is not compound simply
            // replaces the earlier entry.
            val merged = if (existing != null && isCompoundBitFopt(propId)) {
                val newBits = value and 0xFFFF
                val mask    = (value ushr 16) and 0xFFFF
                val oldBits = existing.value and 0xFFFF
                val oldMask = (existing.value ushr 16) and 0xFFFF
                // Worked example: an existing value of 0x00030001 (mask 3, bits 1) merged with a
                // new 0x00020002 (mask 2, bits 2) keeps bit 0 from the old bits and takes bit 1
                // from the new ones. That gives bits 3 and mask 3, so 0x00030003.
                val mergedBits = (newBits and mask) or (oldBits and mask.inv() and 0xFFFF)
                val mergedMask = mask or oldMask
                (mergedMask shl 16) or mergedBits
            } else {
                value
            }
            out[propId] = DocFoptProperty(propId, merged, isComplex, complexData)
        }
    }

    private fun isCompoundBitFopt(propId: Int): Boolean {
        // A property id with all six low bits set marks a compound-bit property.
        return (propId and 0x3F) == 0x3F
    }

    // ============================================================
    //  BStoreContainer / FBSE walk
    // ============================================================

    private fun findBStoreContainer(
        data: ByteArray,
        start: Int,
        end: Int,
        block: (Int, Int) -> Unit,
    ) {
        var p = start
        while (p + 8 <= end) {
            val verInst = readUInt16(data, p)
            val recType = readUInt16(data, p + 2)
            val recLen = readInt32(data, p + 4)
            val recVer = verInst and 0xf

            if (recLen < 0 || p + 8 + recLen > end) { p++; continue }

            when {
                recType == 0xF001 -> {
                    block(p + 8, p + 8 + recLen)
                    // This return ends the scan of the current level only. An enclosing call keeps
                    // walking, so a BStoreContainer inside a later sibling container still reaches
                    // block.
                    return
                }
                recVer == 0xF && recType in OfficeArtConstants.CONTAINER_TYPES -> {
                    findBStoreContainer(data, p + 8, p + 8 + recLen, block)
                }
            }
            p += 8 + recLen
        }
    }

    private fun parseFbseRecords(
        data: ByteArray,
        start: Int,
        end: Int,
        pictureStreams: List<ByteArray>,
        out: MutableList<DocBlipData?>,
    ) {
        var p = start
        while (p + 8 <= end) {
            // Only the type is checked; recVer is not read for FBSE records.
            val recType = readUInt16(data, p + 2)
            val recLen = readInt32(data, p + 4)

            if (recLen < 0 || p + 8 + recLen > end) { p++; continue }

            // 36 is the fixed FBSE core, and the name and any embedded BLIP follow it.
            if (recType == 0xF007 && recLen >= 36) {
                val bodyStart = p + 8
                // Embedded-mode BLIP inline at the tail of the FBSE body.
                val embedded = extractEmbeddedBlip(data, bodyStart, recLen)
                // A null is still added when both lookups fail, so list positions stay aligned
                // with FBSE order.
                val resolved = embedded ?: extractDelayLoadedBlip(data, bodyStart, recLen, pictureStreams)
                out.add(resolved)
            }
            p += 8 + recLen
        }
    }

    private fun extractEmbeddedBlip(data: ByteArray, bodyStart: Int, bodyLen: Int): DocBlipData? {
        if (bodyLen < 36) return null
        val btWin32 = data[bodyStart].toInt() and 0xFF
        val cbName = data[bodyStart + 33].toInt() and 0xFF
        // With cbName 0 the inner record header starts right at bodyStart + 36.
        val innerStart = bodyStart + 36 + cbName  // FBSE core (36) + cbName
        // Inner record header; its type picks the image type when it is a BLIP record.
        if (innerStart + 8 > bodyStart + bodyLen) return null
        val recType = readUInt16(data, innerStart + 2)
        val recLen = readInt32(data, innerStart + 4)
        if (recLen <= 0 || recLen > bodyStart + bodyLen - innerStart - 8) return null

        // The record type decides the image type when it is a BLIP; otherwise btWin32 from the
        // FBSE is used.
        val imageType = if (isBlipRecord(recType)) blipRecTypeToImageType(recType)
                        else DocPicture.btToType(btWin32)

        // Internal header: 0x11 for DIB/PNG/JPEG/TIFF; 0x32 for metafiles (EMF/WMF/PICT); 0x10 more
        // when an odd instance marks a second UID.
        val uidExtra = if (((readUInt16(data, innerStart) shr 4) and 0x1) != 0) 0x10 else 0
        val internalHeader = uidExtra + if (recType in intArrayOf(REC_BLIP_EMF, REC_BLIP_WMF, REC_BLIP_PICT)) 0x32 else 0x11
        // A record no longer than its internal header holds no image bytes.
        if (recLen <= internalHeader) return null
        val blipStart = innerStart + 8 + internalHeader
        val blipLen = recLen - internalHeader
        if (blipStart + blipLen > data.size) return null
        return DocBlipData(data.copyOfRange(blipStart, blipStart + blipLen), btWin32, imageType)
    }

    private fun extractDelayLoadedBlip(
        data: ByteArray,
        bodyStart: Int,
        bodyLen: Int,
        pictureStreams: List<ByteArray>,
    ): DocBlipData? {
        if (bodyLen < 36) return null
        // foDelay is a 4-byte value at offset +28 relative to bodyStart.
        val foDelay = readInt32(data, bodyStart + 28)
        // A negative foDelay points nowhere.
        if (foDelay < 0) return null
        // Try each supplied stream in order; the first one holding a BLIP wins.
        for (pictureStream in pictureStreams) {
            val blip = extractDelayLoadedBlipFrom(pictureStream, foDelay)
            if (blip != null) return blip
        }
        return null
    }

    private fun extractDelayLoadedBlipFrom(
        pictureStream: ByteArray,
        foDelay: Int,
    ): DocBlipData? {
        if (foDelay + 8 > pictureStream.size) return null
        val verInst = readUInt16(pictureStream, foDelay)
        val recType = readUInt16(pictureStream, foDelay + 2)
        val recLen = readInt32(pictureStream, foDelay + 4)
        val recVer = verInst and 0xf
        // These are the same filters the raw scan applies, so an offset landing on arbitrary bytes
        // is rejected.
        if (recVer != 0 || !isBlipRecord(recType) || recLen <= MIN_BLIP_BODY) return null
        val recInst = (verInst shr 4) and 0xfff
        val uidLen = if ((recInst and 0x1) != 0) 0x20 else 0x10
        val internalHdr = uidLen + (if (recType in intArrayOf(REC_BLIP_EMF, REC_BLIP_WMF, REC_BLIP_PICT))
            0x22 else 0x01)
        val bodyStart = foDelay + 8 + internalHdr
        val blipEnd = minOf(foDelay + 8 + recLen, pictureStream.size)
        val bodyEnd = blipEnd - bodyStart
        if (bodyEnd <= 0 || bodyStart >= pictureStream.size) return null
        return DocBlipData(
            imageBytes = pictureStream.copyOfRange(bodyStart, bodyStart + bodyEnd),
            blipType = blipRecTypeToBtWin32(recType),
            imageType = blipRecTypeToImageType(recType),
        )
    }

    companion object {
        private const val FBSE_HEADER_SIZE = 36
        private const val MIN_BLIP_BODY = 100
        private const val REC_BLIP_EMF = 0xF01A
        private const val REC_BLIP_WMF = 0xF01B
        private const val REC_BLIP_PICT = 0xF01C
        private const val REC_BLIP_JPEG = 0xF01D
        private const val REC_BLIP_PNG = 0xF01E
        private const val REC_BLIP_DIB = 0xF01F
        private const val REC_BLIP_TIFF = 0xF029
        private const val REC_BLIP_JPEG2 = 0xF11B
        private fun isBlipRecord(recType: Int): Boolean =
            recType in 0xF01A..0xF01F || recType == 0xF029 || recType == 0xF11B

        private fun blipRecTypeToImageType(recType: Int): String = when (recType) {
            0xF01A -> "emf"
            0xF01B -> "wmf"
            0xF01C -> "pict"
            0xF01D -> "jpeg"
            0xF01E -> "png"
            0xF01F -> "bmp"
            0xF029 -> "tiff"
            0xF11B -> "jpeg"  // CMYK JPEG maps to jpeg
            else   -> "unknown"
        }

        private fun blipRecTypeToBtWin32(recType: Int): Int = when (recType) {
            0xF01A -> 2
            0xF01B -> 3
            0xF01C -> 4
            0xF01D, 0xF11B -> 5
            0xF01E -> 6
            0xF01F -> 7
            0xF029 -> 17
            else   -> 0
        }

        /** PlcfTxbxTxt: (cbBlock+1) × int32 CPs + cbBlock × 22-byte Txbx structs. */
        fun parsePlcfTxbxTxt(data: ByteArray): List<Int> {
            val txbxSize = 22  // size of one Txbx entry
            // Size is 4 + 26 × cbBlock (4-byte CP plus 22-byte Txbx per entry, plus one final CP).
            // For example, 56 bytes gives cbBlock 2 and 3 CPs; the Txbx structs are not read.
            val cbBlock = (data.size - 4) / (4 + txbxSize)
            if (cbBlock <= 0) return emptyList()
            val reader = BinaryReader(data)
            val cps = (0..cbBlock).map { reader.readInt32LE() }
            return cps
        }

        /** PlcfSpa: (n+1) × int32 CPs + n × 26-byte FSPA records. */
        fun parsePlcfSpa(data: ByteArray): List<DocFspa> {
            val fspaSize = 26
            // Size is 4 + 30 × n. For example, 94 bytes gives 3 FSPAs after 4 CPs; any trailing
            // remainder is ignored.
            val n = (data.size - 4) / (4 + fspaSize)
            if (n <= 0) return emptyList()
            val reader = BinaryReader(data)
            val cps = (0..n).map { reader.readInt32LE() }
            val records = ArrayList<DocFspa>()
            // All CPs are read first, then the FSPAs. Each record is 5 int32 + uint16 flags + 4
            // skipped bytes = 26, and it is anchored at cps[i].
            for (i in 0 until n) {
                if (reader.remaining < fspaSize) break
                val spid = reader.readInt32LE()
                val xaLeft = reader.readInt32LE()
                val yaTop = reader.readInt32LE()
                val xaRight = reader.readInt32LE()
                val yaBottom = reader.readInt32LE()
                val flags = reader.readUInt16LE()
                reader.skip(4)
                records.add(
                    DocFspa(
                        spid = spid,
                        xaLeft = xaLeft,
                        yaTop = yaTop,
                        xaRight = xaRight,
                        yaBottom = yaBottom,
                        flags = flags,
                        cp = cps[i],
                    ),
                )
            }
            return records
        }
    }

    // Helpers.
    private fun readUInt16(data: ByteArray, off: Int): Int {
        if (off + 2 > data.size) return 0
        // Reads past the end return 0 instead of throwing, so a truncated header looks like type 0
        // with length 0.
        return (data[off].toInt() and 0xFF) or ((data[off + 1].toInt() and 0xFF) shl 8)
    }
    private fun readInt32(data: ByteArray, off: Int): Int {
        if (off + 4 > data.size) return 0
        return (data[off].toInt() and 0xFF) or
               ((data[off + 1].toInt() and 0xFF) shl 8) or
               ((data[off + 2].toInt() and 0xFF) shl 16) or
               ((data[off + 3].toInt() and 0xFF) shl 24)
    }
}

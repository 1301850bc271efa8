package com.zoho.writer.conversion.docImport.cfb

import com.zoho.writer.conversion.docImport.binary.BinaryReader

/**
 * Generic MS Compound File Binary (CFB / OLE2) reader.
 *
 * Parses the CFB header, FAT, directory tree, and mini-stream,
 * then provides access to named streams by name.
 */
class CfbReader(private val data: ByteArray) {

    val header: CfbHeader
    private val fat: LongArray
    private val miniFat: LongArray
    private val directoryEntries: List<DirectoryEntry>
    private val miniStreamData: ByteArray

    init {
        require(BinaryReader.isOle2Signature(data)) {
            "Not a valid OLE2/CFB file — invalid magic signature"
        }
        // The header alone occupies 512 bytes.
        require(data.size >= 512) {
            "File too small for OLE2 header: ${data.size} bytes"
        }

        val reader = BinaryReader(data)
        // Order matters: the FAT needs the sector size from the header, the directory needs the
        // FAT, and the mini-stream container needs the root entry from the directory.
        header = parseHeader(reader)
        fat = buildFat()
        directoryEntries = readDirectoryEntries()
        miniStreamData = readMiniStreamContainer()
        miniFat = buildMiniFat()
    }

    /**
     * List the names of all stream entries.
     * Example: "WordDocument", "1Table"
     */
    fun listStreams(): List<String> {
        return directoryEntries
            .filter { it.type == DirectoryEntryType.STREAM }
            .map { it.name }
    }

    /**
     * List the names of all entries (storages + streams).
     */
    fun listAll(): List<String> {
        return directoryEntries
            .filter { it.type != DirectoryEntryType.UNKNOWN }
            .map { it.name }
    }

    /**
     * Read a stream by its name (e.g., "WordDocument", "1Table").
     * Returns the stream bytes, or null if not found.
     */
    fun readStream(name: String): ByteArray? {
        // On duplicate names the first stream in directory order wins.
        val entry = directoryEntries.firstOrNull {
            it.type == DirectoryEntryType.STREAM && it.name == name
        } ?: return null

        return readStreamData(entry)
    }

    /**
     * Get a directory entry by name.
     */
    fun getEntry(name: String): DirectoryEntry? {
        // This also matches storages and the root, not just streams.
        return directoryEntries.firstOrNull { it.name == name }
    }

    /**
     * Get the root directory entry.
     */
    fun getRootEntry(): DirectoryEntry {
        // This throws NoSuchElementException when the directory has no root entry.
        return directoryEntries.first { it.type == DirectoryEntryType.ROOT_STORAGE }
    }

    // ── Private implementation ────────────────────────────────────────

    private fun parseHeader(reader: BinaryReader): CfbHeader {
        reader.seek(0)
        // Skip magic signature (8 bytes) — already validated
        reader.skip(8)
        // Skip CLSID (16 bytes)
        reader.skip(16)

        reader.readUInt16LE() // minor version, unused
        val majorVersion = reader.readUInt16LE()

        if (majorVersion != 3 && majorVersion != 4) {
            throw IllegalArgumentException(
                "Unsupported CFB major version: $majorVersion (expected 3 or 4)"
            )
        }

        val byteOrder = reader.readUInt16LE()
        // 0xFFFE is the only byte-order mark accepted, which means little-endian.
        if (byteOrder != 0xFFFE) {
            throw IllegalArgumentException(
                "Unsupported byte order: 0x${byteOrder.toString(16)}"
            )
        }

        val sectorSizePower = reader.readUInt16LE()
        // A power of 9 means 512-byte sectors, and 12 means 4096-byte sectors.
        if (sectorSizePower != 9 && sectorSizePower != 12) {
            throw IllegalArgumentException(
                "Unsupported sector size power: $sectorSizePower (expected 9 or 12)"
            )
        }

        val miniSectorSizePower = reader.readUInt16LE()
        // Mini sectors are always 64 bytes.
        if (miniSectorSizePower != 6) {
            throw IllegalArgumentException(
                "Unsupported mini sector size power: $miniSectorSizePower (expected 6)"
            )
        }

        // Skip 6 bytes
        reader.skip(6)

        reader.readInt32LE() // directory sector count, unused

        val totalFatSectors = reader.readInt32LE()
        val firstDirectorySector = reader.readUInt32LE()

        // Transaction Signature (skip)
        reader.skip(4)

        val miniStreamCutoffSize = reader.readUInt32LE()
        val firstMiniFatSector = reader.readUInt32LE()
        val totalMiniFatSectors = reader.readInt32LE()
        val firstDifatSector = reader.readUInt32LE()
        val totalDifatSectors = reader.readInt32LE()

        // Read 109 DIFAT entries
        val difatArray = LongArray(109) { reader.readUInt32LE() }

        return CfbHeader(
            majorVersion = majorVersion,
            sectorSizePower = sectorSizePower,
            miniSectorSizePower = miniSectorSizePower,
            totalFatSectors = totalFatSectors,
            firstDirectorySector = firstDirectorySector,
            miniStreamCutoffSize = miniStreamCutoffSize,
            firstMiniFatSector = firstMiniFatSector,
            totalMiniFatSectors = totalMiniFatSectors,
            firstDifatSector = firstDifatSector,
            totalDifatSectors = totalDifatSectors,
            difatArray = difatArray
        )
    }

    /** Build the FAT by following DIFAT → FAT sectors chain. */
    private fun buildFat(): LongArray {
        val fatSectorLocations = mutableListOf<Long>()
        val maxFatSectors = maxFatSectorCount()

        // First 109 entries in header DIFAT; stop at a free (0xFFFFFFFF) or end-of-chain (0xFFFFFFFE) marker
        for (i in 0 until 109) {
            val loc = header.difatArray[i]
            if (loc == 0xFFFFFFFFL || loc == 0xFFFFFFFEL) break
            // Caps the FAT at what the file size can need, so a corrupt DIFAT cannot force a huge
            // allocation.
            if (fatSectorLocations.size >= maxFatSectors) break
            fatSectorLocations.add(loc)
        }

        // Follow extended DIFAT if needed
        if (header.totalDifatSectors > 0) {
            val visitedDifatSectors = HashSet<Long>()
            var difatSector = header.firstDifatSector
            // The visited set ends a DIFAT chain that loops back on itself.
            while (difatSector != 0xFFFFFFFEL && difatSector != 0xFFFFFFFFL &&
                fatSectorLocations.size < maxFatSectors && visitedDifatSectors.add(difatSector)
            ) {
                val sectorData = readRawSector(difatSector)
                val reader = BinaryReader(sectorData)
                // With 512-byte sectors this is 127 FAT sector ids, followed by the id of the next
                // DIFAT sector.
                val entriesPerSector = header.sectorSize / 4 - 1 // Last entry is next DIFAT

                for (i in 0 until entriesPerSector) {
                    val loc = reader.readUInt32LE()
                    if (loc == 0xFFFFFFFFL || loc == 0xFFFFFFFEL) break
                    if (fatSectorLocations.size >= maxFatSectors) break
                    fatSectorLocations.add(loc)
                }
                difatSector = reader.readUInt32LE()
            }
        }

        // Now read all FAT sectors
        val entriesPerFatSector = header.sectorSize / 4
        // One FAT entry per 4 bytes, so 128 entries per 512-byte FAT sector.
        val totalEntries = fatSectorLocations.size * entriesPerFatSector
        val result = LongArray(totalEntries)

        for ((sectorIndex, sectorId) in fatSectorLocations.withIndex()) {
            val sectorData = readRawSector(sectorId)
            val reader = BinaryReader(sectorData)
            val baseIndex = sectorIndex * entriesPerFatSector
            for (i in 0 until entriesPerFatSector) {
                result[baseIndex + i] = reader.readUInt32LE()
            }
        }

        return result
    }

    /** Number of FAT sectors needed to describe every sector present in the file. */
    private fun maxFatSectorCount(): Int {
        val sectorSize = header.sectorSize
        // The first sector-sized slot is the header, so it is not counted. A 10,000-byte file with
        // 512-byte sectors has 20 slots and so 19 sectors, which fit in one FAT sector of 128
        // entries.
        val sectorCount = maxOf(0, (data.size + sectorSize - 1) / sectorSize - 1)
        val entriesPerFatSector = sectorSize / 4
        return maxOf(1, (sectorCount + entriesPerFatSector - 1) / entriesPerFatSector)
    }

    /** Read directory entries from the directory sector chain. */
    private fun readDirectoryEntries(): List<DirectoryEntry> {
        val dirBytes = readSectorChain(header.firstDirectorySector)
        val reader = BinaryReader(dirBytes)
        // Each directory entry is 128 bytes
        val entryCount = dirBytes.size / 128
        val entries = mutableListOf<DirectoryEntry>()

        for (i in 0 until entryCount) {
            val entryOffset = i * 128
            reader.seek(entryOffset)

            // Entry name: 64 bytes UTF-16LE
            val nameBytes = reader.readBytes(64)
            val nameSizeBytes = reader.readUInt16LE() // includes null terminator

            // Parse name from UTF-16LE
            val name = decodeDirectoryEntryName(nameBytes, nameSizeBytes)

            val typeValue = reader.readUInt8()
            val type = DirectoryEntryType.fromValue(typeValue)
            val colorFlag = reader.readUInt8()
            val leftSiblingId = reader.readUInt32LE()
            val rightSiblingId = reader.readUInt32LE()
            val childId = reader.readUInt32LE()

            // Skip CLSID(16) + state bits(4) + creation time(8) + modification time(8)
            reader.skip(16 + 4 + 8 + 8)

            val startSector = reader.readUInt32LE()
            // Version 3 reads only the low 32 bits of the size field.
            val streamSize = if (header.majorVersion == 4) {
                reader.readInt64LE()
            } else {
                reader.readUInt32LE() // v3: only 32-bit
            }

            // Unknown entries are dropped, so a position in this list can differ from an entry's
            // index. Sibling and child ids refer to the index.
            if (type != DirectoryEntryType.UNKNOWN) {
                entries.add(
                    DirectoryEntry(
                        index = i,
                        name = name,
                        type = type,
                        colorFlag = colorFlag,
                        leftSiblingId = leftSiblingId,
                        rightSiblingId = rightSiblingId,
                        childId = childId,
                        startSector = startSector,
                        streamSize = streamSize
                    )
                )
            }
        }

        return entries
    }

    /** Read the data for a stream entry, handling both mini-stream and regular streams. */
    private fun readStreamData(entry: DirectoryEntry): ByteArray {
        if (entry.streamSize == 0L) return ByteArray(0)

        // Only streams strictly below the cutoff live in the mini-stream. The root's data is the
        // mini-stream container itself, so it is always read from regular sectors.
        return if (entry.streamSize < header.miniStreamCutoffSize && entry.type != DirectoryEntryType.ROOT_STORAGE) {
            // Mini-stream
            readMiniStream(entry.startSector, entry.streamSize)
        } else {
            // Regular sector chain stream
            val chainData = readSectorChain(entry.startSector)
            // The chain holds whole sectors, so it is cut back to the stated size. The size is
            // clamped to the chain length when the chain is shorter, and to zero when a v4 size is
            // negative.
            chainData.copyOfRange(0, entry.streamSize.coerceIn(0L, chainData.size.toLong()).toInt())
        }
    }

    /** Follow a FAT sector chain and concatenate data. */
    private fun readSectorChain(startSector: Long): ByteArray {
        val sectors = mutableListOf<Long>()
        val visited = HashSet<Long>()
        var current = startSector

        // Stop at end-of-chain, free markers, anything above the highest regular sector (0xFFFFFFFA)
        // or a sector that was already part of the chain
        while (current != 0xFFFFFFFEL && current != 0xFFFFFFFFL && current <= 0xFFFFFFFAL && visited.add(current)) {
            sectors.add(current)
            // An id past the FAT is still read, as zero padding, but the chain cannot continue
            // from it.
            if (current >= fat.size) break
            current = fat[current.toInt()]
        }

        val result = ByteArray(sectors.size * header.sectorSize)
        for ((i, sectorId) in sectors.withIndex()) {
            val sectorData = readRawSector(sectorId)
            sectorData.copyInto(result, i * header.sectorSize)
        }
        return result
    }

    /** Read the mini-stream container from the root entry. */
    private fun readMiniStreamContainer(): ByteArray {
        val rootEntry = directoryEntries.firstOrNull { it.type == DirectoryEntryType.ROOT_STORAGE }
            ?: return ByteArray(0)

        if (rootEntry.streamSize == 0L) return ByteArray(0)

        val chainData = readSectorChain(rootEntry.startSector)
        return chainData.copyOfRange(0, rootEntry.streamSize.coerceIn(0L, chainData.size.toLong()).toInt())
    }

    /** Build the mini-FAT array. */
    private fun buildMiniFat(): LongArray {
        // An empty mini-FAT leaves readMiniStream able to follow only the first mini sector of a
        // chain.
        if (header.totalMiniFatSectors == 0 || header.firstMiniFatSector == 0xFFFFFFFEL) {
            return LongArray(0)
        }

        val miniFatBytes = readSectorChain(header.firstMiniFatSector)
        val reader = BinaryReader(miniFatBytes)
        val entryCount = miniFatBytes.size / 4
        return LongArray(entryCount) { reader.readUInt32LE() }
    }

    /** Read a mini-stream by following the mini-FAT chain. */
    private fun readMiniStream(startMiniSector: Long, size: Long): ByteArray {
        val miniSectorSize = header.miniSectorSize
        val sectors = mutableListOf<Long>()
        val visited = HashSet<Long>()
        var current = startMiniSector

        while (current != 0xFFFFFFFEL && current != 0xFFFFFFFFL && current <= 0xFFFFFFFAL && visited.add(current)) {
            sectors.add(current)
            if (current >= miniFat.size) break
            current = miniFat[current.toInt()]
        }

        val result = ByteArray(sectors.size * miniSectorSize)
        for ((i, miniSectorId) in sectors.withIndex()) {
            // Mini sector 5 with 64-byte mini sectors starts at byte 320 of the container.
            val offset = miniSectorId * miniSectorSize
            // Mini sectors that lie beyond the container stay zero-filled.
            if (offset >= 0 && offset + miniSectorSize <= miniStreamData.size) {
                val start = offset.toInt()
                miniStreamData.copyInto(result, i * miniSectorSize, start, start + miniSectorSize)
            }
        }

        return result.copyOfRange(0, size.coerceIn(0L, result.size.toLong()).toInt())
    }

    /** Read a raw sector by its sector number. Sector 0 is at file offset = sectorSize. */
    private fun readRawSector(sectorId: Long): ByteArray {
        // The header fills the first sector slot, so sector N starts one sector later. With
        // 512-byte sectors, sector 0 is at offset 512 and sector 3 at 2048; with 4096-byte sectors
        // the header slot is 4096 bytes.
        val offset = (sectorId + 1) * header.sectorSize
        val end = offset + header.sectorSize
        return if (offset >= 0 && end <= data.size) {
            data.copyOfRange(offset.toInt(), end.toInt())
        } else {
            // Pad incomplete sectors
            val result = ByteArray(header.sectorSize)
            // A sector cut off by the end of the file keeps whatever bytes exist and is
            // zero-filled after them; a sector wholly past the end comes back as all zeros.
            val available = if (offset in 0 until data.size) (data.size - offset).toInt() else 0
            if (available > 0) data.copyInto(result, 0, offset.toInt(), offset.toInt() + available)
            result
        }
    }

    /** Decode a UTF-16LE entry name from the 64-byte field. */
    private fun decodeDirectoryEntryName(nameBytes: ByteArray, nameSizeBytes: Int): String {
        // nameSizeBytes includes the null terminator (2 bytes)
        val charCount = if (nameSizeBytes >= 2) minOf((nameSizeBytes - 2) / 2, nameBytes.size / 2) else 0
        // A size of 26 bytes gives 12 characters. The count is capped at 32, the field's capacity,
        // and a size below 2 yields an empty name.
        if (charCount == 0) return ""

        val chars = CharArray(charCount)
        for (i in 0 until charCount) {
            val lo = nameBytes[i * 2].toInt() and 0xFF
            val hi = nameBytes[i * 2 + 1].toInt() and 0xFF
            // Each UTF-16 code unit is copied as is, so surrogate pairs remain as two chars.
            chars[i] = (lo or (hi shl 8)).toChar()
        }
        return String(chars)
    }
}

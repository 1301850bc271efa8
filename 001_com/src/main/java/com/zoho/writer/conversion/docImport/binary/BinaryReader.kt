package com.zoho.writer.conversion.docImport.binary

/**
 * Little-endian reader over a byte array, as the Word binary and compound-file structures are
 * stored. Reads past the end throw IndexOutOfBoundsException; callers check [remaining] first.
 */
class BinaryReader(private val data: ByteArray) {

    /** Offset of the next byte to read. */
    var position: Int = 0
        private set

    /** Bytes left after [position]. */
    val remaining: Int
        get() = (data.size - position).coerceAtLeast(0)

    fun seek(offset: Int) {
        position = offset
    }

    fun skip(count: Int) {
        position += count
    }

    private fun byteAt(index: Int): Int {
        if (index < 0 || index >= data.size) throw IndexOutOfBoundsException("Read at $index past ${data.size} bytes")
        return data[index].toInt() and 0xFF
    }

    fun readUInt8(): Int = byteAt(position).also { position += 1 }

    fun readUInt16LE(): Int {
        val v = byteAt(position) or (byteAt(position + 1) shl 8)
        position += 2
        return v
    }

    fun readInt16LE(): Int = readUInt16LE().toShort().toInt()

    fun readInt32LE(): Int {
        val v = byteAt(position) or (byteAt(position + 1) shl 8) or
            (byteAt(position + 2) shl 16) or (byteAt(position + 3) shl 24)
        position += 4
        return v
    }

    fun readUInt32LE(): Long = readInt32LE().toLong() and 0xFFFFFFFFL

    fun readInt64LE(): Long {
        val low = readUInt32LE()
        val high = readUInt32LE()
        return (high shl 32) or low
    }

    fun readBytes(count: Int): ByteArray {
        if (count < 0 || position + count > data.size) throw IndexOutOfBoundsException("Read of $count bytes at $position past ${data.size} bytes")
        val out = data.copyOfRange(position, position + count)
        position += count
        return out
    }

    /** Reads [byteLength] bytes as UTF-16LE text. */
    fun readUtf16LeString(byteLength: Int): String = String(readBytes(byteLength), Charsets.UTF_16LE)

    companion object {
        private val OLE2_SIGNATURE = byteArrayOf(
            0xD0.toByte(), 0xCF.toByte(), 0x11, 0xE0.toByte(), 0xA1.toByte(), 0xB1.toByte(), 0x1A, 0xE1.toByte()
        )

        /** True when the bytes start with the compound-file (OLE2) signature D0 CF 11 E0 A1 B1 1A E1. */
        fun isOle2Signature(bytes: ByteArray): Boolean =
            bytes.size >= OLE2_SIGNATURE.size && OLE2_SIGNATURE.indices.all { bytes[it] == OLE2_SIGNATURE[it] }
    }
}

/*
 * Builds the piece list from the CLX in the Table stream: it skips prc blocks, then reads the
 * PlcPcd's CP boundaries and piece descriptors into PieceDescriptor objects.
 */
package com.zoho.writer.conversion.docImport.model

import com.zoho.writer.conversion.docImport.binary.BinaryReader

class PieceTable(tableStream: ByteArray, fcClx: Long, lcbClx: Long) {

    val pieces: List<PieceDescriptor>

    init {
        // These checks run before any read, so a CLX of zero length or one past the stream's end
        // fails with IllegalArgumentException.
        require(lcbClx > 0) { "CLX has zero length" }
        require(fcClx + lcbClx <= tableStream.size) { "CLX extends beyond Table stream" }

        val reader = BinaryReader(tableStream)
        reader.seek(fcClx.toInt())

        // Skip prc entries (0x01) to reach Pcdt (0x02)
        while (reader.remaining > 0) {
            val marker = reader.readUInt8()
            if (marker == 0x02) {
                break
            } else if (marker == 0x01) {
                // A prc is its marker, a two-byte size, then that many bytes.
                val cbGrpprl = reader.readUInt16LE()
                reader.skip(cbGrpprl)
            } else {
                throw IllegalStateException("Unexpected CLX marker: 0x${marker.toString(16)}")
            }
        }

        // Read PlcPcd
        val lcb = reader.readInt32LE()
        require(lcb <= reader.remaining) { "PlcPcd extends beyond Table stream" }
        // PlcPcd holds n+1 four-byte CPs and n eight-byte Pcds, so lcb = 4 + 12n; lcb 28 gives 2
        // pieces.
        val pieceCount = (lcb - 4) / 12
        require(pieceCount >= 0) { "Invalid piece count: $pieceCount" }

        val cpStartPos = reader.position

        // Read cp array: (pieceCount + 1) × 4 bytes
        val cpArray = IntArray(pieceCount + 1) {
            reader.readInt32LE()
        }

        // Read pcd array: pieceCount × 8 bytes
        val result = mutableListOf<PieceDescriptor>()
        for (i in 0 until pieceCount) {
            reader.skip(2) // Pcd.a (ignore)

            val rawFc = reader.readUInt32LE()
            // Bit 30 flags compression; raw 0x40000800 gives fc 2048 and offset 1024.
            val fCompressed = (rawFc and 0x40000000) != 0L
            val fc = rawFc and 0x3FFFFFFF

            reader.skip(2) // Pcd.prm (ignore)

            val piece = PieceDescriptor(
                cpStart = cpArray[i],
                cpEnd = cpArray[i + 1],
                fileOffset = if (fCompressed) fc / 2 else fc,
                isCompressed = fCompressed
            )
            result.add(piece)
        }

        this.pieces = result
    }
}

package com.zoho.writer.conversion.docImport.model

/**
 * One single property modifier of a Word binary property list (grpprl): its 16-bit opcode and
 * operand bytes. Bits 13-15 of the opcode (spra) give the operand size: 0 and 1 one byte, 2, 4 and
 * 5 two bytes, 3 four bytes, 7 three bytes, 6 a length byte first (sprmTDefTable and
 * sprmPChgTabs use their own length forms).
 */
class Sprm(val opcode: Int, val operand: ByteArray) {

    private fun byteAt(i: Int): Int = if (i < operand.size) operand[i].toInt() and 0xFF else 0

    val operandByte: Int
        get() = byteAt(0)

    val operandBool: Boolean
        get() = byteAt(0) != 0

    val operandUShort: Int
        get() = byteAt(0) or (byteAt(1) shl 8)

    val operandShort: Int
        get() = operandUShort.toShort().toInt()

    val operandInt: Int
        get() = byteAt(0) or (byteAt(1) shl 8) or (byteAt(2) shl 16) or (byteAt(3) shl 24)

    /**
     * A toggle operand: 0 false, 1 true, 0x80 keeps the inherited value, 0x81 inverts it.
     */
    fun operandToggle(previous: Boolean): Boolean = when (byteAt(0)) {
        0 -> false
        1 -> true
        0x80 -> previous
        0x81 -> !previous
        else -> previous
    }

    companion object {
        private const val SPRM_T_DEF_TABLE = 0xD608
        private const val SPRM_P_CHG_TABS = 0xC615

        fun parseGrpprl(bytes: ByteArray): List<Sprm> = parseGrpprl(bytes, 0, bytes.size)

        /** Reads the sprms in [length] bytes from [offset]; a truncated last sprm is dropped. */
        fun parseGrpprl(bytes: ByteArray, offset: Int, length: Int): List<Sprm> {
            val result = ArrayList<Sprm>()
            val end = minOf(bytes.size, offset + length)
            var i = offset
            while (i + 2 <= end) {
                val opcode = (bytes[i].toInt() and 0xFF) or ((bytes[i + 1].toInt() and 0xFF) shl 8)
                i += 2
                val size: Int
                var start = i
                when ((opcode shr 13) and 0x7) {
                    0, 1 -> size = 1
                    2, 4, 5 -> size = 2
                    3 -> size = 4
                    7 -> size = 3
                    else -> {
                        if (i >= end) break
                        when (opcode) {
                            SPRM_T_DEF_TABLE -> {
                                if (i + 2 > end) return result
                                size = ((bytes[i].toInt() and 0xFF) or ((bytes[i + 1].toInt() and 0xFF) shl 8)) - 1
                                start = i + 2
                            }
                            SPRM_P_CHG_TABS -> {
                                val cb = bytes[i].toInt() and 0xFF
                                size = if (cb == 255 && i + 1 < end) {
                                    // cb 255: the deleted and added tab lists give the length.
                                    val del = bytes[i + 1].toInt() and 0xFF
                                    val addIdx = i + 2 + del * 4
                                    val add = if (addIdx < end) bytes[addIdx].toInt() and 0xFF else 0
                                    1 + del * 4 + 1 + add * 3
                                } else cb
                                start = i + 1
                            }
                            else -> {
                                size = bytes[i].toInt() and 0xFF
                                start = i + 1
                            }
                        }
                    }
                }
                if (size < 0 || start + size > end) break
                result.add(Sprm(opcode, bytes.copyOfRange(start, start + size)))
                i = start + size
            }
            return result
        }
    }
}

/*
 * Turns a byte array into raw ICU data by inspecting its leading bytes. Gzip is checked first and
 * decompressed. Data already in ICU DAT form is returned unchanged, and anything else is rejected
 * with IllegalArgumentException.
 */
package com.zoho.writerkmpthirdparty.icu

import korlibs.io.compression.deflate.GZIP
import korlibs.io.compression.uncompress

class DATExtractor {
    companion object {
        fun extractICUDat(byteArray: ByteArray): ByteArray {
            if (isGZipData(byteArray)) {
                try {
                    return GZIP.uncompress(byteArray)
                } catch (e: Exception) {
                    // Any decompression error is rethrown as IllegalArgumentException that keeps
                    // only the original message.
                    throw IllegalArgumentException("Failed to decompress GZIP data: " + e.message)
                }
            } else if (isICUDatData(byteArray)) {
                return byteArray
            } else {
                throw IllegalArgumentException("Unsupported file format. Expected GZIP or ICU DAT file.")
            }
        }

        private fun isGZipData(byteArray: ByteArray): Boolean {
            // Needs at least two bytes and matches the standard GZIP magic pair, so empty or
            // one-byte input falls through.
            return byteArray.size >= 2 && byteArray[0] == 0x1F.toByte() && byteArray[1] == 0x8B.toByte()
        }

        private fun isICUDatData(byteArray: ByteArray): Boolean {
            // ICU data files carry the magic bytes 0xDA 0x27 after the two-byte header size.
            return byteArray.size >= 4 && byteArray[2] == 0xDA.toByte() && byteArray[3] == 0x27.toByte()
        }
    }
}

/*
 * Holds image bytes with their blip type and image type, and compares the bytes by content rather
 * than by array identity.
 */
package com.zoho.writer.conversion.docImport.model

data class DocBlipData(
    val imageBytes: ByteArray,
    val blipType: Int,
    val imageType: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocBlipData) return false
        return blipType == other.blipType &&
                imageType == other.imageType &&
                imageBytes.contentEquals(other.imageBytes)
    }

    override fun hashCode(): Int {
        // Combines fields using the content hash of the bytes, so instances that equals treats as
        // equal also hash equally.
        var result = imageBytes.contentHashCode()
        result = 31 * result + blipType
        result = 31 * result + imageType.hashCode()
        return result
    }
}

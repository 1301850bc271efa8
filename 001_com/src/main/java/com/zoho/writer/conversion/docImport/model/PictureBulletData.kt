/*
 * Holds one picture bullet's image bytes with its type, pixel size and data-stream offset;
 * equality and hashing follow the bytes' content.
 */
package com.zoho.writer.conversion.docImport.model

data class PictureBulletData(
    val dataStreamOffset: Int,
    val imageBytes: ByteArray,
    val imageType: String,
    val widthPx: Int,
    val heightPx: Int
) {
    // Image bytes are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PictureBulletData) return false
        // Cheap field comparisons come first, so the byte-by-byte check runs only when all the
        // others already match.
        return dataStreamOffset == other.dataStreamOffset &&
            imageType == other.imageType &&
            widthPx == other.widthPx &&
            heightPx == other.heightPx &&
            imageBytes.contentEquals(other.imageBytes)
    }

    override fun hashCode(): Int {
        var result = dataStreamOffset
        // contentHashCode pairs with contentEquals, so instances with equal bytes hash alike and
        // work as map or set keys.
        result = 31 * result + imageBytes.contentHashCode()
        result = 31 * result + imageType.hashCode()
        result = 31 * result + widthPx
        result = 31 * result + heightPx
        return result
    }
}

/*
 * Holds one picture's raw bytes, format name, pixel size and crop offsets, which default to zero,
 * and gives it value equality that compares the byte arrays by content.
 */
package com.zoho.writer.conversion.docImport.model

data class DocPicture(
    val imageBytes: ByteArray,
    val imageType: String,
    val widthPx: Int,
    val heightPx: Int,
    val cropLeft: Int = 0,
    val cropTop: Int = 0,
    val cropRight: Int = 0,
    val cropBottom: Int = 0
) {
    // Crop values are not part of equality; image bytes are compared by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocPicture) return false
        return imageType == other.imageType &&
            widthPx == other.widthPx &&
            heightPx == other.heightPx &&
            imageBytes.contentEquals(other.imageBytes)
    }

    /**
     * Folds in the same four fields that equals compares, so any two pictures that are equal
     * always hash alike, even when their crops differ.
     */
    override fun hashCode(): Int =
        31 * (31 * (31 * imageBytes.contentHashCode() + imageType.hashCode()) + widthPx) + heightPx

    companion object {
        const val BT_EMF = 2
        const val BT_WMF = 3
        const val BT_PICT = 4
        const val BT_JPEG = 5
        const val BT_PNG = 6
        const val BT_DIB = 7

        /**
         * Codes 2 through 7 map to lowercase format names, with BT_DIB giving "bmp"; any other
         * code, such as 1 or 8, gives "unknown".
         */
        fun btToType(bt: Int): String = when (bt) {
            BT_EMF -> "emf"
            BT_WMF -> "wmf"
            BT_PICT -> "pict"
            BT_JPEG -> "jpeg"
            BT_PNG -> "png"
            BT_DIB -> "bmp"
            else -> "unknown"
        }
    }
}

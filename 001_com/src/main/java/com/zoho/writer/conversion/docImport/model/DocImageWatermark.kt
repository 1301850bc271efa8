/*
 * Holds an image watermark's bytes, type, pixel size, rotation, washout flag and optional inch
 * margins. Its equality and hashing compare the image bytes by content.
 */
package com.zoho.writer.conversion.docImport.model

data class DocImageWatermark(
    val imageBytes: ByteArray,
    val imageType: String,
    val widthPx: Float,
    val heightPx: Float,
    val rotation: Int,
    val hasWashout: Boolean,
    // Margins in inches
    val marginTopIn: Double?,
    val marginBottomIn: Double?,
    val marginLeftIn: Double?,
    val marginRightIn: Double?
) {
    /**
     * A data class compares a ByteArray by reference, so equality is written out by hand. The
     * cheaper fields are checked first and the bytes last.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocImageWatermark) return false
        return imageType == other.imageType &&
            widthPx == other.widthPx &&
            heightPx == other.heightPx &&
            rotation == other.rotation &&
            hasWashout == other.hasWashout &&
            marginTopIn == other.marginTopIn &&
            marginBottomIn == other.marginBottomIn &&
            marginLeftIn == other.marginLeftIn &&
            marginRightIn == other.marginRightIn &&
            imageBytes.contentEquals(other.imageBytes)
    }

    override fun hashCode(): Int {
        // Starts from the bytes' content hash so that equal arrays hash alike, which keeps hashing
        // consistent with equals. A null margin adds 0.
        var h = imageBytes.contentHashCode()
        h = 31 * h + imageType.hashCode()
        h = 31 * h + widthPx.hashCode()
        h = 31 * h + heightPx.hashCode()
        h = 31 * h + rotation
        h = 31 * h + hasWashout.hashCode()
        h = 31 * h + (marginTopIn?.hashCode() ?: 0)
        h = 31 * h + (marginBottomIn?.hashCode() ?: 0)
        h = 31 * h + (marginLeftIn?.hashCode() ?: 0)
        h = 31 * h + (marginRightIn?.hashCode() ?: 0)
        return h
    }
}

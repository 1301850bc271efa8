package com.zoho.writer.utils

/** Image checks of the thumbnail render. Called by the server library's ThumbnailUtil. */
object ZWImageUtil {

    /** The library's image size limit (ZDocUtil.checkImageSize): 200 MB of 1048576 bytes. */
    private const val MAX_IMAGE_SIZE = 200L * 1048576

    fun exceedsMaxImageSize(imageBytes: ByteArray): Boolean = imageBytes.size > MAX_IMAGE_SIZE
}

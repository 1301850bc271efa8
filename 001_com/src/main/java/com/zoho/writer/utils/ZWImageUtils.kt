package com.zoho.writer.utils

import com.zoho.writer.docTree.nodes.ZWDimension
import com.zoho.writer.docTree.styles.ZWCommonImageStyle
import com.zoho.writer.docTree.styles.ZWCropRect
import com.zoho.writer.docTree.styles.ZWCropRectFloat
import com.zoho.writer.docTree.styles.ZWFloatObjStyle
import com.zoho.writer.docTree.styles.ZWImageFieldStyle
import kotlin.math.round

object ZWImageUtils {

    /**
     * Convert crop data from percentages to pixels
     * @param height ImageView height in pixels
     * @param width ImageView width in pixels
     **/
    fun convertCropDataToPixel(cropRect: ZWCropRect, height: Float, width: Float): ZWCropRectFloat {
        // Each crop value from percentageToFloat is divided by 100 and applied to the view size,
        // so 10 on a height of 200 gives 20 px.
        val cropHeightTop = (ConvertUtil.percentageToFloat(cropRect.cropTop) / 100) * height
        val cropHeightBottom = (ConvertUtil.percentageToFloat(cropRect.cropBottom) / 100) * height
        val cropWidthLeft = (ConvertUtil.percentageToFloat(cropRect.cropLeft) / 100) * width
        val cropWidthRight = (ConvertUtil.percentageToFloat(cropRect.cropRight) / 100) * width
        return ZWCropRectFloat(cropHeightTop, cropHeightBottom, cropWidthLeft, cropWidthRight)
    }

    /**
     * Get original dimensions of image without cropping
     * @param style It refers to current image field style which contains of dimension and crop data
     * @return ZWDimension object which contains of original image width and height
     * */
    fun getOriginalDimensionsOfImage(style:ZWFloatObjStyle):ZWDimension{
        val newStyle = ZWDimension()
        val cropRect:ZWCropRect? = when (style) {
            is ZWCommonImageStyle -> style.cropRect
            is ZWImageFieldStyle -> style.cropRect
            else -> null
        }
        cropRect?.let {
            // Share of the original that stays visible. A top of 10 plus a bottom of 15 leaves 75
            // percent.
            val imageHeightInPercent = 100 - (ConvertUtil.percentageToFloat(it.cropTop) + ConvertUtil.percentageToFloat(it.cropBottom))
            val imageWidthInPercent = 100 - (ConvertUtil.percentageToFloat(it.cropLeft) + ConvertUtil.percentageToFloat(it.cropRight))
            // Scales the shown size back to the uncropped size, rounded to three decimals. A width
            // of 150 with 75 percent visible gives 200.
            newStyle.width = (round((style.wid * 100 / imageWidthInPercent) * 1000) / 1000)
            newStyle.height = (round((style.ht * 100 / imageHeightInPercent) * 1000) / 1000)
        }?:kotlin.run {
            newStyle.height = style.ht
            newStyle.width = style.wid
        }
        return newStyle
    }

    /**
     * Calculate the aspect ratio of an image from its width and height.
     * @param width The width of the image.
     * @param height The height of the image.
     * @return The aspect ratio as a float value (width/height).
     */
    fun calculateAspectRatio(width: Float, height: Float): Float {
        // Find the greatest common divisor (GCD) to simplify the ratio
        val gcd = calculateGCD(width.toInt(), height.toInt())

        // Calculate the aspect ratio
        val aspectRatioWidth = width / gcd
        val aspectRatioHeight = height / gcd

        // The gcd divides both sides and cancels out, so this equals width/height. For example,
        // 1920x1080 gives about 1.78.
        return aspectRatioWidth / aspectRatioHeight
    }

    /**
     * Euclidean algorithm to calculate the Greatest Common Divisor (GCD).
     * @param a First integer value.
     * @param b Second integer value.
     * @return The Greatest Common Divisor of a and b.
     */
    fun calculateGCD(a: Int, b: Int): Int {
        // Recurses until b is 0. gcd(1920, 1080) is 120, and gcd(0, 0) is 0.
        return if (b == 0) a else calculateGCD(b, a % b)
    }

}

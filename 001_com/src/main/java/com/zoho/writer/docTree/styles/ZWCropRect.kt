/*
 * Stores the four crop edges as serializable percentage strings and converts them to a
 * ZWCropRectFloat through ConvertUtil.
 */
package com.zoho.writer.docTree.styles

import com.zoho.writer.utils.ConvertUtil
import kotlinx.serialization.Serializable

@Serializable
data class ZWCropRect(
    val cropTop: String,
    val cropBottom: String,
    val cropLeft: String,
    val cropRight: String
) {
    fun percentToFloat(): ZWCropRectFloat {
        val top= ConvertUtil.percentageToFloat(cropTop)
        val bottom= ConvertUtil.percentageToFloat(cropBottom)
        val left=ConvertUtil.percentageToFloat(cropLeft)
        val right=ConvertUtil.percentageToFloat(cropRight)
        // The positional order top, bottom, left, right must match the ZWCropRectFloat
        // constructor.
        return ZWCropRectFloat(top,bottom,left,right)
    }
}

/*
 * Serializable holder for the four crop edges as floats, built by ZWCropRect.percentToFloat.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class ZWCropRectFloat(
    val cropTop:Float,
    val cropBottom:Float,
    val cropLeft:Float,
    val cropRight:Float
)

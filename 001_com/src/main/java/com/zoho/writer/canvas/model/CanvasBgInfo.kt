/*
 * Serializable background description: a type string plus optional color or image source.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWColor
import kotlinx.serialization.Serializable

@Serializable
class CanvasBgInfo
    (
    var type: String,
    var color: ZWColor? = null,
    var imgSrc: String? = null
)

/*
 * Holds a canvas border's color plus its width, spacing and style as unit strings, and can be
 * serialized with kotlinx.serialization. Width and spacing stay as text until measured, when
 * ConvertUtil.anyToPx turns them into pixels. The companion builds two preset borders, a fresh
 * instance on each call.
 */
package com.zoho.writer.canvas.model

import com.zoho.writer.ZWColor
import com.zoho.writer.utils.ConvertUtil
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
class CanvasBorderValue(var color : ZWColor = ZWColor.BLACK, var width : String? = null, var space : String? = null, var type : String? = null) {

    fun setBorderType(type: String){
        this.type = type
    }


    /**
     * Adds the pixel values of width and spacing. A null field adds 0, and passing both flags as
     * true always returns 0.
     */
    fun getBorderWidthAndSpacing(excludeBorder: Boolean = false,excludeSpacing : Boolean = false): Float {
        var widthAndSpacing = 0f
        if (!excludeBorder) widthAndSpacing +=
            (this.width?.let { ConvertUtil.anyToPx(it).toFloat() } ?: 0f)
        if (!excludeSpacing) widthAndSpacing +=
            (this.space?.let { ConvertUtil.anyToPx(it).toFloat() } ?: 0f)
        return widthAndSpacing
    }

    // Deep copy through a JSON round trip
    fun clone(): CanvasBorderValue {
        // ignoreUnknownKeys makes decoding skip JSON keys that have no matching property.
        val json = Json { ignoreUnknownKeys = true }
        val jsonString = json.encodeToString(this)
        return json.decodeFromString<CanvasBorderValue>(jsonString)
    }

    companion object {
        fun getDefaultBorder(): CanvasBorderValue {
            return CanvasBorderValue(
                ZWColor.BLACK,
                "1px",
                "0px",
                "solid",
            )
        }

        /**
         * Keeps black as the color and sets width and spacing to "0px".
         */
        fun getTransparentBorder(): CanvasBorderValue {
            return CanvasBorderValue(
                ZWColor.BLACK,
                "0px",
                "0px",
                "solid",
            )
        }
    }
}

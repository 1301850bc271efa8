/*
 * Serializable watermark descriptor identified by a type string, with ready-made picture and text
 * presets.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class WatermarkInfo(val type : String) {
    companion object {
        val picture: WatermarkInfo
            get() = WatermarkInfo("picture")
        val text: WatermarkInfo
            get() = WatermarkInfo("text")
    }
}

/*
 * Serializable watermark kind wrapping a type string; the companion holds shared picture and text
 * instances.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class WatermarkInfo(val type: String) {
    companion object {
        val picture = WatermarkInfo("picture")
        val text = WatermarkInfo("text")
    }
}

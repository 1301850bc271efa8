/*
 * Immutable watermark settings where only type must be given; text defaults to DRAFT, and width
 * and height default to 500.
 */
package com.zoho.writer.sdk

data class WatermarkParams(
    val type: String,
    val text: String = "DRAFT",
    val font_size: Float? = null,
    val font_color: String? = null,
    val font_family: String? = null,
    val src: String? = null,
    val width: Float = 500f,
    val height: Float = 500f,
    val orientation: String? = null
)

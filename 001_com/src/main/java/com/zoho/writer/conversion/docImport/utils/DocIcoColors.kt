/*
 * Maps an ico index to a #RRGGBB string or an RGB triple through a 17-entry table; indices outside
 * 0..16 either fall back to black or give null.
 */
package com.zoho.writer.conversion.docImport.utils

object DocIcoColors {
    private val HEX = arrayOf(
        "#000000", "#000000", "#0000FF", "#00FFFF", "#00FF00",
        "#FF00FF", "#FF0000", "#FFFF00", "#FFFFFF", "#000080",
        "#008080", "#008000", "#800080", "#800000", "#808000",
        "#808080", "#C0C0C0"
    )
    fun toHexOrNull(ico: Int): String? = HEX.getOrNull(ico)
    fun toHexOrBlack(ico: Int): String = HEX.getOrNull(ico) ?: "#000000"
    /**
     * Index 0 gives null here, unlike toHexOrNull, so fill lookups treat it as no color.
     */
    fun toHexForFillOrNull(ico: Int): String? = if (ico == 0) null else HEX.getOrNull(ico)
    fun toRgbOrBlack(ico: Int): Triple<Int, Int, Int> = hexToRgbTriple(toHexOrBlack(ico))
    fun toRgbForFillOrNull(ico: Int): Triple<Int, Int, Int>? = toHexForFillOrNull(ico)?.let(::hexToRgbTriple)

    /**
     * Parses each two-digit hex pair after '#', e.g. "#808000" → (128, 128, 0).
     */
    private fun hexToRgbTriple(hex: String): Triple<Int, Int, Int> {
        return Triple(
            hex.substring(1, 3).toInt(16),
            hex.substring(3, 5).toInt(16),
            hex.substring(5, 7).toInt(16)
        )
    }
}

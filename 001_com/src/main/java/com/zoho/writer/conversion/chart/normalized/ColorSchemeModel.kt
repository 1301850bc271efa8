package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class ColorSchemeModel(
    val id: Int?,
    val method: ColorMethod,
    val accentColors: List<String>,
    val variations: List<ColorVariation>
) {
    /**
     * Get color for a specific series index
     */
    fun resolveSeriesColor(seriesIndex: Int): String {
        if (accentColors.isEmpty()) return "808080" // Fallback gray
        
        // Wraps around: with 3 accents, series 4 takes accent 1.
        val baseColorIndex = seriesIndex % accentColors.size
        val baseColor = accentColors[baseColorIndex]
        
        if (variations.isEmpty() || variations.size == 1 && variations[0] == ColorVariation.NONE) {
            return baseColor
        }
        
        // Apply variation (each variation covers one full pass over the accent colors)
        val variationIdx = (seriesIndex / accentColors.size).coerceIn(0, variations.size - 1)
        return variations[variationIdx].apply(baseColor)
    }
}

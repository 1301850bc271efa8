package com.zoho.writer.conversion.docImport.utils

/**
 * Unit conversion utilities for DOC conversion.
 *
 * DOC uses twips (1440 per inch), half-points (1pt = 2 half-points)
 * and RGB colors. These are turned into inch strings, points as Float
 * and #RRGGBB colors.
 */
object DocUnits {

    /**
     * Format an inch value with up to [decimals] decimals, without scientific notation.
     * Supports small values and negative values.
     *
     * @param keepMinOneDecimal if true, ensures at least one decimal is kept (e.g., "1.0").
     * @param padToDecimals     if true, pads (or truncates) to exactly [decimals] decimals.
     */
    fun formatInches(
        value: Double,
        decimals: Int = 3,
        keepMinOneDecimal: Boolean = false,
        padToDecimals: Boolean = false
    ): String {
        var mult = 1.0
        repeat(decimals) { mult *= 10.0 }
        // kotlin.math.round rounds ties to even. With 3 decimals, 0.0625 gives round(62.5) = 62,
        // so 0.062.
        val rounded = kotlin.math.round(value * mult) / mult

        // Avoid "-0in"
        if (rounded == 0.0) return "0in"

        // Start from Double.toString() to preserve shortest round-trip (avoid mid-digit cuts).
        // It may be in scientific notation only for extreme values (>=1e7 or <1e-3), which we don't expect here.
        val s0 = rounded.toString()
        val dotIdx0 = s0.indexOf('.')
        val s1 = if (dotIdx0 < 0) {
            if (keepMinOneDecimal || padToDecimals) "$s0.0" else s0
        } else {
            val frac = s0.length - dotIdx0 - 1
            // Cuts any extra fractional digits from toString down to [decimals].
            if (frac > decimals) s0.substring(0, dotIdx0 + decimals + 1) else s0
        }

        val s2 = if (padToDecimals) {
            val dotIdx = s1.indexOf('.')
            if (dotIdx < 0) s1 + "." + "0".repeat(decimals) else {
                val fracLen = s1.length - dotIdx - 1
                if (fracLen < decimals) s1 + "0".repeat(decimals - fracLen) else s1
            }
        } else {
            if (s1.contains('.')) {
                val trimmed = s1.trimEnd('0')
                // Example: "1.0" trims to "1.", so the result is "1.0" with keepMinOneDecimal and
                // "1" without it.
                if (keepMinOneDecimal && trimmed.endsWith('.')) trimmed + "0"
                else if (!keepMinOneDecimal) trimmed.trimEnd('.') else trimmed
            } else s1
        }

        // Guards against returning a bare "in" or "-in" if trimming leaves no digits.
        val finalStr = if (s2.isEmpty() || s2 == "-") "0" else s2
        return finalStr + "in"
    }

    /**
     * Convert twips to inches as a decimal string.
     *
     * 1440 twips = 1 inch.
     *
     * @param keepMinOneDecimal if true, ensures at least one decimal is kept (e.g., "1.0").
     * @param padToDecimals     if true, pads (or truncates) to exactly [decimals] decimals (e.g.,
     *                          0.25 → "0.250").
     */
    fun twipsToInches(twips: Int, decimals: Int = 3, keepMinOneDecimal: Boolean = false, padToDecimals: Boolean = false): String {
        // Example: 360 twips is 0.25, giving "0.25in", or "0.250in" with padToDecimals.
        return formatInches(twips / 1440.0, decimals, keepMinOneDecimal, padToDecimals)
    }

    /**
     * Convert half-points to points.
     * DOC font sizes are stored in half-points (sz=24 → 12pt).
     */
    fun halfPointsToPoints(halfPoints: Int): Float {
        // Float division keeps the half, so 25 half-points gives 12.5.
        return halfPoints / 2.0f
    }

    /**
     * Convert RGB components to hex color string.
     */
    fun rgbToHex(r: Int, g: Int, b: Int): String {
        return "#${hex2(r)}${hex2(g)}${hex2(b)}"
    }

    private fun hex2(value: Int): String {
        // Only the low byte is kept, so 256 gives "00" and -1 gives "FF". Single digits are
        // zero-padded, so 10 gives "0A".
        val hex = (value and 0xFF).toString(16).uppercase()
        return if (hex.length < 2) "0$hex" else hex
    }
}

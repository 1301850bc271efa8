package com.zoho.writer.conversion.documentConversion.zimport.rtfToDcModel

/** 1 twip = 1/20 of a point. */
object RtfImageUnits {
    private const val TWIPS_PER_POINT = 20.0
    /**
     * Example: 1440 twips is 72 pt.
     */
    fun twipsToPoints(twips: Int): Double = twips / TWIPS_PER_POINT

    // 1 inch = 72 points = 2540 himetric units (1 himetric = 0.01 mm), so points =
    // himetric / (2540 / 72).
    private const val HIMETRIC_PER_POINT = 2540.0 / 72.0
    /**
     * Example: 2540 himetric is 72 pt, one inch.
     */
    fun himetricToPoints(himetric: Int): Double = himetric / HIMETRIC_PER_POINT
}

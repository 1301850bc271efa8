package com.zoho.writer.conversion.documentConversion.html.css

class ComputedStyle(
    private val values: Map<String, CssValue>,
    /** The document root `font-size` in points. */
    val rootFontSizePoints: Double,
) {
    /**
     * Only the query is lowercased, so a property is found only if its key was stored in
     * lowercase.
     */
    operator fun get(property: String): CssValue? = values[property.lowercase()]

    /** Every property that has a value in this style. */
    val properties: Set<String>
        get() = values.keys

    /** The entries whose names start with `--` (custom properties). */
    val customProperties: Map<String, CssValue>
        get() = values.filterKeys { it.startsWith("--") }

    val color: CssColor
        get() = values["color"] as? CssColor ?: CSS_BLACK

    /**
     * The unit is not checked, and a missing or non-dimension value falls back to 12.0.
     */
    val fontSizePoints: Double
        get() = (values["font-size"] as? CssDimension)?.value ?: 12.0

    /**
     * Fractional weights are truncated, e.g. 650.7 gives 650; a missing value gives 400.
     */
    val fontWeight: Int
        get() = (values["font-weight"] as? CssNumber)?.value?.toInt() ?: 400

    companion object {
        val INITIAL: ComputedStyle = buildInitial()
    }
}

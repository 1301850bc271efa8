package com.zoho.writer.conversion.documentConversion.html.css

/**
 * CSS cascade origins:
 *
 * - [USER_AGENT]          — default browser stylesheet
 * - [PRESENTATIONAL]      — non-CSS HTML attributes mapping onto styling (`align`, `width`)
 * - [AUTHOR]              — the document's own stylesheets
 */
enum class Origin {
    /**
     * Ordinals follow declaration order, so compareTo gives USER_AGENT < PRESENTATIONAL < AUTHOR.
     */
    USER_AGENT,
    PRESENTATIONAL,
    AUTHOR,
}

package com.zoho.writer.conversion.documentConversion.model.style

/**
 * Paragraph alignment values.
 *
 * START and END are relative to the text direction, so they swap sides
 * in RTL text.
 */
enum class DCAlignment {
    /** Left-aligned (LTR) or right-aligned (RTL). */
    START,
    /** Center-aligned. */
    CENTER,
    /** Right-aligned (LTR) or left-aligned (RTL). */
    END,
    /** Both edges aligned. */
    JUSTIFY,
}

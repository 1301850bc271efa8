/*
 * Names the table regions that DCTableConditionalFormat attaches its cell, paragraph and text
 * styles to.
 */
package com.zoho.writer.conversion.documentConversion.model.style

/**
 * Named table-style regions.
 */
enum class DCTableStyleArea {
    WHOLE_TABLE,
    FIRST_ROW,
    LAST_ROW,
    FIRST_COLUMN,
    LAST_COLUMN,
    BAND1_HORIZONTAL,
    BAND2_HORIZONTAL,
    BAND1_VERTICAL,
    BAND2_VERTICAL,
}

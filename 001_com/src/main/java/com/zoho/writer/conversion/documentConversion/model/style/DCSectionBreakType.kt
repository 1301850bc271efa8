/*
 * Enumerates five kinds of section break as plain constants with no fields.
 */
package com.zoho.writer.conversion.documentConversion.model.style

enum class DCSectionBreakType {
    NEXT_PAGE,
    CONTINUOUS,
    EVEN_PAGE,
    ODD_PAGE,
    NEXT_COLUMN
}

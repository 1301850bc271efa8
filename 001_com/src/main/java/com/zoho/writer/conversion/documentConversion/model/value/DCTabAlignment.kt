package com.zoho.writer.conversion.documentConversion.model.value

/**
 * DCTabStop falls back to LEFT when no alignment is passed.
 */
internal enum class DCTabAlignment {
    LEFT,
    CENTER,
    RIGHT,
    DECIMAL,
    BAR,
    CLEAR,
}

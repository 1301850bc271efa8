/*
 * Tab stop alignments; DCTabStop uses LEFT when none is given.
 */
package com.zoho.writer.conversion.documentConversion.model.value

enum class DCTabAlignment {
    LEFT,
    CENTER,
    RIGHT,
    DECIMAL,
    BAR,
    CLEAR,
}

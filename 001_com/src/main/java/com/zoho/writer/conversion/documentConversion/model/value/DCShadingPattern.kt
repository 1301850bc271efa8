/*
 * Fixed set of shading patterns; CLEAR is the default that DCShading uses.
 */
package com.zoho.writer.conversion.documentConversion.model.value

enum class DCShadingPattern {
    CLEAR,
    SOLID,
    HORIZONTAL_STRIPE,
    VERTICAL_STRIPE,
    DIAGONAL_STRIPE,
    REVERSE_DIAGONAL_STRIPE,
    HORIZONTAL_CROSS,
    DIAGONAL_CROSS,
}

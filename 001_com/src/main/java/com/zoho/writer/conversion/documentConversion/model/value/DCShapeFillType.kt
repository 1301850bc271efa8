/*
 * Kinds of shape fill, from NONE to IMAGE, that tag a DCShapeFill.
 */
package com.zoho.writer.conversion.documentConversion.model.value

enum class DCShapeFillType {
    NONE,
    SOLID,
    GRADIENT,
    PATTERN,
    IMAGE,
}

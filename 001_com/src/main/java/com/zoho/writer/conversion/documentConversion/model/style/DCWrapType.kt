/*
 * Enumerates seven wrap types, from INLINE to IN_FRONT, as plain constants without fields.
 */
package com.zoho.writer.conversion.documentConversion.model.style

enum class DCWrapType {
    INLINE,
    SQUARE,
    TIGHT,
    THROUGH,
    TOP_AND_BOTTOM,
    BEHIND,
    IN_FRONT
}

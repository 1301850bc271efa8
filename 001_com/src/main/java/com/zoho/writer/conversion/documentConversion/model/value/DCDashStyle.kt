/*
 * Lists eleven dash patterns; their declaration order sets each constant's ordinal and how
 * compareTo ranks them.
 */
package com.zoho.writer.conversion.documentConversion.model.value

enum class DCDashStyle {
    SOLID,
    DASH,
    DOT,
    DASH_DOT,
    LONG_DASH,
    LONG_DASH_DOT,
    LONG_DASH_DOT_DOT,
    SYSTEM_DASH,
    SYSTEM_DOT,
    SYSTEM_DASH_DOT,
    SYSTEM_DASH_DOT_DOT
}

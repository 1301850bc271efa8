/*
 * Two constants that, unlike the stroke types, carry no string value.
 */
package com.zoho.writer.conversion.mswModel.word

enum class ZWThemeDefault {
    zwminor,
    zwmajor
}

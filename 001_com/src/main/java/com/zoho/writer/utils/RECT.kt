/*
 * Five constants whose names and ordinals follow their declaration order.
 */
package com.zoho.writer.utils

// Rectangle kinds
enum class RECT {
    selection,
    background,
    border,
    comment,
    list_selection
}

/*
 * Serializable mode enum; kotlinx serialization writes each constant by its name, add or sub.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
enum class ZWAdjustmentMode {
    add,
    sub
}

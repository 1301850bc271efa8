/*
 * Serializable enum of five alignment sides, each encoded by its name.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
enum class ZWAlignType {
    left,
    right,
    top,
    bottom,
    center
}

/*
 * Serializable horizontal alignment options; absName returns each constant's declared name, so
 * center yields center.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
enum class ZWHorizontalAlignType {
    left,
    right,
    center,
    inside,
    outside,
    absolute;

    val absName: String
        get() {
            return name;
        }
}

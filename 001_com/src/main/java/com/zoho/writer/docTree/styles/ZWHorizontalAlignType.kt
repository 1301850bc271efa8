/*
 * Serializable horizontal alignment values, encoded by their lowercase names.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
enum class ZWHorizontalAlignType {
    left, right, center, inside, outside, absolute;

    /**
     * Returns the constant's name as is, e.g. center gives "center".
     */
    val absName:String get() = name
}

/*
 * Lists six vertical alignment values, which kotlinx serialization encodes under their lowercase
 * constant names.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
enum class ZWVerticalAlignType {
    top,
    bottom,
    center,
    inside,
    outside,
    absolute
}

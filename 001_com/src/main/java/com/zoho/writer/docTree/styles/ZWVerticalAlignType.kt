/*
 * Six serializable vertical alignment values, which by default serialize under their constant
 * names.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
enum class ZWVerticalAlignType {
    top, bottom, center, inside, outside, absolute
}

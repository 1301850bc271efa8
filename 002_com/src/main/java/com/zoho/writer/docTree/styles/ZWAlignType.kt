/*
 * Five serializable alignment directions, covering horizontal sides, vertical sides and center.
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

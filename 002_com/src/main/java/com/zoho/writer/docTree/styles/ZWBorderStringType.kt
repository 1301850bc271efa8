/*
 * Wraps a style name so a bare JSON string can serve as a ZWBorderStyle and is encoded as that
 * plain string.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
@JvmInline
value class ZWBorderStringType(val value: String) : ZWBorderStyle {
    /**
     * Shared instances for the four common style names.
     */
    companion object {
        val solid = ZWBorderStringType("solid")
        val dotted = ZWBorderStringType("dotted")
        val dashed = ZWBorderStringType("dashed")
        val double = ZWBorderStringType("double")
    }
}

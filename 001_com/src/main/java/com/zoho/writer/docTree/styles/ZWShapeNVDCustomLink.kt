/*
 * Holds a required id and return flag, neither with a default, so decoding fails if either is
 * missing.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under polymorphic serialization, the serial name custom is the type discriminator for this
 * class.
 */
@Serializable
@SerialName("custom")
data class ZWShapeNVDCustomLink(
    var id: String,
    @SerialName("return")
    var isReturn: Boolean,
)

/*
 * Groups an optional placeholder with a userDrawn flag; both default to null, so either may be
 * absent.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nvProps")
data class ZWNonVisualProps(
    var placeHolder: ZWNonVisualPlaceHolder? = null,
    var userDrawn: Boolean? = null
)

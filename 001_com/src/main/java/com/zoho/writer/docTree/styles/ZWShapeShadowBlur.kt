/*
 * Holds an optional shadow blur radius, which is null unless set.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("blur")
data class ZWShapeShadowBlur(
    var radius: Float? = null
)

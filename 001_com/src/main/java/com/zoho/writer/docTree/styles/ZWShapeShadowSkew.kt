/*
 * Holds optional shadow skew angles, both null unless set; yAngle is stored under the serialized
 * key alpha.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("skew")
data class ZWShapeShadowSkew(
    var xAngle: Float? = null,
    @SerialName("alpha")
    var yAngle: Float? = null
)

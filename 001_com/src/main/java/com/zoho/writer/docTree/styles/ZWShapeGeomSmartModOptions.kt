/*
 * Holds two optional floats that kotlinx.serialization writes under the keys "minimum" and
 * "maximum". Both default to null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("smartModifiers")
@Serializable
data class ZWShapeGeomSmartModOptions(
    @SerialName("minimum") var type: Float? = null,
    @SerialName("maximum") var options: Float? = null
)

/*
 * Holds a list style's id, its level serialized as "l", and an optional bullet id.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ZWListStyleData(
    override var id: Int,
    @SerialName("l") override var listLevel: Int,
    @SerialName("bullet_id") var bulletId: String? = null) : ZWLSData {
}

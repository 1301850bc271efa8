/*
 * Serializable list reference that pairs an id with a nesting level, written under the key "l".
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZWListStyleData(var id: Int, @SerialName("l") var listLevel: Int){
    companion object
}

/*
 * Holds one value serialized under the name val, which becomes continue when the input omits it.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSVMerge(
        @SerialName("val")
        val msValue : String? = "continue"
)

/*
 * Serializable optional cx and cy sizes, each null when absent from the input.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MSExt(@SerialName("cx") val msCx: Int? = null, @SerialName("cy") val msCy: Int? = null)

/*
 * Serializable shape setting holding an optional txBox flag, null when absent.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

@Serializable
data class MSNVShapeProperty(
    val txBox:MSBoolean?=null
)

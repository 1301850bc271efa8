/*
 * Serializable data class carrying a single nullable String property, without a default value.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

@Serializable
data class MSAnnotationRef (
    val a: String?
)

/*
 * Serializable holder for one optional, mutable string value that defaults to null.
 */
package com.zoho.writer.conversion.mswModel.word

import kotlinx.serialization.Serializable

@Serializable
data class MSAnnotationRef(
    var a: String? = null
)

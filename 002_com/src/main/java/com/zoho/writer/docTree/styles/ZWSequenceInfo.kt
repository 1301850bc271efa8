/*
 * Serializable named sequence whose prefix, start_with and suffix are optional and default to
 * null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
class ZWSequenceInfo(
    val name: String,
    val prefix: String? = null,
    val start_with: String? = null,
    val suffix: String? = null
)

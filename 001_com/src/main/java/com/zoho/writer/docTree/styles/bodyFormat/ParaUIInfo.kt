/*
 * Immutable serializable record whose three fields all have defaults, so absent keys still decode.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
data class ParaUIInfo(
    val status: String? = null,
    val showWhenUsed: String? = null,
    val deleted: Boolean = false
)

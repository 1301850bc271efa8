/*
 * Holds two optional strings, status and showWhenUsed, which decode to null when missing.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
data class ParaUIInfo(
    val status: String? = null,
    val showWhenUsed: String? = null
)

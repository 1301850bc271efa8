/*
 * Serializable pair of a type string and an id string, both required.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
data class ZWInfoLink(
	val type: String,
	val id: String
)

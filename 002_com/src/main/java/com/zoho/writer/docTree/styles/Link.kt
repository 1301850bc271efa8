/*
 * Holds an id and a type string, with data-class equality and kotlinx serialization.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class Link(
    val id: String,
    val type: String
)

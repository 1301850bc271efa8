/*
 * Serializable pair of an exclude flag and an optional exclude value, which defaults to null.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWDateFilter(
    val exclude: Boolean,
    val excludeValue: String? = null
)

/*
 * Serializable record with one required string field, hilite_name.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable

@Serializable
class NamedRangeInfo(
    val hilite_name: String
)

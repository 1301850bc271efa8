/*
 * Serializable pair of start and index integers, both defaulting to -1.
 */
package com.zoho.writer.repair

import kotlinx.serialization.Serializable

@Serializable
data class NamedRangePairs(
    var start: Int = -1,
    var index: Int = -1,
)

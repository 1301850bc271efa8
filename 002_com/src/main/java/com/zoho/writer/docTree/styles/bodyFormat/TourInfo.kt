/*
 * Serializable tour data in which the feature list, each feature in it and the latest index may
 * all be null.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
data class TourInfo(
    val features: List<String?>?,
    val latestIndex: Int?
)

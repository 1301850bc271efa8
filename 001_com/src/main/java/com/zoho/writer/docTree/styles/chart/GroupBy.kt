/*
 * Serializable pair of a required enabled flag and a required field-name string.
 */
package com.zoho.writer.docTree.styles.chart

import kotlinx.serialization.Serializable

@Serializable
class GroupBy(
    var enabled: Boolean,
    var field: String
)

/*
 * Serializable chart aggregate setting that pairs a mutable enabled flag with an operation name
 * string.
 */
package com.zoho.writer.docTree.styles.chart

import kotlinx.serialization.Serializable

@Serializable
class Aggregate(var enabled: Boolean,
                var operation: String)

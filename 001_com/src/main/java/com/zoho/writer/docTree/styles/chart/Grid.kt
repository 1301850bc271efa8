/*
 * Serializable holder of two required, mutable Boolean flags, both written and read through
 * kotlinx.serialization.
 */
package com.zoho.writer.docTree.styles.chart

import kotlinx.serialization.Serializable

@Serializable
class Grid(
    var enabled: Boolean,
    var drawBorder: Boolean
)

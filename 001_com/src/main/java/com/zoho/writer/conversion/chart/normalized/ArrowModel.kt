/*
 * Serializable arrow description with a required shape and optional width and length sizes.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
public data class ArrowModel(
    val type: ArrowType,
    val width: ArrowSize?,
    val length: ArrowSize?
)

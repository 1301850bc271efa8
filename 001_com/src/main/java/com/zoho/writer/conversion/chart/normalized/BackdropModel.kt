package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * Fields form x, y, z triples for the anchor, the norm and the up direction, and any of them may
 * be null.
 */
@Serializable
data class BackdropModel(
    val anchorX: Long?,
    val anchorY: Long?,
    val anchorZ: Long?,
    val normDx: Long?,
    val normDy: Long?,
    val normDz: Long?,
    val upDx: Long?,
    val upDy: Long?,
    val upDz: Long?
)

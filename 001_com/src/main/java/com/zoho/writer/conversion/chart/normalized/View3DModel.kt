/*
 * Serializable data class for a chart's 3D view settings; every field is nullable, so any may be
 * absent.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class View3DModel(
    val rotX: Int?,
    val rotY: Int?,
    val depthPercent: Int?,
    val heightPercent: Int?,
    val perspective: Int?,
    val rightAngleAxes: Boolean?
)

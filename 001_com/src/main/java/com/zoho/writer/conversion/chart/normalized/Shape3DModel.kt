/*
 * Holds a chart shape's optional 3D appearance settings as a serializable value.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * No field has a default, so every argument must be passed, null when unset.
 */
@Serializable
data class Shape3DModel(
    val bevelTop: BevelModel?,
    val bevelBottom: BevelModel?,
    val extrusionHeight: Long?,
    val extrusionColor: ColorModel?,
    val contourWidth: Long?,
    val contourColor: ColorModel?,
    val zCoordinate: Long?,
    val material: MaterialPreset?
)

package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * Every property is nullable but has no default, so with default kotlinx.serialization settings
 * each key must be present in the input, even when its value is null.
 */
@Serializable
data class Scene3DModel(
    val cameraPreset: CameraPreset?,
    val cameraFov: Int?,
    val cameraZoom: Int?,
    val cameraRotLat: Long?,
    val cameraRotLon: Long?,
    val cameraRotRev: Long?,
    val lightRigType: LightRigType?,
    val lightDirection: LightDirection?,
    val lightRotLat: Long?,
    val lightRotLon: Long?,
    val lightRotRev: Long?,
    val backdrop: BackdropModel?,
)

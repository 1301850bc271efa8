/*
 * Serializable holder grouping a shape's fill, line, effect and 3D settings; any of the five may
 * be null.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class ShapePropertiesModel(
    val fill: FillModel?,
    val line: LinePropertiesModel?,
    val effect: EffectModel?,
    val scene3d: Scene3DModel?,
    val shape3d: Shape3DModel?,
)

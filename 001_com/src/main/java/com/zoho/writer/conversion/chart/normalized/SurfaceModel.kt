/*
 * Carries optional thickness, shape style and picture options as a kotlinx-serializable data
 * class; each field may be null.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class SurfaceModel(val thickness: Int?, val style: ShapePropertiesModel?, val pictureOptions: PictureOptionsModel?)

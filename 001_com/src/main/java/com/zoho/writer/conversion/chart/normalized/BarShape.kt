/*
 * Six serializable shape constants, encoded by their names by default.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class BarShape { BOX, CONE, CONE_TO_MAX, CYLINDER, PYRAMID, PYRAMID_TO_MAX }

/*
 * Two serializable constants, BAR and COLUMN, encoded by name by default.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class BarDirection { BAR, COLUMN }

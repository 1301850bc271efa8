/*
 * Lists four serializable tick label positions, which kotlinx.serialization encodes by their
 * constant names by default.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
public enum class TickLabelPosition { NONE, HIGH, LOW, NEXT_TO }

/*
 * Serializable set of three label alignments: left, center and right.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class LabelAlignment { LEFT, CENTER, RIGHT }

/*
 * Serializable set of three line join styles: round, bevel and miter.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class JoinStyle { ROUND, BEVEL, MITER }

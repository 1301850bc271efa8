/*
 * Serializable enum holding a single OTHER constant and no token mapping.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable enum class PatternType { OTHER }

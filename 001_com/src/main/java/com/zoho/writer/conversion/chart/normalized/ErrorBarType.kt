/*
 * Serializable choice of error bar side: both, plus only, or minus only.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class ErrorBarType {
    BOTH,
    PLUS,
    MINUS
}

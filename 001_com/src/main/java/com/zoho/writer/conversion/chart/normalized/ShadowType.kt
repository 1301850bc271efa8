/*
 * Serializable shadow kind, outer or inner, stored in ShadowModel's type field.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
enum class ShadowType {
    OUTER,
    INNER
}

/*
 * Serializable set of arrow shapes for ArrowModel's type, including a NONE value.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
public enum class ArrowType {
    NONE,
    TRIANGLE,
    STEALTH,
    DIAMOND,
    OVAL,
    ARROW
}

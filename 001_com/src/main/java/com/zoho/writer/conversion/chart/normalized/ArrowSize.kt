/*
 * Serializable three-step size scale that ArrowModel uses for arrow width and length.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

/**
 * Encoded by constant name, so renaming a constant changes serialized data.
 */
@Serializable
public enum class ArrowSize {
    SMALL,
    MEDIUM,
    LARGE
}

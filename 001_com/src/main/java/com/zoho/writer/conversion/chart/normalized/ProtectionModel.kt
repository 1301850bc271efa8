/*
 * Holds five nullable chart protection flags, serializable through kotlinx.serialization; any flag
 * may be null.
 */
package com.zoho.writer.conversion.chart.normalized

import kotlinx.serialization.Serializable

@Serializable
data class ProtectionModel(
    val chartObject: Boolean?,
    val data: Boolean?,
    val formatting: Boolean?,
    val selection: Boolean?,
    val userInterface: Boolean?
)

/*
 * Serializable adjustment pairing a ZWAdjustmentMode with day, month, year, hour and minute counts
 * and a ZWDateFilter.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWAdjustment(
    val mode: ZWAdjustmentMode,
    val days: Int,
    val months: Int,
    val years: Int,
    val hours: Int,
    val minutes: Int,
    val filter: ZWDateFilter
)

/*
 * Serializable date adjustment pairing a mode, year-to-minute amounts and a date filter, each with
 * a default.
 */
package com.zoho.writer.docTree.styles

import kotlinx.serialization.Serializable

@Serializable
data class ZWAdjustment(
        val mode: ZWAdjustmentMode = ZWAdjustmentMode.add,
        val days: Int = 0,
        val months: Int = 0,
        val years: Int = 0,
        val hours: Int = 0,
        val minutes: Int = 0,
        val filter: ZWDateFilter = ZWDateFilter()
)

/*
 * Serializable repair result holding a reload flag, optional repaired content and a fresh
 * RepairedInfo.
 */
package com.zoho.writer.repair

import kotlinx.serialization.Serializable

@Serializable
data class RepairObj(
    var repair_reload: Boolean = false,
    var repairedContent: ZRepairDoc? = null,
    var repairedInfo: RepairedInfo = RepairedInfo(),
)

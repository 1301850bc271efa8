package com.zoho.writer

import kotlinx.serialization.Serializable

/**
 * What RepairDocument.repair returns: the repaired document, what was repaired, and whether the
 * client must reload.
 */
@Serializable
data class RepairObj(
    var repair_reload: Boolean = false,
    var repairedContent: ZRepairDoc? = null,
    var repairedInfo: RepairedInfo = RepairedInfo(),
)

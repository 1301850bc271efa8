/*
 * Tab stop at a DCLength position, with LEFT alignment and no leader by default.
 */
package com.zoho.writer.conversion.documentConversion.model.value

data class DCTabStop(
    val position: DCLength,
    val alignment: DCTabAlignment = DCTabAlignment.LEFT,
    val leader: DCTabLeader = DCTabLeader.NONE,
)

/*
 * Holds a tab stop's position, type and leader values as optional strings.
 */
package com.zoho.writer.conversion.odtImport.model

data class OdtTabStop(
    val position: String? = null,
    val type: String? = null,
    val leaderStyle: String? = null,
    val leaderText: String? = null,
)

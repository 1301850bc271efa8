package com.zoho.writer.conversion.odtImport.model

/**
 * Parsed list style (collection of levels).
 */
data class OdtListStyle(
    val name: String,
    val levels: MutableMap<Int, OdtListLevelDef> = mutableMapOf()
)

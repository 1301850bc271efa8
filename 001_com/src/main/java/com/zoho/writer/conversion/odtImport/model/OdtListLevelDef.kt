package com.zoho.writer.conversion.odtImport.model

/**
 * Represents a single list level definition within an ODT list style.
 */
data class OdtListLevelDef(
    val level: Int,
    val type: OdtListLevelType,
    val imageHref: String? = null,
    val numFormat: String? = null,
    val numSuffix: String? = null,
    val numPrefix: String? = null,
    val bulletChar: String? = null,
    val startValue: Int = 1,
    val displayLevels: Int = 1,
    val textProperties: OdtTextProperties? = null,
    val listLevelProperties: OdtListLevelProps? = null
)

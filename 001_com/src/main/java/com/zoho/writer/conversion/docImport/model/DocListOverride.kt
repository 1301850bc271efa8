/*
 * Links a list id to its level overrides; overrideCount is stored apart from the map's size.
 */
package com.zoho.writer.conversion.docImport.model

data class DocListOverride(
    val listId: Long,
    val overrideCount: Int,
    val overrideLevels: Map<Int, DocListOverrideLevel>
)

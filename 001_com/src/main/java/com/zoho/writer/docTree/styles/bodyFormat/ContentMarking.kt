/*
 * Serializable record of a provider and schema version, both empty by default, plus an optional
 * sensitivity label defaulting to null.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
data class ContentMarking @JvmOverloads constructor(
    val provider : String = "",
    val schemaVersion : String = "",
    val sensitivityLabel : SensitivityLabel? =null,
)

/*
 * Serializable proofing settings: grammar and sp flags plus a nested Configurations value.
 */
package com.zoho.writer.docTree

import kotlinx.serialization.Serializable

@Serializable
data class Proofing(
    val configurations: Configurations,
    val grammar: Boolean,
    val sp: Boolean
)

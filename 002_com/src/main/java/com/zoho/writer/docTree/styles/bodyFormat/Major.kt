/*
 * Serializable data holder for a single nullable, mutable latin string.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
data class Major(
    var latin : String?
)

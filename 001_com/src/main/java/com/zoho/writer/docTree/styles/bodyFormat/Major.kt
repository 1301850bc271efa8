/*
 * Holds one mutable, nullable latin string that kotlinx.serialization can encode and decode.
 */
package com.zoho.writer.docTree.styles.bodyFormat

import kotlinx.serialization.Serializable

@Serializable
data class Major(var latin: String?)
